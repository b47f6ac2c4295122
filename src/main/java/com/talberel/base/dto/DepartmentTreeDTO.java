/*
 * Carries the parameters of a department-tree request, described for Swagger through annotations.
 * These are a search keyword, a sub-organization display mode, an organization type filter, a
 * query-all flag and a parent organization code. Setters return this so calls can be chained.
 * equals, hashCode and toString cover all five fields.
 */
package com.talberel.base.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class DepartmentTreeDTO
{
    @ApiModelProperty(value="组织名称搜索关键字", name="searchKey", required=false, example="cd")
    private String searchKey;

    /**
     * Stored as a String, so the mode must be compared as text such as "1". This class accepts any
     * value without checking it.
     */
    @ApiModelProperty(value="级联的时候下级组织是否显示出来 0--不显示 ，1-- 显示 ,2 --只显示下级组织", name="isSubVisable", required=true, example="1")
    private String isSubVisable;

    /**
     * No validation here; a value outside the documented set is stored and passed on unchanged.
     */
    @ApiModelProperty(value="组织类型 4:辖区, 1:组织,2:部门,'':显示所有", name="orgType", required=true, example="1")
    private String orgType;

    /**
     * Boxed, so it is null when the caller omits it. The documented default of no is not applied
     * in this class, and the field stays null.
     */
    @ApiModelProperty(value="是否查询所有 0 否 1 是 默认否", required=false, example="1")
    private Integer queryAll;

    /**
     * May be null; nothing here checks that the code exists.
     */
    @ApiModelProperty(value="上级组织编码", required=false, example="001")
    private String departmentCode;

    public String getSearchKey()
    {
        return this.searchKey;
    }

    public String getIsSubVisable() {
        return this.isSubVisable;
    }

    public String getOrgType() {
        return this.orgType;
    }

    public Integer getQueryAll() {
        return this.queryAll;
    }

    public String getDepartmentCode() {
        return this.departmentCode;
    }

    /**
     * The declared return type is DepartmentTreeDTO. Chaining from a DepartTreeQueryDTO therefore
     * yields the parent type, and subclass setters need a cast to continue the chain.
     */
    public DepartmentTreeDTO setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        return this;
    }

    public DepartmentTreeDTO setIsSubVisable(String isSubVisable) {
        this.isSubVisable = isSubVisable;
        return this;
    }

    public DepartmentTreeDTO setOrgType(String orgType) {
        this.orgType = orgType;
        return this;
    }

    public DepartmentTreeDTO setQueryAll(Integer queryAll) {
        this.queryAll = queryAll;
        return this;
    }

    public DepartmentTreeDTO setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
        return this;
    }

    /**
     * Same pattern as the subclass: identity, type, the other object's canEqual, then a null-safe
     * comparison of all five fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DepartmentTreeDTO)) {
            return false;
        }
        DepartmentTreeDTO other = (DepartmentTreeDTO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$searchKey = getSearchKey();
        Object other$searchKey = other.getSearchKey();
        if (this$searchKey == null ? other$searchKey != null : !this$searchKey.equals(other$searchKey)) {
            return false;
        }
        Object this$isSubVisable = getIsSubVisable();
        Object other$isSubVisable = other.getIsSubVisable();
        if (this$isSubVisable == null ? other$isSubVisable != null : !this$isSubVisable.equals(other$isSubVisable)) {
            return false;
        }
        Object this$orgType = getOrgType();
        Object other$orgType = other.getOrgType();
        if (this$orgType == null ? other$orgType != null : !this$orgType.equals(other$orgType)) {
            return false;
        }
        Object this$queryAll = getQueryAll();
        Object other$queryAll = other.getQueryAll();
        if (this$queryAll == null ? other$queryAll != null : !this$queryAll.equals(other$queryAll)) {
            return false;
        }
        Object this$departmentCode = getDepartmentCode();
        Object other$departmentCode = other.getDepartmentCode();
        if (this$departmentCode == null ? other$departmentCode != null : !this$departmentCode.equals(other$departmentCode)) {
            return false;
        }
        return true;
    }

    /**
     * Hook that subclasses override. Because equals asks the other object, a subclass that
     * redefines this keeps the comparison symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DepartmentTreeDTO;
    }

    /**
     * Folds five fields as result * 59 plus their hash, with 43 for null. All null gives 1 → 102 →
     * 6061 → 357642 → 21100921 → 1244954382, which stays within int range. Non-null hashes may
     * overflow and wrap, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $searchKey = getSearchKey();
        result = result * PRIME + ($searchKey == null ? 43 : $searchKey.hashCode());
        Object $isSubVisable = getIsSubVisable();
        result = result * PRIME + ($isSubVisable == null ? 43 : $isSubVisable.hashCode());
        Object $orgType = getOrgType();
        result = result * PRIME + ($orgType == null ? 43 : $orgType.hashCode());
        Object $queryAll = getQueryAll();
        result = result * PRIME + ($queryAll == null ? 43 : $queryAll.hashCode());
        Object $departmentCode = getDepartmentCode();
        result = result * PRIME + ($departmentCode == null ? 43 : $departmentCode.hashCode());
        return result;
    }

    /**
     * Reads the fields through their getters, so a subclass overriding a getter changes this
     * output.
     */
    @Override
    public String toString() {
        return "DepartmentTreeDTO(searchKey=" + getSearchKey() + ", isSubVisable=" + getIsSubVisable() + ", orgType=" + getOrgType() + ", queryAll=" + getQueryAll() + ", departmentCode=" + getDepartmentCode() + ")";
    }
}
