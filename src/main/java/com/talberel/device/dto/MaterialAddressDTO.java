/*
 * Describes a file a device has uploaded, such as a screenshot or a log. It holds the material
 * type code, the owning device, two URL forms for the file, and for logs a path, a type and an
 * upload time. Lombok @Data supplies the accessors. No validation annotations are present, so the
 * required flags only shape the Swagger documentation.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 设备素材
 * */
@ApiModel(value = "设备升级状态信息")
@Data
public class MaterialAddressDTO {

    @ApiModelProperty(name = "materialType",value = "素材类型,1:截图图片,2:其他,3:设备日志",required = true,example = "1")
    private String materialType;
    /**
     * 设备ID,也是设备序列号
     */
    @ApiModelProperty(name = "deviceId",value = "设备id,也是序列号",required = true,example = "C912DF123213")
    private String deviceId;

    @ApiModelProperty(name = "materialUrl",value = "素材地址url",required = true,example = "https://10.80.9.14:8443/snapshot/20191123.png")
    private String materialUrl;

    @ApiModelProperty(name = "materialUrl",value = "素材http地址url",required = true,example = "http://10.80.9.14:8443/snapshot/20191123.png")
    private String appMaterialUrl;

    @ApiModelProperty(name = "logPath",value = "设备日志url",required = true,example = "/20200708/22f2effa3bb545088122a4ee13a1c6b9/aplog.zip")
    private String logPath;

    @ApiModelProperty(name = "apklog",value = "设备日志类型",required = true,example = "1")
    private String logType;

    /**
     * A java.util.Date, so it carries an instant rather than the formatted text shown in the
     * Swagger example.
     */
    @ApiModelProperty(name = "logTime",value = "日志上传时间",required = true,example = "2020-07-10 10:45:47")
    private Date logTime;
}
