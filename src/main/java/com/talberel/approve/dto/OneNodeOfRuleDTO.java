/*
 * Describes one node of an approval rule: its name, its approving users and its place in the node
 * order.
 */
package com.talberel.approve.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel(value = "单节点审批信息")
public class OneNodeOfRuleDTO {
    @ApiModelProperty(value = "审批流程单节点名称",name = "nodeName",required = true,example = "部门经理审批节点")
    private String nodeName;
    /**
     * The three-user limit appears only in this description, so this class accepts a list of any
     * size, or null.
     */
    @ApiModelProperty(value = "审批人账号,最多3人",name = "approvalUsers",required = true)
    private List<OneNodeOfRuleUserDTO> approvalUsers;
    @ApiModelProperty(value = "节点顺序",required = true,example = "1")
    private Integer sort;
}
