/*
 * Links one approval rule id to its users, keeping the user ids, the approval node data and the
 * starting user data as plain strings rather than lists. It is a mutable bean with a getter and
 * setter per field. equals, hashCode and toString all cover the five fields in declared order.
 */
package com.talberel.approve.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description:审批规则用户关联表
 */
@ApiModel("审批规则用户关联表")
public class ApprovalUserRelation {
    @ApiModelProperty("id")
    private Long id;
    /**
     * All user ids share one string; its format is not checked here, and any text or null is
     * stored.
     */
    @ApiModelProperty("审批用户id")
    private String userIds;
    /**
     * Long here, while ApprovalUser holds its approvalId as an Integer, so moving an id between
     * the two needs an explicit conversion.
     */
    @ApiModelProperty("规则id")
    private Long approvalId;
    /**
     * Held as raw text, unlike the List fields of ApprovalRuleInfo; this class does no parsing, so
     * content is kept exactly as set, malformed or not.
     */
    @ApiModelProperty("审批人节点json")
    private String approvalNodes;
    @ApiModelProperty("发起人json")
    private String startUsers;

    public Long getId() {
        return this.id;
    }

    public String getUserIds() {
        return this.userIds;
    }

    public Long getApprovalId() {
        return this.approvalId;
    }

    public String getApprovalNodes() {
        return this.approvalNodes;
    }

    public String getStartUsers() {
        return this.startUsers;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setApprovalNodes(String approvalNodes) {
        this.approvalNodes = approvalNodes;
    }

    public void setStartUsers(String startUsers) {
        this.startUsers = startUsers;
    }

    /**
     * Compares the stored strings exactly, so two relations whose node or user text carries the
     * same content with different spacing or ordering are unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ApprovalUserRelation)) return false;
        final ApprovalUserRelation other = (ApprovalUserRelation) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$userIds = this.getUserIds();
        final Object other$userIds = other.getUserIds();
        if (this$userIds == null ? other$userIds != null : !this$userIds.equals(other$userIds)) return false;
        final Object this$approvalId = this.getApprovalId();
        final Object other$approvalId = other.getApprovalId();
        if (this$approvalId == null ? other$approvalId != null : !this$approvalId.equals(other$approvalId))
            return false;
        final Object this$approvalNodes = this.getApprovalNodes();
        final Object other$approvalNodes = other.getApprovalNodes();
        if (this$approvalNodes == null ? other$approvalNodes != null : !this$approvalNodes.equals(other$approvalNodes))
            return false;
        final Object this$startUsers = this.getStartUsers();
        final Object other$startUsers = other.getStartUsers();
        if (this$startUsers == null ? other$startUsers != null : !this$startUsers.equals(other$startUsers))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ApprovalUserRelation;
    }

    /**
     * Uses the 59-and-43 scheme over the same five fields as equals; with all fields null the
     * running value steps through 102, 6061 and 357642 and ends at 21100921.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $userIds = this.getUserIds();
        result = result * PRIME + ($userIds == null ? 43 : $userIds.hashCode());
        final Object $approvalId = this.getApprovalId();
        result = result * PRIME + ($approvalId == null ? 43 : $approvalId.hashCode());
        final Object $approvalNodes = this.getApprovalNodes();
        result = result * PRIME + ($approvalNodes == null ? 43 : $approvalNodes.hashCode());
        final Object $startUsers = this.getStartUsers();
        result = result * PRIME + ($startUsers == null ? 43 : $startUsers.hashCode());
        return result;
    }

    public String toString() {
        return "ApprovalUserRelation(id=" + this.getId() + ", userIds=" + this.getUserIds() + ", approvalId=" + this.getApprovalId() + ", approvalNodes=" + this.getApprovalNodes() + ", startUsers=" + this.getStartUsers() + ")";
    }
}
