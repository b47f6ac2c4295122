/*
 * Wraps the per-weekday entries so a whole weekly schedule travels as one object; Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "按周时间DTO")
@Data
public class WeekTimeTypeDTO {

    /**
     * 按周配置参数
     **/
    @ApiModelProperty(value = "周配置参数",
        example = "[{\"weekDay\":\"2\",\"timeList\":{\"beginTime\":\"09:00:00\",\"endTime\":\"09:30:00\",\"programIdList\":[\"1000\",\"2000\",\"3000\"]}]")
    private List<WeekTimeDTO> weekTimeList;
}
