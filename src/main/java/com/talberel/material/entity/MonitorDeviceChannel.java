/*
 * Stores one channel of a monitoring device, linked to its device through monitorDevId, along with
 * creation and update audit fields.
 */
package com.talberel.material.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 监测设备通道
 */
@Data
@ApiModel("监测设备通道")
public class MonitorDeviceChannel {

    @ApiModelProperty(value = "主键", example = "1")
    private Integer id;
    @ApiModelProperty(value = "监测设备id", example = "1")
    private Integer monitorDevId;
    /**
     * The channel number is a String, so values compare as text, e.g. "10" sorts before "9".
     */
    @ApiModelProperty(value = "通道号", example = "1")
    private String channel;
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
    @ApiModelProperty(value = "创建人id", example = "1")
    private Integer createUserId;
    @ApiModelProperty(value = "创建人名称")
    private String createUserName;
}
