package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

import java.util.List;

/**
 * @description: 天气城市列表BO
 **/
@ApiModel("天气城市列表BO")
@Data
@Builder
public class WeatherCodeListBO {

    /**
     * 结果编码
     */
    @ApiModelProperty(value = "结果编码")
    private String code;

    /**
     * 结果描述
     */
    @ApiModelProperty(value = "结果描述")
    private String msg;

    /**
     * 城市列表
     */
    @ApiModelProperty(value = "城市列表")
    private List<WeatherCityBO> cityList;
}
