/*
 * Links one program to one material and records who created the link; relationId is a string while
 * both linked ids are integers, and Lombok generates the accessors.
 */
package com.talberel.program.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 节目、素材关联关系
 */
@Data
@ApiModel("节目素材关联关系")
public class ProgramMaterialRelation {

    @ApiModelProperty(value = "关联编号", example = "")
    private String relationId;

    @ApiModelProperty(value = "节目编号", example = "1")
    private Integer programId;

    @ApiModelProperty(value = "素材编号", example = "1")
    private Integer materialId;

    @ApiModelProperty(value = "创建人编号", example = "1")
    private Integer createUserId;

    @ApiModelProperty(value = "创建人名称", example = "system")
    private String createUserName;
}
