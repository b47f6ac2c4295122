/*
 * Identifies the play plan to approve or view, plus an optional approval order id.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@ApiModel("计划审批查询DTO")
@Data
public class PlayApproveDTO {
    @ApiModelProperty(value = "播放计划编号", required = true, example = "10")
    @NotBlank(message = "播放编号不能为空")
    private String playId;
    @ApiModelProperty(value = "审批订单号，审批页面有审批订单号需要传", required = false, example = "10")
    private String approvalId;
}
