/*
 * Payload sent to a device: a device version type kept as a string code, an action, and a
 * parameter map whose keys and values are untyped.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.Data;

@ApiModel("下发对象")
@Data
public class PlayParamDTO {

    @ApiModelProperty(value = "设备版本类型,DAS自动识别填写,1:广告机老设备，指2.3版本或之前版本的设备,2:广告机新设备，指3.0版本或以后版本设备", example = "1")
    private String whichDevice;

    @ApiModelProperty(value = "下发指令", example = "1")
    private String action;

    @ApiModelProperty(value = "下发内容", example = "1")
    private Map<String,Object> deviceParam;

}
