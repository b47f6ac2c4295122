/*
 * Holds one weekday's screen on/off schedule as two plain strings, with accessors, equals and
 * toString generated by Lombok's @Data and field docs for Swagger.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("周计划开关屏策略")
@Data
public class WeekStrategy {

    /**
     * As the example shows, several start-end time ranges share one string, separated by
     * semicolons.
     */
    @ApiModelProperty(value = "开关屏时间",name = "openCloseScreenTime" , required = false , example = "21:00:00-23:59:00;20:00:30-20:50:00")
    private String openCloseScreenTime;

    /**
     * Kept as a String although the documented range is the digits 0 to 6; nothing here checks the
     * range.
     */
    @ApiModelProperty(value = "每周的哪一天，如：周一、周二等,取值范围[0,1,2,3,4,5,6]",name = "day" , required = false , example = "0")
    private String day;
}
