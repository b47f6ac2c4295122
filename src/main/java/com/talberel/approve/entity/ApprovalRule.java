package com.talberel.approve.entity;

import io.swagger.annotations.ApiModel;

import lombok.Data;

/**
 * 审批规则详情（ApprovalMsgOfUser.approvalRule 的类型，无调用方读取其字段）
 */
@Data
@ApiModel(value = "审批规则详情")
public class ApprovalRule {
}
