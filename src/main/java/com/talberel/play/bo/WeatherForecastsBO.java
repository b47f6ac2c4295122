package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @description: 天气预报信息BO
 **/
@ApiModel("天气预报信息BO")
@Data
public class WeatherForecastsBO {

    /**
     * 天气状态编码
     */
    @ApiModelProperty(value = "天气状态编码", required = true, example = "28")
    private Integer conditionCode;

    /**
     * 天气状态描述
     */
    @ApiModelProperty(value = "天气状态描述", required = true, example = "Mostly Cloudy")
    private String conditionDescription;

    /**
     * 最高温度
     */
    @ApiModelProperty(value = "最高温度", required = true, example = "10")
    private Integer highTemperature;

    /**
     * 最低温度
     */
    @ApiModelProperty(value = "最低温度", required = true, example = "0")
    private Integer lowTemperature;

    /**
     * 湿度
     */
    @ApiModelProperty(value = "湿度", required = true, example = "66")
    private Integer humidity;

    /**
     * 紫外线指数
     */
    @ApiModelProperty(value = "紫外线指数", required = true, example = "3")
    private Integer uvIndex;

    /**
     * 检测时间
     */
    @ApiModelProperty(value = "检测时间", required = true, example = "2021-01-23 15:00:00")
    private Date observationTime;

    /**
     * 当前时间
     */
    @ApiModelProperty(value = "当前时间", required = true, example = "2021-01-23 14:08:42")
    private Date localTime;
}
