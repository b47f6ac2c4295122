/*
 * Request body listing 1 to 50 device ids whose upgrade is cancelled. Per its description,
 * cancelInfo "1" cancels the app upgrade and "2" cancels the system upgrade.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel(value = "设备取消升级")
@Data
@Accessors(chain = true)
public class DeviceCancelDTO {
    /**
     * 设备id
     */
    @ApiModelProperty(value = "设备id", name = "deviceIds", required = true, example = "[1,2,3]")
    @Size(min = 1, max = 50)
    private List<Long> deviceIds;

    /**
     * 取消升级信息 1：取消app，2：取消系统
     */
    @ApiModelProperty(value = "取消升级信息 1：取消app，2：取消系统", name = "cancelInfo", required = true, example = "1")
    private String cancelInfo;
}
