/*
 * Describes one time slot of a play plan: a begin and end time of day as strings such as 09:00:00,
 * with the programs scheduled in it. Lombok adds accessors.
 */
package com.talberel.device.entity;

import com.talberel.program.entity.ProgramSimpleInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * @Description 播放计划时段信息
 */
@ApiModel(value = "播放计划时段信息")
@Data
public class PlayPlanTimeInfo {

    @ApiModelProperty(value = "开始时间", name = "beginTime", example = "09:00:00")
    private String beginTime;

    @ApiModelProperty(value = "结束时间", name = "endTime", example = "10:00:00")
    private String endTime;

    @ApiModelProperty(value = "节目列表", name = "programList")
    private List<ProgramSimpleInfo> programList;
}
