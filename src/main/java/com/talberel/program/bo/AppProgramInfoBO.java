/*
 * Program summary carrying the ID, name and thumbnail path.
 * ProgramController.selectProgramByPlayId returns a list of these for a play plan.
 */
package com.talberel.program.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * description：
 * 计划节目信息BO（终端/APP）
 */
@Data
@ApiModel(value = "计划节目信息BO")
public class AppProgramInfoBO {

    @ApiModelProperty(value = "节目编号", example = "100000")
    private Long programId;

    @ApiModelProperty(value = "节目名称", example = "广告")
    private String programName;

    @ApiModelProperty(value = "缩略图地址", example = "")
    private String thumbnailPath;
}
