package com.talberel.approve.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 审核权限DTO
 **/
@Data
@ApiModel("审核权限DTO")
public class ApprovalPremissionDTO {

    /**
     * 审批流程编号
     */
    @ApiModelProperty(value = "审批流程编号", example = "10000")
    private String processId;

    /**
     * 业务编号
     */
    @ApiModelProperty(value = "业务编号", example = "10000")
    private String businessNo;

}
