/*
 * Pairs a device identifier with a screen status code; Lombok generates the accessors, and Swagger
 * annotations document both fields.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设备开关屏DTO
 * */
@ApiModel(value = "设备状态信息")
@Data
public class DeviceStatusDTO {

    /**
     * 设备ID,也是设备序列号
     */
    @ApiModelProperty(name = "deviceId",value = "设备id,也是序列号",required = true,example = "C912DF123213")
    private String deviceId;

    /**
     * Kept as a String with no constraint, so codes such as "1" or "2" are not checked here.
     */
    @ApiModelProperty(name = "deviceStatus",value = "设备状态,1:在线开屏,2:在线关屏",required = true,example = "1")
    private String deviceStatus;
}
