/*
 * Carries the outcome of one approval step: a numeric status code, the reviewer's remark, the
 * process number and the business number. Lombok generates the accessors, equals, hashCode,
 * toString and a builder, and the Swagger annotations describe each field for the API docs.
 */
package com.talberel.approve.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor is package-private and the no-args one private, so code outside this
 * package builds instances through builder().
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@ApiModel(value = "审批流程节点请求DTO")
public class ApproveProcessDTO {

    /**
     * 审批状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]
     */
    @ApiModelProperty(value = "审批状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]", example = "0")
    private Integer approveStatus;

    /**
     * 审批意见
     */
    @ApiModelProperty(value = "审批意见", example = "OK")
    private String approveDesc;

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
