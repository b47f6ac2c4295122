/*
 * Identifies a device three ways: numeric ID, device code string and display name. Nothing here
 * ties the three together.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("设备信息DTO")
@Data
public class DeviceInfoDTO {

    @ApiModelProperty(value = "设备ID", example = "1000")
    private Long deviceId;

    @ApiModelProperty(value = "设备编码", example = "ZD0001")
    private String deviceNo;

    @ApiModelProperty(value = "设备名称", example = "一楼大厅")
    private String deviceName;
}
