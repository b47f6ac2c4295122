/*
 * Pairs a program id with the path of its thumbnail, as a Lombok @Data bean documented for
 * Swagger.
 */
package com.talberel.program.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * description：
 * 节目缩略图BO
 */
@Data
@ApiModel(value = "节目缩略图BO")
public class ProgramThumbnailBO {

    @ApiModelProperty(value = "节目编号", required = true, example = "10000")
    private Integer programId;

    @ApiModelProperty(value = "缩略图路径", required = true, example = "")
    private String thumbnailPath;
}
