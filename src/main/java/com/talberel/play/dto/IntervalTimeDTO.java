/*
 * A begin and end time slot as strings. It has the same shape as AppPlayPeriod but is a separate
 * type with no inheritance between them.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("时段DTO")
@Data
public class IntervalTimeDTO {

    @ApiModelProperty(value = "开始时间", example = "2020-08-08 09:00:00")
    private String beginTime;

    @ApiModelProperty(value = "结束时间", example = "2020-08-08 09:30:00")
    private String endTime;
}
