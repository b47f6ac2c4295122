/*
 * Extends the department-tree query with the caller's organization code, user object and user id.
 * Equality, hashing and toString cover only these three fields. The inherited query fields take no
 * part in them, so two instances that differ only in searchKey compare equal.
 */
package com.talberel.base.dto;

import com.talberel.base.entity.User;

public class DepartTreeQueryDTO extends DepartmentTreeDTO{
    //用户所属组织代码
    private String userDeptCode;
    //当前用户
    private User curUser;
    //当前登录用户
    private Integer userId;

    public String getUserDeptCode() {
        return this.userDeptCode;
    }

    public User getCurUser() {
        return this.curUser;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setUserDeptCode(String userDeptCode) {
        this.userDeptCode = userDeptCode;
    }

    public void setCurUser(User curUser) {
        this.curUser = curUser;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Checks identity, then type, then asks the other object's canEqual so the test stays
     * symmetric with subclasses. It then compares each field null-safely, where two nulls count as
     * a match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DepartTreeQueryDTO)) {
            return false;
        }
        DepartTreeQueryDTO other = (DepartTreeQueryDTO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$userDeptCode = getUserDeptCode();
        Object other$userDeptCode = other.getUserDeptCode();
        if (this$userDeptCode == null ? other$userDeptCode != null : !this$userDeptCode.equals(other$userDeptCode)) {
            return false;
        }
        Object this$curUser = getCurUser();
        Object other$curUser = other.getCurUser();
        if (this$curUser == null ? other$curUser != null : !this$curUser.equals(other$curUser)) {
            return false;
        }
        Object this$userId = getUserId();
        Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) {
            return false;
        }
        return true;
    }

    /**
     * Overrides the parent hook. When a plain DepartmentTreeDTO calls equals with an instance of
     * this class, this method returns false, so the two types never compare equal in either
     * direction.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof DepartTreeQueryDTO;
    }

    /**
     * Folds each field in as result * 59 plus its hash, using 43 for null. With all three fields
     * null: 1*59+43=102, 102*59+43=6061, 6061*59+43=357642. It uses the same fields as equals, so
     * equal objects hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $userDeptCode = getUserDeptCode();
        result = result * PRIME + ($userDeptCode == null ? 43 : $userDeptCode.hashCode());
        Object $curUser = getCurUser();
        result = result * PRIME + ($curUser == null ? 43 : $curUser.hashCode());
        Object $userId = getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        return result;
    }

    /**
     * Leaves every field null, including the inherited ones; callers fill them with setters.
     */
    public DepartTreeQueryDTO() {}

    /**
     * Sets only the three subclass fields; the inherited query fields stay null.
     */
    public DepartTreeQueryDTO(String userDeptCode, User curUser, Integer userId)
    {
        this.userDeptCode = userDeptCode;
        this.curUser = curUser;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "DepartTreeQueryDTO(userDeptCode=" + getUserDeptCode() + ", curUser=" + getCurUser() + ", userId=" + getUserId() + ")";
    }
}
