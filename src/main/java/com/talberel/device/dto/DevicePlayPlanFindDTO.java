/*
 * Asks for one device's play-plan time slots on a single day, naming the device by primary key and
 * the day as a date string.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description 终端播放计划时段查询DTO
 */
@ApiModel(value = "终端播放计划时段查询DTO")
@Data
public class DevicePlayPlanFindDTO {

    @ApiModelProperty(value = "设备主键", name = "id", required = true, example = "1")
    private Long id;

    @ApiModelProperty(value = "日期", name = "date", required = true, example = "2020-11-30")
    private String date;
}
