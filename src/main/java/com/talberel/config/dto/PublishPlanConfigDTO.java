/*
 * Carries a publish-plan configuration request: an on/off status plus an optional download window.
 */
package com.talberel.config.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.hibernate.validator.constraints.Range;

@Data
@ApiModel("发布计划配置DTO")
public class PublishPlanConfigDTO {
    @Range(min = 0, max = 1)
    @ApiModelProperty(value = "状态 1 启用 0 禁用", required = true)
    private Integer status;

    /**
     * Kept as plain text, and no time format is checked here.
     */
    @ApiModelProperty(value = "资源下载开始时间", required = false)
    private String downloadBeginTime;

    @ApiModelProperty(value = "资源下载结束时间", required = false)
    private String downloadEndTime;
}
