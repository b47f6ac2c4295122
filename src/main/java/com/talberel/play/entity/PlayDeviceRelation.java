/*
 * Row linking a play plan to one device. It keeps the device ID, code and name side by side, along
 * with the delivery status and its text description. It also holds pinyin initials of the device
 * name and creator and time fields.
 */
package com.talberel.play.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@ApiModel(value = "播放计划设备关联表")
@Data
public class PlayDeviceRelation {
    @ApiModelProperty(value = "关联ID", example = "1000")
    private String relationId;
    @ApiModelProperty(value = "播放计划编号", example = "1000")
    private String playId;
    @ApiModelProperty(value = "设备ID", example = "1000")
    private Long deviceId;
    @ApiModelProperty(value = "设备编码", example = "ZD0001")
    private String deviceNo;
    @ApiModelProperty(value = "设备名称", example = "一楼大厅")
    private String deviceName;
    /**
     * Codes run from 0 (not sent) through 1 (sending) and 2 (success) to 3 (failure). Nothing in
     * this class keeps statusDesc in step with the code.
     */
    @ApiModelProperty(value = "下发状态[0：未下发，1：下发中，2：成功，3：失败]", example = "0")
    private Integer status;
    @ApiModelProperty(value = "状态描述", example = "未下发")
    private String statusDesc;
    /**
     * Initials of the device name's pinyin, as in YLDT for the example name.
     */
    @ApiModelProperty(value = "设备名称拼音首字母", example = "YLDT")
    private String pinyinCapital;
    /**
     * Creator ID is an Integer, while deviceId in the same row is a Long.
     */
    @ApiModelProperty(value = "创建用户ID", example = "1000")
    private Integer createUserId;
    @ApiModelProperty(value = "创建用户名", example = "张三")
    private String createUserName;
    @ApiModelProperty(value = "创建时间", example = "2020-08-16 09:00:00")
    private Date createTime;
    @ApiModelProperty(value = "修改时间", example = "2020-08-16 09:00:00")
    private Date updateTime;
}
