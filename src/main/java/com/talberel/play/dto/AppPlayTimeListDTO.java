/*
 * Adds a time type code and a list of play times to the inherited period. Because callSuper is
 * true, Lombok equality and hashing also compare the inherited begin and end times.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@ApiModel("APP播放时间列表DTO")
@Data
@EqualsAndHashCode(callSuper = true)
public class AppPlayTimeListDTO extends AppPlayPeriod {

    /**
     * Only codes 1 to 5 are listed; nothing here rejects other values.
     */
    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]", example = "1")
    private Integer timeType;

    @ApiModelProperty(value = "播放时间列表")
    private List<AppPlayTimeDTO> playTimeList;
}
