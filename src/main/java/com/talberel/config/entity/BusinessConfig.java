/*
 * Holds one business configuration entry as a string key and string value, plus status, the
 * login-page logo flag and timestamps; Lombok generates its accessors.
 */
package com.talberel.config.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 业务配置
 */
@Data
@ApiModel("业务配置")
public class BusinessConfig {

    @ApiModelProperty(value = "配置键", example = "ScreenOnlinePlay")
    private String configKey;

    /**
     * Stored as text for every key, so numeric settings such as 0 need parsing by the reader.
     */
    @ApiModelProperty(value = "配置值", example = "0")
    private String configValue;

    @ApiModelProperty(value = "配置说明")
    private String configMemo;

    @ApiModelProperty(value = "状态", example = "1")
    private Integer status;

    @ApiModelProperty(value = "登陆页是否展示logo 1 展示 0 不展示", example = "0")
    private Integer loginShowLogo;

    @ApiModelProperty(value = "创建时间")
    private Date createDate;

    @ApiModelProperty(value = "更新时间")
    private Date updateDate;
}
