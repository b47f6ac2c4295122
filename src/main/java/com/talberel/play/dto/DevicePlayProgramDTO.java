/*
 * Request body holding only the device code whose current program is being asked for.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("设备播放当前节目DTO")
@Data
public class DevicePlayProgramDTO {

    @ApiModelProperty(value = "设备编码", example = "ZD0001")
    private String deviceNo;
}
