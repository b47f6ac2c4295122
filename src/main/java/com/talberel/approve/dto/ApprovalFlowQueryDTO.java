package com.talberel.approve.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 审批节点查询DTO
 **/
@Builder
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@ApiModel("审批节点流水查询DTO")
public class ApprovalFlowQueryDTO extends PageQueryDTO {
    /**
     * 审核规则编号
     */
    @ApiModelProperty(value = "审批规则编号", example = "10000")
    private Integer ruleId;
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
    /**
     * 审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]
     */
    @ApiModelProperty(value = "审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]", example = "0")
    private Integer status;

    /**
     * 用户编号
     */
    @ApiModelProperty(value = "用户编号", example = "10000")
    private Integer userId;

}
