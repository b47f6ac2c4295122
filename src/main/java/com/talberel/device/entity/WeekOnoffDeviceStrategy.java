/*
 * Describes a weekly power-on and power-off rule: one weekday paired with its on-off windows, both
 * stored as strings.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@ApiModel("周计划开关机策略")
@Data
public class WeekOnoffDeviceStrategy {

    /**
     * Holds several start-end windows separated by semicolons, each written as HH:mm:ss-HH:mm:ss,
     * as in the example.
     */
    @ApiModelProperty(value = "开关机时间", name = "turnOnOffTime", required = false,
            example = "21:00:00-23:59:00;20:00:30-20:50:00")
    private String turnOnOffTime;

    @ApiModelProperty(value = "每周的哪一天，如：周一、周二等,取值范围[0,1,2,3,4,5,6]", name = "day", required = false,
            example = "0")
    private String day;
}
