/*
 * Carries the optional filters for a paged organization search, on top of the paging fields
 * inherited from PageQueryDTO. Lombok generates chained setters that return this, and equality
 * compares only the three fields declared here.
 */
package com.talberel.device.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 查询组织DTO
 */
@ApiModel("组织查询DTO")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class DepartmentDTO extends PageQueryDTO {
    @ApiModelProperty(value = "组织名称搜索关键字", name = "searchKey", required = false, example = "cd")
    private String searchKey;

    @ApiModelProperty(value = "跟节点code", name = "rootOrgCode", required = false, example = "001")
    private String rootOrgCode;

    @ApiModelProperty(value = "创建人用户信息", name = "curUserId", required = false, example = "12")
    private String curUserId;

    @Override
    public String toString() {
        // Replaces the Lombok-generated text and prints only these three fields, so inherited
        // paging values never show up.
        return "DepartmentDTO [searchKey=" + searchKey + ", rootOrgCode=" + rootOrgCode + ", curUserId=" + curUserId
                + "]";
    }
}
