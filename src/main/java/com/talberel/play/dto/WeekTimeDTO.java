/*
 * Holds one weekday's part of a weekly play schedule: a day number plus its time slots, each slot
 * carrying begin and end times and program ids.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "周时间DTO")
@Data
public class WeekTimeDTO {

    /**
     * Day number within the week, sent as an integer.
     */
    @ApiModelProperty(value = "周几", example = "1")
    private Integer weekDay;


    /**
     * 时间段
     */
    @ApiModelProperty(value = "时间段",
        example = "[{\"beginTime\":\"09:00:00\",\"endTime\":\"09:30:00\",\"programIdList\":[\"1000\",\"2000\",\"3000\"]}]")
    private List<TimeProgramDTO> timeList;
}
