/*
 * Carries a program page thumbnail's identifiers and path. Lombok's @Data generates accessors,
 * equals, hashCode and toString, and the Swagger annotations document each field.
 */
package com.talberel.program.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("节目页面缩略图DTO")
public class ProgramThumbnailDTO {

    @ApiModelProperty(value = "缩略图编号", example = "")
    private String thumbnailId;

    @ApiModelProperty(value = "节目编号", example = "")
    private Integer programId;

    @ApiModelProperty(value = "缩略图路径", example = "")
    private String thumbnailPath;
}
