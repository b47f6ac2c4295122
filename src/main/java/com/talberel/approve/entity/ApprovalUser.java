/*
 * Extends User with one extra rule id, approvalId, held as a boxed Integer that may be null.
 */
package com.talberel.approve.entity;

import com.talberel.base.entity.User;

public class ApprovalUser extends User {
    private Integer approvalId;

    public Integer getApprovalId() {
        return this.approvalId;
    }

    public void setApprovalId(Integer approvalId) {
        this.approvalId = approvalId;
    }

    /**
     * Compares only approvalId and never calls User's equals, so inherited state plays no part;
     * two ApprovalUser objects with the same approvalId are equal whatever else they hold.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ApprovalUser)) return false;
        final ApprovalUser other = (ApprovalUser) o;
        if (!other.canEqual(this)) return false;
        final Object this$approvalId = this.getApprovalId();
        final Object other$approvalId = other.getApprovalId();
        if (this$approvalId == null ? other$approvalId != null : !this$approvalId.equals(other$approvalId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ApprovalUser;
    }

    /**
     * Hashes only approvalId as well: a null id gives 1*59+43 = 102.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $approvalId = this.getApprovalId();
        result = result * PRIME + ($approvalId == null ? 43 : $approvalId.hashCode());
        return result;
    }

    public String toString() {
        return "ApprovalUser(approvalId=" + this.getApprovalId() + ")";
    }
}
