/*
 * Describes a volume time slot as begin and end times of day in text form, e.g. 00:00:00 to
 * 23:59:59.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description 音量时段信息
 */
@ApiModel(value = "音量信息")
@Data
public class VolumeInfo {

    @ApiModelProperty(value = "开始时间", name = "beginTime", example = "00:00:00")
    private String beginTime;

    @ApiModelProperty(value = "结束时间", name = "endTime", example = "23:59:59")
    private String endTime;
}
