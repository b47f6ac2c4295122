/*
 * Records where the thumbnail of one page is stored, for either a program or a template, together
 * with its creator; Lombok generates the accessors.
 */
package com.talberel.program.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 节目/模板页面缩略图
 */
@Data
@ApiModel("节目页面缩略图")
public class ProgramThumbnail {

    @ApiModelProperty(value = "缩略图编号", example = "")
    private String thumbnailId;

    /**
     * Whether this id names a program or a template depends on programType, so the two fields must
     * be read together.
     */
    @ApiModelProperty(value = "节目或模板编号", example = "1")
    private Integer programId;

    @ApiModelProperty(value = "类型[1：节目，2：模板]", example = "1")
    private Integer programType;

    @ApiModelProperty(value = "缩略图路径", example = "")
    private String thumbnailPath;

    @ApiModelProperty(value = "创建人编号", example = "1")
    private Integer createUserId;

    @ApiModelProperty(value = "创建人名称", example = "system")
    private String createUserName;
}
