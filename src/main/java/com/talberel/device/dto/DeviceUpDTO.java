/*
 * Request body naming the devices to update and the version to apply. Its Bean Validation
 * constraints take effect only when a caller triggers validation, for example with @Valid.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel(value = "设备更新信息")
@Data
@Accessors(chain = true)
public class DeviceUpDTO {
    @ApiModelProperty(name = "deviceIds",value = "设备id",required = true,example = "[1,2,3]")
    @Size(min = 1, max = 50)
    private List<Long> deviceIds;
    @ApiModelProperty(name = "versionId",value = "版本id",required = true,example = "2")
    @NotNull
    private Long versionId;
}
