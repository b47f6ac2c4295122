/*
 * Models a monitoring device: its network address, login credentials, organization, register code
 * and channel data. The same class also represents rows of the channel list, where channel and
 * pdMonitorId identify a channel and its parent device.
 */
package com.talberel.material.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 监测设备
 */
@Data
@ApiModel("监测设备")
public class MonitorDevice {

    @ApiModelProperty(value = "主键", example = "1")
    private Integer id;
    @ApiModelProperty(value = "设备名称")
    private String devName;
    @ApiModelProperty(value = "设备ip", example = "192.168.1.10")
    private String devIp;
    @ApiModelProperty(value = "设备端口", example = "80")
    private Long devPort;
    @ApiModelProperty(value = "登录名称")
    private String loginName;
    @ApiModelProperty(value = "登录密码")
    private String loginPassword;
    @ApiModelProperty(value = "组织编码")
    private String departmentCode;
    @ApiModelProperty(value = "注册码")
    private String registerCode;
    @ApiModelProperty(value = "设备类型", example = "0")
    private Integer devType;
    @ApiModelProperty(value = "创建人id", example = "1")
    private Integer createUserId;
    @ApiModelProperty(value = "更新时间")
    private Date updateDate;
    @ApiModelProperty(value = "名称拼音首字母")
    private String pinyinCapital;
    /**
     * Channel details are kept as one JSON string, so any reader has to parse it to reach
     * individual channels.
     */
    @ApiModelProperty(value = "通道信息(JSON)")
    private String devChnInfo;
    @ApiModelProperty(value = "通道号")
    private String channel;
    @ApiModelProperty(value = "监测设备id（通道列表）", example = "1")
    private Integer pdMonitorId;
}
