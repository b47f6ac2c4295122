/*
 * Holds one terminal device's dispatch state as a Lombok @Data bean with Swagger schema
 * annotations.
 */
package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * deviceSendStatus is a bare Integer code with no range check, and it may be null.
 */
@ApiModel("终端设备下发情况BO")
@Data
public class PlayDeviceSendBO {

    /**
     * 终端设备ID
     **/
    @ApiModelProperty(value = "终端设备ID", example = "11111")
    private Long deviceId;

    /**
     * 终端设备名称
     **/
    @ApiModelProperty(value = "终端设备名称", example = "液晶显示屏")
    private String deviceName;

    /**
     * 下发状态[0：未下发，1：已下发，2：下发成功，3：下发失败]
     **/
    @ApiModelProperty(value = "下发状态[0：未下发，1：已下发，2：下发成功，3：下发失败]", example = "1")
    private Integer deviceSendStatus;
}
