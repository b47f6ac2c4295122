/*
 * Carries a play-plan query for one device between a begin and end date, keyed by the serial
 * number rather than the numeric primary key; Lombok generates accessors.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * @Description 终端播放计划查询DTO
 */
@ApiModel(value = "终端播放计划查询DTO")
@Data
public class DevicePlayPlanDTO {

    @ApiModelProperty(value = "设备id,也是序列号", name = "deviceId", required = true, example = "C912DF123213")
    private String deviceId;

    @ApiModelProperty(value = "开始日期", name = "beginTime", required = true, example = "2020-11-30")
    private Date beginTime;

    @ApiModelProperty(value = "结束日期", name = "endTime", required = true, example = "2020-12-06")
    private Date endTime;
}
