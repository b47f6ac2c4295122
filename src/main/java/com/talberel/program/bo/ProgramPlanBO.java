/*
 * Describes one plan linked to a program, kept as an entry of ProgramBO's plan list, with
 * Lombok-generated accessors and Swagger field docs.
 */
package com.talberel.program.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * description：
 * 节目计划关联BO
 */
@Data
@ApiModel(value = "节目计划关联BO")
public class ProgramPlanBO {

    @ApiModelProperty(value = "计划编号", required = true, example = "1000")
    private String playId;

    @ApiModelProperty(value = "计划名称", required = true, example = "计划1000")
    private String playName;

    @ApiModelProperty(value = "播放模式[1：轮播，2：垫片]", required = false, example = "1")
    private Integer playModel;

    @ApiModelProperty(value = "播放类型[1：计划，2：插播]", required = true, example = "1")
    private Integer playType;

    @ApiModelProperty(value = "节目类型[1：混合，2：通知，3：字幕]", required = false, example = "1")
    private Integer programType;

    /**
     * Codes: 1 by period, 2 by duration, 3 by count, 4 weekly, 5 custom.
     */
    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]", required = true, example = "1")
    private Integer timeType;

    /**
     * Runs from 0 unpublished through review, published, rejected and recalled to 5 offline.
     */
    @ApiModelProperty(value = "播放状态[0：未发布,1：审核中,2：已发布,3：已驳回,4：已召回，5：已下线]", required = true, example = "0")
    private Integer status;
}
