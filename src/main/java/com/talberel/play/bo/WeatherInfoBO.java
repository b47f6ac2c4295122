package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @description: 城市天气信息BO
 **/
@ApiModel("城市天气信息BO")
@Data
public class WeatherInfoBO {

    /**
     * 城市天气编码
     */
    @ApiModelProperty(value = "城市天气编码", required = true, example = "2158433")
    private Long woeid;

    /**
     * 城市名称
     */
    @ApiModelProperty(value = "城市名称", required = true, example = "成都")
    private String city;

    /**
     * 当前温度
     */
    @ApiModelProperty(value = "当前温度", required = true, example = "5")
    private Integer nowTemperature;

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
     * 偏移秒
     */
    @ApiModelProperty(value = "偏移秒", required = true, example = "32400")
    private Integer offset;

    /**
     * 湿度
     */
    @ApiModelProperty(value = "湿度", required = true, example = "66")
    private Integer humidity;

    /**
     * 能见度
     */
    @ApiModelProperty(value = "能见度", required = true, example = "10.004077")
    private BigDecimal visibility;

    /**
     * 降雨概率
     */
    @ApiModelProperty(value = "降雨概率", required = true, example = "0")
    private Integer precipitationProbability;

    /**
     * 紫外线指数
     */
    @ApiModelProperty(value = "紫外线指数", required = true, example = "3")
    private Integer uvIndex;

    /**
     * 紫外线描述
     */
    @ApiModelProperty(value = "紫外线描述", required = true, example = "Moderate")
    private String uvDescription;

    /**
     * 风向
     */
    @ApiModelProperty(value = "风向", required = true, example = "20")
    private Integer windDirection;

    /**
     * 风向描述
     */
    @ApiModelProperty(value = "风向描述", required = true, example = "North North East")
    private String windDirectionCode;

    /**
     * 风速
     */
    @ApiModelProperty(value = "风速", required = true, example = "6")
    private Integer windSpeed;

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

    /**
     * 预报最近天气信息列表
     */
    @ApiModelProperty(value = "预报最近天气信息列表", required = true, example = "")
    private List<WeatherForecastsBO> dailyForecastsList;

}
