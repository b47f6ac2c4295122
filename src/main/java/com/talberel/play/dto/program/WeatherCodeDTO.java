/*
 * Weather query from a device carrying its serial number, a weather code and a city name. The code
 * here is a Long, unlike the String code in CitiesDTO.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设备查询天气DTO: 按城市天气编码, 没有编码时按城市名称
 */
@Data
@ApiModel(value = "设备查询天气DTO")
public class WeatherCodeDTO {
    @ApiModelProperty(value = "设备序列号")
    private String deviceId;
    @ApiModelProperty(value = "城市天气编码")
    private Long woeid;
    @ApiModelProperty(value = "城市名称")
    private String city;
}
