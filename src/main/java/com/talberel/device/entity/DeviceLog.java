/*
 * Describes one log file uploaded by a device, linked to it through devId, with its path, type and
 * upload time. createDefault builds a starter list of empty entries that differ only by log type.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @ClassName DeviceLog
 * @Description 设备日志对象
 */
@ApiModel(value = "设备日志")
@Data
public class DeviceLog {
    /** 主键*/
    @ApiModelProperty(name = "id",value = "主键" , required = false,example = "1")
    private Long id;

    /** 关联设备id*/
    @ApiModelProperty(name = "devId",value = "关联设备id" , required = false,example = "1")
    private Long devId;

    /** 设备日志url*/
    @ApiModelProperty(name = "logPath",value = "设备日志url" , required = true,example = "/20200708/22f2effa3bb545088122a4ee13a1c6b9/aplog.zip")
    private String logPath;

    /**
     * The Swagger name shown in the docs differs from the field, whose getter and setter use
     * logType.
     */
    @ApiModelProperty(name = "apklog",value = "设备日志类型" , required = true,example = "1")
    private String logType;

    /** 日志上传时间*/
    @ApiModelProperty(name = "logTime",value = "日志上传时间" , required = true,example = "2020-07-10 10:45:47")
    private Date logTime;

    /**
     * Sets only the type; id, devId, logPath and logTime stay null.
     */
    public DeviceLog(String logType) {
        this.logType = logType;
    }

    /**
     * Declaring the one-argument constructor removes Java's implicit no-argument one, so this
     * restores it for code that creates an empty object.
     */
    public DeviceLog() {
    }

    /**
     * Ignores this object's state and returns a new mutable list of three entries typed APP,
     * Android and Sonia, so callers can change it without affecting other calls.
     */
    public List<DeviceLog> createDefault() {
        ArrayList<DeviceLog> deviceLogs = new ArrayList<>();
        deviceLogs.add(new DeviceLog("APP"));
        deviceLogs.add(new DeviceLog("Android"));
        deviceLogs.add(new DeviceLog("Sonia"));
        return deviceLogs;
    }


}
