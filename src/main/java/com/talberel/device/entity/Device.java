/*
 * Maps a row of the device table and adds one helper that parses the extInfo JSON text into a
 * DeviceExtInfo object; Lombok generates the accessors.
 */
package com.talberel.device.entity;

import cn.hutool.json.JSONUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.apache.commons.lang3.StringUtils;

import lombok.Data;

/**
 * @Description 终端设备（表 device）
 */
@ApiModel(value = "终端设备")
@Data
public class Device {

    @ApiModelProperty(value = "主键", name = "id", example = "1")
    private Long id;

    /**
     * The serial number, distinct from the numeric primary key id.
     */
    @ApiModelProperty(value = "设备id,也是序列号", name = "deviceId", example = "C912DF123213")
    private String deviceId;

    @ApiModelProperty(value = "设备名称", name = "deviceName", example = "大厅1号广告机")
    private String deviceName;

    @ApiModelProperty(value = "设备接入服务IP", name = "dasIP", example = "127.0.0.1")
    private String dasIP;

    @ApiModelProperty(value = "设备接入服务端口", name = "dasPort", example = "9092")
    private Integer dasPort;

    @ApiModelProperty(value = "设备版本类型,1:广告机老设备，指2.3版本或之前版本的设备,2:广告机新设备，指3.0版本或以后版本设备", name = "whichDevice", example = "2")
    private String whichDevice;

    @ApiModelProperty(value = "设备状态,0:离线,1:在线", name = "deviceStatus", example = "1")
    private String deviceStatus;

    @ApiModelProperty(value = "APP版本", name = "appVersion", example = "V3.000.0000000.0.R.20201201")
    private String appVersion;

    @ApiModelProperty(value = "分组code", name = "groupCode", example = "1")
    private String groupCode;

    /**
     * Raw JSON text, parsed on demand by converExtInfo.
     */
    @ApiModelProperty(value = "扩展信息JSON", name = "extInfo")
    private String extInfo;

    /**
     * 扩展信息JSON转为对象，无扩展信息时返回空对象
     */
    public DeviceExtInfo converExtInfo() {
        // Null, empty or whitespace-only text yields a new empty DeviceExtInfo, so a device
        // without extended info still gives callers an object.
        if (StringUtils.isBlank(extInfo)) {
            return new DeviceExtInfo();
        }
        // Each call parses afresh, so changes to the returned object are not written back into
        // extInfo.
        return JSONUtil.toBean(extInfo, DeviceExtInfo.class);
    }
}
