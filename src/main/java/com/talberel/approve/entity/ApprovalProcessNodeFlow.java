/*
 * Holds one row of an approval process's node flow: which step of which process and business it
 * belongs to, who handled it, and its status and remark. In ApprovalProcessServiceImpl, step 0
 * records the applicant and step 1 is the pending approval node, whose status, handler and
 * description are filled in when a decision is made.
 */
package com.talberel.approve.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * @Description 审批流程节点流水（表 approval_process_node_flow）
 */
@ApiModel(value = "审批流程节点流水")
@Data
public class ApprovalProcessNodeFlow {

    @ApiModelProperty(value = "节点流水ID", example = "100")
    private String flowId;

    @ApiModelProperty(value = "审批流程编号", example = "10000")
    private String processId;

    @ApiModelProperty(value = "业务编号", example = "10000")
    private String businessNo;

    @ApiModelProperty(value = "审核节点进度[0：初始化，1：一级，2：二级，……]", example = "1")
    private Integer nodeStep;

    @ApiModelProperty(value = "当前节点用户id串", example = "1,2")
    private String nodeUserIds;

    @ApiModelProperty(value = "当前节点用户名", example = "张三,李四")
    private String nodeUserNames;

    /**
     * Long here, while User.userId is Integer, so the service widens the value with longValue()
     * before storing it.
     */
    @ApiModelProperty(value = "处理人ID", example = "100")
    private Long userId;

    @ApiModelProperty(value = "处理人名称", example = "张三")
    private String userName;

    @ApiModelProperty(value = "审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]", example = "1")
    private Integer status;

    @ApiModelProperty(value = "审核描述", example = "OK")
    private String approveDesc;

    @ApiModelProperty(value = "更新时间", example = "2020-08-06 09:20:00")
    private Date updateTime;
}
