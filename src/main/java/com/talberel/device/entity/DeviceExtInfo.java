/*
 * Holds the optional extended settings of a device as a Lombok @Data bean documented for Swagger:
 * protocol, vendor, credentials described as AES-encrypted, bandwidth, ROM details, scheduled
 * reboot time, hotspot, volume, screen and power strategies, logs and a screenshot URL. None of
 * its fields is marked required. The two list fields start as empty ArrayLists, so a new object
 * returns an empty list rather than null until a setter replaces it. The screenshot URL is hidden
 * from the generated API docs.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName DeviceExtInfo
 * @Description 设备的扩展信息对象类
 */
@ApiModel(value = "设备扩展信息")
@Data
public class DeviceExtInfo {
    /**
     * Protocol version kept as free text, like the sample 1.00.00; nothing here parses or checks
     * its format.
     */
    @ApiModelProperty(name = "protocol",value = "协议" , required = false,example = "1.00.00")
    // 协议
    private String protocol;

    /**
     * Vendor name as free text; no list of allowed values is enforced here.
     */
    @ApiModelProperty(name = "firm",value = "设备厂家" , required = false,example = "Dahua")
    // 设备厂家
    private String firm;

    /** APP密码，AES加密*/
    @ApiModelProperty(name = "appScret",value = "APP密码,AES加密" , required = false,example = "Hzw76js#=")
    private String appScret;

    /** 下载宽带*/
    @ApiModelProperty(name = "downLoadSpeed",value = "下载宽带" , required = false,example = "10Mbps")
    private String downLoadSpeed;
    /** Rom信息*/
    @ApiModelProperty(name = "romInfo",value = "Rom信息" , required = false)
    private RomInfo romInfo;

    /** 设备定时重启时间：HH:mm:ss*/
    @ApiModelProperty(name = "deviceSchedulerRebootTime",value = "设备定时重启时间" , required = false,example = "12:00:00")
    private String deviceSchedulerRebootTime;

    /** 热点名称*/
    @ApiModelProperty(name = "wifiName",value = "热点名称" , required = false,example = "201-1")
    private String wifiName;
    /** 热点密码，AES加密*/
    @ApiModelProperty(name = "wifiPwd",value = "热点密码,AES加密" , required = false,example = "Hzw76js#=")
    private String wifiPwd;

    /** NVR密码，AES加密*/
    @ApiModelProperty(name = "nvrPwd",value = "NVR密码,AES加密" , required = false,example = "Hzw76js#=")
    private String nvrPwd;

    /** 音量信息*/
    @ApiModelProperty(name = "volumeInfo",value = "音量信息" , required = false)
    private List<VolumeInfo> volumeInfo = new ArrayList<VolumeInfo>();

    /** 开关屏策略（仅限于支持开关屏的设备）*/
    @ApiModelProperty(name = "onOffScreenstrategy",value = "开关屏策略(仅限于支持开关屏的设备)" , required = false)
    private OnoffScreenStrategyInfo onOffScreenstrategy;

    /** 开关机策略*/
    @ApiModelProperty(name = "onOffDevicestrategy",value = "开关机策略" , required = false)
    private OnoffDeviceStrategyInfo onOffDevicestrategy;

    /** 设备日志信息*/
    @ApiModelProperty(name = "deviceLogInfo",value = "设备日志信息" , required = false)
    private List<DeviceLogInfo> deviceLogInfo = new ArrayList<DeviceLogInfo>();

    /** 设备截图Url*/
    @ApiModelProperty(hidden = true,name = "shotPicUrl",value = "截图url",example = "http://10.80.3.168:9050//20201019/3b67b7045bb34e6fbab3f5cefcf5b4f4/123.png")
    private String shotPicUrl;
}
