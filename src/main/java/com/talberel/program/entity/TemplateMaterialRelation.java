/*
 * Links one template to one material, in the same shape as the program-material link but keyed by
 * templateId; relationId is a string and Lombok generates the accessors.
 */
package com.talberel.program.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 模板、素材关联关系
 */
@Data
@ApiModel("模板素材关联关系")
public class TemplateMaterialRelation {

    @ApiModelProperty(value = "关联编号", example = "")
    private String relationId;

    @ApiModelProperty(value = "模板编号", example = "1")
    private Integer templateId;

    @ApiModelProperty(value = "素材编号", example = "1")
    private Integer materialId;

    @ApiModelProperty(value = "创建人编号", example = "1")
    private Integer createUserId;

    @ApiModelProperty(value = "创建人名称", example = "system")
    private String createUserName;
}
