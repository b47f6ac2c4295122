/*
 * Describes a weather component of a program, holding its display type, frequency, play duration,
 * temperature type, city and the address of the weather service. The constructor sets a generated
 * id and the WEATHER component type. It starts city, citys and the service address empty rather
 * than null, while the other fields stay null until set.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPComponentType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气对象
 */
@ApiModel(value ="天气对象DTO")
@Data
public class PWeatherElementDTO extends CommonComponentDTO {
    /**
     *  天气类型
     */
    @ApiModelProperty(value = "天气类型",example = "")
    private String weatherType;

    /**
     * 频率
     */
    @ApiModelProperty(value = "频率",example = "")
    private String frequency;
    /**
     * 播放时长
     */
    @ApiModelProperty(value = "播放时长",example = "")
    private String playDuration;

    /**
     * 温度类型
     */
    @ApiModelProperty(value = "温度类型",example = "")
    private String temperatureType;

    /**
     * 城市
     */
    @ApiModelProperty(value = "城市",example = "")
    private String city;

    /**
     * 天气服务地址
     */
    @ApiModelProperty(value = "天气服务地址",example = "")
    private String weatherServerUrl;

    /**
     * 城市列表
     */
    @ApiModelProperty(value = "城市列表",example = "")
    private List<String> citys;

    public PWeatherElementDTO() {
        // The id joins the WEATHER prefix and the DateUtils time value with an underscore.
        this.setId(String.join("_", EnumPComponentType.WEATHER.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        this.setType(EnumPComponentType.WEATHER.getType());
        // With empty values, callers can read these fields or add to citys without a null check. A
        // new ArrayList for each instance keeps city lists from being shared.
        this.city="";
        this.citys= new ArrayList<>();
        this.weatherServerUrl= "";
    }


}
