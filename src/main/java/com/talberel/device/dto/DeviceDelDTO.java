package com.talberel.device.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 删除设备
 */
@Data
@Accessors(chain = true)
public class DeviceDelDTO {
    /**
     * 设备列表
     */
    @NotNull(message = "设备编号列表不能为空")
    @Size(message = "设备编号列表大小不正确", min = 1, max = 50)
    @ApiModelProperty(value = "设备编号列表", required = true, example = "1000")
    private List<Long> deviceIds;
}
