/*
 * Holds the input for creating an organisation under a parent: name, parent id and code, address,
 * contact person and phone, the creating user's id and a note. Field annotations set the rules
 * (name non-blank and at most 50 characters, parent id at least 1, parent code non-blank), and
 * they apply only when a validator runs; the constructor and setters store values unchecked. The
 * contact person is required only when the GroupHighBoard group is validated, not in the default
 * group. Objects start from the six-argument constructor, with curUserId and desc added through
 * the chainable setters.
 */
package com.talberel.device.dto;

import com.talberel.group.GroupHighBoard;
import com.talberel.validation.annotation.StrVerification;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

@ApiModel("组织创建DTO")
public class DepartmentCreateDTO {
    /**
     * 部门名称
     */
    @NotBlank
    @ApiModelProperty(value = "组织名称", name = "departmentName", required = true, example = "示例科技")
    @Length(max = 50)
    @StrVerification
    private String departmentName;
    /**
     * 父组织id
     */
    @ApiModelProperty(value = "父组织id", name = "parentDeptId", required = true, example = "1")
    @Min(1)
    private Long parentDeptId;
    /**
     * 组织地址
     */
    @ApiModelProperty(value = "组织地址", name = "departmentAddress", required = false, example = "示例路100")
    private String  departmentAddress;
    /**
     * 父组织code
     */
    @NotBlank
    @ApiModelProperty(value = "父组织code", name = "parentDeptCode", required = true, example = "001")
    private String  parentDeptCode;
    /**
     * 组织联系人
     */
    @ApiModelProperty(value = "组织联系人", name = "departmentPerson", required = false, example = "张三")
    @NotBlank(groups = {GroupHighBoard.class})
    private String departmentPerson;

    /**
     * 组织电话号码
     */
    @ApiModelProperty(value = "组织电话号码", name = "departmentTel", required = false, example = "000-00000000")
    private String departmentTel;
    /**
     * 当前用户ID
     */
    @ApiModelProperty(value = "创建人用户信息", name = "curUserId", required = false, example = "12")
    private Integer curUserId;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String desc;

    public DepartmentCreateDTO(@NotBlank String departmentName, long parentDeptId, @NotBlank String departmentAddress, @NotBlank String parentDeptCode, @NotBlank String departmentPerson, String departmentTel) {
        this.departmentName = departmentName;
        this.parentDeptId = parentDeptId;
        this.departmentAddress = departmentAddress;
        this.parentDeptCode = parentDeptCode;
        this.departmentPerson = departmentPerson;
        this.departmentTel = departmentTel;
    }

    /**
     * Private, so code outside the class must use the six-argument constructor; an object created
     * here has every field null until setters fill it.
     */
    private DepartmentCreateDTO() {
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    /**
     * Returns the boxed Long, which is null after the private constructor or
     * setParentDeptId(null); assigning it to a long without a check then throws
     * NullPointerException.
     */
    public Long getParentDeptId() {
        return this.parentDeptId;
    }

    public String getDepartmentAddress() {
        return this.departmentAddress;
    }

    public String getParentDeptCode() {
        return this.parentDeptCode;
    }

    public String getDepartmentPerson() {
        return this.departmentPerson;
    }

    public String getDepartmentTel() {
        return this.departmentTel;
    }

    public Integer getCurUserId() {
        return this.curUserId;
    }

    public String getDesc() {
        return this.desc;
    }

    public DepartmentCreateDTO setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        return this;
    }

    public DepartmentCreateDTO setParentDeptId(Long parentDeptId) {
        this.parentDeptId = parentDeptId;
        return this;
    }

    public DepartmentCreateDTO setDepartmentAddress(String departmentAddress) {
        this.departmentAddress = departmentAddress;
        return this;
    }

    public DepartmentCreateDTO setParentDeptCode(String parentDeptCode) {
        this.parentDeptCode = parentDeptCode;
        return this;
    }

    public DepartmentCreateDTO setDepartmentPerson(String departmentPerson) {
        this.departmentPerson = departmentPerson;
        return this;
    }

    public DepartmentCreateDTO setDepartmentTel(String departmentTel) {
        this.departmentTel = departmentTel;
        return this;
    }

    /**
     * Only way to set curUserId, since the public constructor leaves it null.
     */
    public DepartmentCreateDTO setCurUserId(Integer curUserId) {
        this.curUserId = curUserId;
        return this;
    }

