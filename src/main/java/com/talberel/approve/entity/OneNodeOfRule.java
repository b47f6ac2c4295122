/*
 * Describes one approval node as a name plus a single string of approver account ids, with a
 * getter and setter for each and value-based equals, hashCode and toString over both fields.
 */
package com.talberel.approve.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description:单节点审批信息
 */
@ApiModel("单节点审批信息")
public class OneNodeOfRule {
    @ApiModelProperty(value = "审批流程单节点名称", name = "nodeName", required = true, example = "部门经理审批节点")
    private String nodeName;

    /**
     * The three-approver limit in the annotation is not checked: setApprovalUsers stores any
     * string, including null or one with more ids.
     */
    @ApiModelProperty(value = "审批人账号id,最多3人", name = "approvalUsers", required = true, example = "4,5,6")
    private String approvalUsers;

    public String getNodeName() {
        return this.nodeName;
    }

    public String getApprovalUsers() {
        return this.approvalUsers;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setApprovalUsers(String approvalUsers) {
        this.approvalUsers = approvalUsers;
    }

    /**
     * Two nodes match only when both strings match exactly, so the same approvers listed in
     * another order or with spaces, such as "4,5,6" and "6,5,4", count as different nodes.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OneNodeOfRule)) return false;
        final OneNodeOfRule other = (OneNodeOfRule) o;
        if (!other.canEqual(this)) return false;
        final Object this$nodeName = this.getNodeName();
        final Object other$nodeName = other.getNodeName();
        if (this$nodeName == null ? other$nodeName != null : !this$nodeName.equals(other$nodeName)) return false;
        final Object this$approvalUsers = this.getApprovalUsers();
        final Object other$approvalUsers = other.getApprovalUsers();
        if (this$approvalUsers == null ? other$approvalUsers != null : !this$approvalUsers.equals(other$approvalUsers))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OneNodeOfRule;
    }

    /**
     * With both fields null the hash is (1*59+43)*59+43 = 6061; a change in the name's hash alone
     * shifts the result by 59 times that change, before int wrapping.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $nodeName = this.getNodeName();
        result = result * PRIME + ($nodeName == null ? 43 : $nodeName.hashCode());
        final Object $approvalUsers = this.getApprovalUsers();
        result = result * PRIME + ($approvalUsers == null ? 43 : $approvalUsers.hashCode());
        return result;
    }

    public String toString() {
        return "OneNodeOfRule(nodeName=" + this.getNodeName() + ", approvalUsers=" + this.getApprovalUsers() + ")";
    }
}
