/*
 * Carries a business-configuration save request: two 0/1 flags that are checked by validation,
 * plus optional time and logo strings.
 */
package com.talberel.config.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.hibernate.validator.constraints.Range;

@Data
@ApiModel("保存业务配置DTO")
public class BusinessConfigSaveDTO {
    @Range(min = 0, max = 1)
    @ApiModelProperty(value = "状态 1 启用 0 禁用", required = true)
    private Integer status;

    @ApiModelProperty(value = "资源下载开始时间", required = false)
    private String downloadBeginTime;

    @ApiModelProperty(value = "资源下载结束时间", required = false)
    private String downloadEndTime;

    @ApiModelProperty(value = "自定义logo地址", required = false)
    private String selfLogoPath;


    /**
     * Follows the same 0-or-1 rule as status.
     */
    @Range(min = 0, max = 1)
    @ApiModelProperty(value = "登陆页是否展示logo 1 展示 0 不展示", required = true)
    private Integer loginShowLogo;
}
