/*
 * A device's report on whether a play plan was received, with status 0 for failure and 1 for
 * success.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("设备计划接收状态上报DTO")
@Data
public class DevicePlayStatusDTO {

    /**
     * Holds a device code string such as ZD0001, not a numeric ID, despite its name.
     */
    @ApiModelProperty(value = "设备编码", example = "ZD0001")
    private String deviceId;

    @ApiModelProperty(value = "播放计划编号", example = "10")
    private String playPlanId;

    @ApiModelProperty(value = "状态[0：失败，1：成功]", example = "1")
    private Integer status;
}
