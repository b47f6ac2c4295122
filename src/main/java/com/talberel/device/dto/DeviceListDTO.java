/*
 * Query filter for a paged device list. It inherits the paging fields from PageQueryDTO and adds
 * optional filters by organisation code, group, status, keyword and pinyin initials. The fields
 * type and id identify a selected tree node: type 1 is an organisation and type 2 is a group.
 */
package com.talberel.device.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Because callSuper is false, the generated equals and hashCode ignore the inherited paging
 * fields. Two queries that differ only in page settings therefore compare equal.
 */
@ApiModel(value = "设备查询列表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class DeviceListDTO extends PageQueryDTO {
    /**
     * 组织编码
     */
    @ApiModelProperty(value = "组织编码", name = "deptCode", required = false, example = "001001")
    private String deptCode;

    /**
     * 分组id
     */
    @ApiModelProperty(value = "分组id", name = "groupCode", required = false, example = "2")
    private String groupCode;

    /**
     * 设备状态,0:离线,1:在线开屏,2:在线关屏,3:升级中
     */
    @ApiModelProperty(value = "设备状态,0:离线,1:在线开屏,2:在线关屏,3:升级中", name = "deviceStatus", required = false, example = "1")
    private String deviceStatus;

    /**
     * 查询关键字
     */
    @ApiModelProperty(value = "查询关键字", name = "searchKey", required = false, example = "示例科技")
    private String searchKey;

    /**
     * 首字母查询
     */
    @ApiModelProperty(value = "首字母查询", name = "pinYinCapital", required = false, example = "zz")
    private String pinYinCapital;

    /**
     * 节点type，1：组织，2：分组
     */
    @ApiModelProperty(value = "节点type，1：组织，2：分组", name = "type", required = false, example = "1")
    private Integer type;

    /**
     * 节点id
     */
    @ApiModelProperty(value = "节点id", name = "id", required = false, example = "1")
    private Long id;
}