    public DepartmentCreateDTO setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DepartmentCreateDTO)) return false;
        final DepartmentCreateDTO other = (DepartmentCreateDTO) o;
        // canEqual is checked on the other object so a subclass that narrows it keeps equality
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$departmentName = this.getDepartmentName();
        final Object other$departmentName = other.getDepartmentName();
        if (this$departmentName == null ? other$departmentName != null : !this$departmentName.equals(other$departmentName))
            return false;
        final Object this$parentDeptId = this.getParentDeptId();
        final Object other$parentDeptId = other.getParentDeptId();
        if (this$parentDeptId == null ? other$parentDeptId != null : !this$parentDeptId.equals(other$parentDeptId))
            return false;
        final Object this$departmentAddress = this.getDepartmentAddress();
        final Object other$departmentAddress = other.getDepartmentAddress();
        if (this$departmentAddress == null ? other$departmentAddress != null : !this$departmentAddress.equals(other$departmentAddress))
            return false;
        final Object this$parentDeptCode = this.getParentDeptCode();
        final Object other$parentDeptCode = other.getParentDeptCode();
        if (this$parentDeptCode == null ? other$parentDeptCode != null : !this$parentDeptCode.equals(other$parentDeptCode))
            return false;
        final Object this$departmentPerson = this.getDepartmentPerson();
        final Object other$departmentPerson = other.getDepartmentPerson();
        if (this$departmentPerson == null ? other$departmentPerson != null : !this$departmentPerson.equals(other$departmentPerson))
            return false;
        final Object this$departmentTel = this.getDepartmentTel();
        final Object other$departmentTel = other.getDepartmentTel();
        if (this$departmentTel == null ? other$departmentTel != null : !this$departmentTel.equals(other$departmentTel))
            return false;
        final Object this$curUserId = this.getCurUserId();
        final Object other$curUserId = other.getCurUserId();
        if (this$curUserId == null ? other$curUserId != null : !this$curUserId.equals(other$curUserId)) return false;
        final Object this$desc = this.getDesc();
        final Object other$desc = other.getDesc();
        if (this$desc == null ? other$desc != null : !this$desc.equals(other$desc)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DepartmentCreateDTO;
    }

    /**
     * Combines the same eight fields with multiplier 59 and 43 for each null; with departmentName
     * null and parentDeptId 1 the first two steps give 1*59+43 = 102 and 102*59+1 = 6019.
     * Arithmetic wraps on int overflow, so an object with every field null hashes to -506892431.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $departmentName = this.getDepartmentName();
        result = result * PRIME + ($departmentName == null ? 43 : $departmentName.hashCode());
        final Object $parentDeptId = this.getParentDeptId();
        result = result * PRIME + ($parentDeptId == null ? 43 : $parentDeptId.hashCode());
        final Object $departmentAddress = this.getDepartmentAddress();
        result = result * PRIME + ($departmentAddress == null ? 43 : $departmentAddress.hashCode());
        final Object $parentDeptCode = this.getParentDeptCode();
        result = result * PRIME + ($parentDeptCode == null ? 43 : $parentDeptCode.hashCode());
        final Object $departmentPerson = this.getDepartmentPerson();
        result = result * PRIME + ($departmentPerson == null ? 43 : $departmentPerson.hashCode());
        final Object $departmentTel = this.getDepartmentTel();
        result = result * PRIME + ($departmentTel == null ? 43 : $departmentTel.hashCode());
        final Object $curUserId = this.getCurUserId();
        result = result * PRIME + ($curUserId == null ? 43 : $curUserId.hashCode());
        final Object $desc = this.getDesc();
        result = result * PRIME + ($desc == null ? 43 : $desc.hashCode());
        return result;
    }

    /**
     * Prints all eight fields by name in declaration order; null fields print as null.
     */
    public String toString() {
        return "DepartmentCreateDTO(departmentName=" + this.getDepartmentName() + ", parentDeptId=" + this.getParentDeptId() + ", departmentAddress=" + this.getDepartmentAddress() + ", parentDeptCode=" + this.getParentDeptCode() + ", departmentPerson=" + this.getDepartmentPerson() + ", departmentTel=" + this.getDepartmentTel() + ", curUserId=" + this.getCurUserId() + ", desc=" + this.getDesc() + ")";
    }
}
