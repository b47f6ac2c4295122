/*
 * City entry for a weather material that pairs a display name with its weather code. The code is
 * kept as a String here, while WeatherCodeDTO holds it as a Long.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 天气素材城市DTO
 */
@Data
@ApiModel(value = "天气素材城市DTO")
public class CitiesDTO {
    @ApiModelProperty(value = "城市名称")
    private String name;
    @ApiModelProperty(value = "城市天气编码")
    private String woeid;
}
