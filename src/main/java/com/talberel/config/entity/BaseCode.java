/*
 * Maps one row of the base_code dictionary table as a key/value pair grouped by code type; Lombok
 * generates accessors, equals and toString.
 */
package com.talberel.config.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 字典表（base_code）
 */
@Data
@ApiModel("字典")
public class BaseCode {

    @ApiModelProperty(value = "字典类型", example = "config")
    private String codeType;

    @ApiModelProperty(value = "字典键", example = "ScreenOnlinePlay")
    private String codeKey;

    @ApiModelProperty(value = "字典值", example = "0")
    private String codeValue;

    @ApiModelProperty(value = "名称/说明", example = "终端是否需要在线播放")
    private String codeName;

    /**
     * Integer rather than int, so an unset status stays null.
     */
    @ApiModelProperty(value = "状态 1 启用 0 禁用", example = "1")
    private Integer status;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
}
