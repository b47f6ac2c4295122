package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 天气城市BO
 **/
@ApiModel("天气城市BO")
@Data
public class WeatherCityBO {

    /**
     * 城市全称
     */
    @ApiModelProperty(value = "城市全称", example = "Chengdu, Sichuan, CN")
    private String qualifiedName;

    /**
     * 城市名称
     */
    @ApiModelProperty(value = "城市名称", example = "成都")
    private String city;

    /**
     * 国家
     */
    @ApiModelProperty(value = "国家", example = "China")
    private String country;

    /**
     * 城市天气编码
     */
    @ApiModelProperty(value = "城市天气编码", example = "2158433")
    private Long woeid;
}
