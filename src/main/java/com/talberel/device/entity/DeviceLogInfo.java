/*
 * Carries one log entry as nested in DeviceExtInfo. Unlike DeviceLog, it keeps the upload time as
 * text and has no id or device link.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ClassName DeviceLogInfo
 * @Description 设备日志信息对象类
 */
@ApiModel(value = "设备日志信息")
@Data
public class DeviceLogInfo {
    @ApiModelProperty(name = "logType",value = "日志类型" , required = false,example = "App")
    private String logType;
    @ApiModelProperty(name = "logTime",value = "日志上传完成时间" , required = false,example = "2020-06-12 12:41:12")
    private String logTime;
    @ApiModelProperty(name = "logPath",value = "日志Url" , required = false,example = "http://192.168.2.1:2312/applog.zip")
    private String logPath;
}
