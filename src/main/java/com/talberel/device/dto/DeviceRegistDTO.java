/*
 * Carries the fields a device sends when it registers, as a Lombok @Data bean whose generated
 * accessors, equals, hashCode and toString cover every field below. Only deviceId has a
 * bean-validation constraint. The required flags on the other properties appear in the API
 * description but reject nothing, so missing values arrive as null.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@ApiModel(value = "设备注册信息")
@Data
public class DeviceRegistDTO {

    @ApiModelProperty(value = "设备id,也是序列号", name = "deviceId", required = true, example = "C912DF123213")
    @NotBlank(message = "设备编号不能为空")
    private String deviceId;

    @ApiModelProperty(value = "设备型号", name = "deviceModel", required = true, example = "P2")
    private String deviceModel;

    @ApiModelProperty(value = "设备类型", name = "deviceType", required = true, example = "IPC")
    private String deviceType;

    @ApiModelProperty(value = "软件版本", name = "softVersion", required = false, example = "Chan-1.1.11")
    private String softVersion;

    @ApiModelProperty(value = "协议", name = "protocol", required = false, example = "1.1.11")
    private String protocol;

    @ApiModelProperty(value = "厂家", name = "firm", required = false, example = "Dahua")
    private String firm;

    @ApiModelProperty(value = "描述", name = "description", required = false, example = "Dahua device")
    private String description;

    @ApiModelProperty(value = "设备IP", name = "localIP", required = true, example = "10.80.2.1")
    private String localIP;

    /**
     * Boxed, so an absent port stays null, and unboxing it into an int without a check throws
     * NullPointerException; the same holds for dasPort.
     */
    @ApiModelProperty(value = "设备端口", name = "localPort", required = true, example = "2131")
    private Integer localPort;

    @ApiModelProperty(value = "APP密码，Base64加密", name = "appScret", required = false, example = "Hzw76js#=")
    private String appScret;

    /**
     * Codes are kept as strings, so callers compare against "0" or "1" rather than numbers, and
     * the two code fields that follow work the same way.
     */
    @ApiModelProperty(value = "屏幕转换状态，0:NVR状态,1:多媒体状态", name = "exchangeType", required = true, example = "1")
    private String exchangeType;

    @ApiModelProperty(value = "屏幕状态，1:在线开屏,2:在线关屏", name = "screenStatus", required = true, example = "1")
    private String screenStatus;

    @ApiModelProperty(value = "哪种设备,1: 2.3版本或以前版本的广告机设备,2: 2.3版本或以前版本的播放盒子,3: 指3.0版本或以后版本广告机设备,4: 指3.0版本或以后版本盒子", name = "whichDevice", required = true, example = "1")
    private String whichDevice;

    @ApiModelProperty(value = "设备名称", name = "deviceName", required = true, example = "一楼大厅1号广告机")
    private String deviceName;

    /**
     * Width and height travel as text such as "123.00", so any arithmetic needs parsing first, and
     * parsing fails on non-numeric input.
     */
    @ApiModelProperty(value = "分辨率宽", name = "deviceWidth", required = false, example = "123.00")
    private String deviceWidth;

    /**
     * The field's spelling fixes the generated getter and setter names, so renaming it changes
     * what callers and any name-based binding see.
     */
    @ApiModelProperty(value = "分辨率高", name = "deviceHight", required = false, example = "12.00")
    private String deviceHight;

    @ApiModelProperty(value = "mark地址", name = "markAddress", required = false, example = "48-4D-7E-BA-41-A9")
    private String markAddress;

    @ApiModelProperty(value = "App版本", name = "appVersion", required = true, example = "Dahua12.3213.1")
    private String appVersion;

    @ApiModelProperty(value = "OS版本", name = "osVersion", required = true, example = "Dahua12.3213.1")
    private String osVersion;

    @ApiModelProperty(value = "设备连接的DAS的IP,DAS在收到设备注册时,自动填写IP到该字段", name = "dasIP", required = true, example = "192.168.1.52")
    private String dasIP;

    @ApiModelProperty(value = "设备连接的DAS的端口,DAS在收到设备注册时,自动填写端口到该字段", name = "dasPort", required = true, example = "8283")
    private Integer dasPort;

    @ApiModelProperty(value = "老设备名称", name = "appName", required = false, example = "1号广告机")
    private String appName;

    @ApiModelProperty(value = "组织ID", name = "deptId", required = false, example = "1")
    private String deptId;

    @ApiModelProperty(value = "主板型号", name = "motherBoard", required = false, example = "LDM-K")
    private String motherBoard;

}
