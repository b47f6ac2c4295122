/*
 * Holds one organisation unit: its id and code, name, address, contact person and telephone, a
 * link to its parent by id, code and name, audit stamps, a pinyin-initials string, an
 * edit-permission flag and a free-text remark. It is a plain bean with getters and setters and no
 * logic of its own. The Jackson and Swagger annotations decide what reaches JSON and how the API
 * docs describe it.
 */
package com.talberel.base.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Jackson drops these four audit properties in both directions. They never appear in serialized
 * output, and any values sent in a request body are ignored, so they can only be filled through
 * the setters in Java code.
 */
@JsonIgnoreProperties(value = {"createDate", "createUserId", "updateDate", "updateUserId"})
@ApiModel(value = "组织信息")
public class Department {

    // A primitive long, so an unset id reads as 0 rather than null. The required flags in these
    // annotations only feed the API docs and are not checked anywhere in this class.
    @ApiModelProperty(value = "组织id", required = true, example = "1")
    private long departmentId;
    @ApiModelProperty(value = "组织code", required = true, example = "001")
    private String departmentCode;
    @ApiModelProperty(value = "组织名称", required = false, example = "示例公司")
    private String departmentName;
    @ApiModelProperty(value = "组织地址", required = false, example = "示例路100")
    private String departmentAddress;
    // Also primitive, so a department without a parent id carries 0. Telling a root from a child
    // therefore cannot rest on a null check of this field.
    @ApiModelProperty(value = "父组织id", required = false, example = "1")
    private long parentDeptId;
    @ApiModelProperty(value = "父组织code", required = true, example = "001")
    private String parentDeptCode;
    @ApiModelProperty(value = "父组织名称", required = true, example = "组织")
    private String parentDeptName;
    @ApiModelProperty(value = "组织联系人", required = false, example = "张三")
    private String departmentPerson;
    @ApiModelProperty(value = "组织电话号码", required = false, example = "000-00000000")
    private String departmentTel;
    // The date examples show a pattern, but this property is excluded by the class-level Jackson
    // annotation, so it is never rendered in JSON at all.
    @ApiModelProperty(value = "创建日期", required = false, example = "2020-02-12 21:33:00")
    private Date createDate;
    // Boxed Long, unlike the ids above, so it stays null until set, and unboxing it into a long
    // would throw.
    @ApiModelProperty(value = "创建用户ID", required = true, example = "1")
    private Long createUserId;
    @ApiModelProperty(value = "修改日期", required = false, example = "2020-02-12 21:33:00")
    private Date updateDate;
    @ApiModelProperty(value = "修改用户ID", required = false, example = "1")
    private Long updateUserId;
    @ApiModelProperty(value = "组织名称拼音首字母", required = false, example = "SLGS")
    private String pinYinCapital;
    // Per its description, 0 means no edit permission and 1 means edit permission. The type is
    // Integer, so this class does not rule out other values or null.
    @ApiModelProperty(value = "编辑权限 0 无编辑权限 1有编辑权限", required = true, example = "0")
    private Integer isEdit;

    // Documented for the API but left out of toString below.
    @ApiModelProperty(value = "备注")
    private String desc;

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentAddress() {
        return departmentAddress;
    }

    public void setDepartmentAddress(String departmentAddress) {
        this.departmentAddress = departmentAddress;
    }

    public long getParentDeptId() {
        return parentDeptId;
    }

    public void setParentDeptId(long parentDeptId) {
        this.parentDeptId = parentDeptId;
    }

    public String getParentDeptCode() {
        return parentDeptCode;
    }

    public void setParentDeptCode(String parentDeptCode) {
        this.parentDeptCode = parentDeptCode;
    }

    public String getParentDeptName() {
        return parentDeptName;
    }

    public void setParentDeptName(String parentDeptName) {
        this.parentDeptName = parentDeptName;
    }

    public String getDepartmentPerson() {
        return departmentPerson;
    }

    public void setDepartmentPerson(String departmentPerson) {
        this.departmentPerson = departmentPerson;
    }

    public String getDepartmentTel() {
        return departmentTel;
    }

    public void setDepartmentTel(String departmentTel) {
        this.departmentTel = departmentTel;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Long getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getPinYinCapital() {
        return pinYinCapital;
    }

    public void setPinYinCapital(String pinYinCapital) {
        this.pinYinCapital = pinYinCapital;
    }

    public Integer getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(Integer isEdit) {
        this.isEdit = isEdit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    // Lists every field except desc; the audit fields appear here even though JSON output hides
    // them.
    @Override
    public String toString() {
        return "Department{" +
                "departmentId=" + departmentId +
                ", departmentCode='" + departmentCode + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", departmentAddress='" + departmentAddress + '\'' +
                ", parentDeptId=" + parentDeptId +
                ", parentDeptCode='" + parentDeptCode + '\'' +
                ", parentDeptName='" + parentDeptName + '\'' +
                ", departmentPerson='" + departmentPerson + '\'' +
                ", departmentTel='" + departmentTel + '\'' +
                ", createDate=" + createDate +
                ", createUserId=" + createUserId +
                ", updateDate=" + updateDate +
                ", updateUserId=" + updateUserId +
                ", pinYinCapital='" + pinYinCapital + '\'' +
                ", isEdit=" + isEdit +
                '}';
    }
}
