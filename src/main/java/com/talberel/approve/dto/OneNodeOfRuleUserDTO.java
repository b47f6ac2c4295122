package com.talberel.approve.dto;

import io.swagger.annotations.ApiModel;

import lombok.Data;

/**
 * 审批节点人员（ApprovalDTO/OneNodeOfRuleDTO/ApprovalRuleInfo 的列表元素，无调用方读取其字段）
 */
@Data
@ApiModel(value = "审批节点人员")
public class OneNodeOfRuleUserDTO {
}
