/*
 * Carries a search key, a device type code and two fields hidden from the API documentation, an
 * organisation code and a creating user id, on top of whatever PageQueryDTO provides. equals,
 * hashCode and toString cover only the four fields declared in this class and leave out inherited
 * state.
 */
package com.talberel.material.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "设备查询dto")
public class MonitorDeviceQueryDTO extends PageQueryDTO {

    @ApiModelProperty(value = "searchKey", example = "监控设备")
    private String searchKey;

    /**
     * hidden = true keeps departmentCode out of the generated documentation only; it does not stop
     * a value from being bound or set.
     */
    @ApiModelProperty(hidden = true)
    private String departmentCode;

    @ApiModelProperty(hidden = true)
    private Integer createUserId;

    /**
     * Unlike the device DTO, devType carries no range constraint here, so any Integer or null is
     * accepted.
     */
    @ApiModelProperty(value = "0:ipc，1:ivss，2:pss，3:dss")
    private Integer devType;

    @java.lang.SuppressWarnings("all")
    public String getSearchKey() {
        return this.searchKey;
    }

    @java.lang.SuppressWarnings("all")
    public String getDepartmentCode() {
        return this.departmentCode;
    }

    @java.lang.SuppressWarnings("all")
    public Integer getCreateUserId() {
        return this.createUserId;
    }

    @java.lang.SuppressWarnings("all")
    public Integer getDevType() {
        return this.devType;
    }

    @java.lang.SuppressWarnings("all")
    public void setSearchKey(final String searchKey) {
        this.searchKey = searchKey;
    }

    @java.lang.SuppressWarnings("all")
    public void setDepartmentCode(final String departmentCode) {
        this.departmentCode = departmentCode;
    }

    @java.lang.SuppressWarnings("all")
    public void setCreateUserId(final Integer createUserId) {
        this.createUserId = createUserId;
    }

    @java.lang.SuppressWarnings("all")
    public void setDevType(final Integer devType) {
        this.devType = devType;
    }

    /**
     * Stops at the first of the four fields that differs, and two nulls match. Nothing from
     * PageQueryDTO is compared, so two queries that differ only in inherited state are equal.
     */
    @Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof MonitorDeviceQueryDTO)) return false;
        final MonitorDeviceQueryDTO other = (MonitorDeviceQueryDTO) o;
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$searchKey = this.getSearchKey();
        final java.lang.Object other$searchKey = other.getSearchKey();
        if (this$searchKey == null ? other$searchKey != null : !this$searchKey.equals(other$searchKey)) return false;
        final java.lang.Object this$departmentCode = this.getDepartmentCode();
        final java.lang.Object other$departmentCode = other.getDepartmentCode();
        if (this$departmentCode == null ? other$departmentCode != null : !this$departmentCode.equals(other$departmentCode))
            return false;
        final java.lang.Object this$createUserId = this.getCreateUserId();
        final java.lang.Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        final java.lang.Object this$devType = this.getDevType();
        final java.lang.Object other$devType = other.getDevType();
        if (this$devType == null ? other$devType != null : !this$devType.equals(other$devType)) return false;
        return true;
    }

    /**
     * Overrides the canEqual declared by PageQueryDTO, so only MonitorDeviceQueryDTO instances, or
     * subclasses that keep this version, can be equal.
     */
    @Override
    @java.lang.SuppressWarnings("all")
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof MonitorDeviceQueryDTO;
    }

    /**
     * With only devType = 1 set, the steps are 1 * 59 + 43 = 102, 102 * 59 + 43 = 6061, 6061 * 59
     * + 43 = 357642, then 357642 * 59 + 1 = 21100879, since Integer.hashCode returns the value
     * itself.
     */
    @Override
    @java.lang.SuppressWarnings("all")
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $searchKey = this.getSearchKey();
        result = result * PRIME + ($searchKey == null ? 43 : $searchKey.hashCode());
        final java.lang.Object $departmentCode = this.getDepartmentCode();
        result = result * PRIME + ($departmentCode == null ? 43 : $departmentCode.hashCode());
        final java.lang.Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        final java.lang.Object $devType = this.getDevType();
        result = result * PRIME + ($devType == null ? 43 : $devType.hashCode());
        return result;
    }

    /**
     * Includes the hidden fields departmentCode and createUserId but no inherited state.
     */
    @Override
    @java.lang.SuppressWarnings("all")
    public java.lang.String toString() {
        return "MonitorDeviceQueryDTO(searchKey=" + this.getSearchKey() + ", departmentCode=" + this.getDepartmentCode() + ", createUserId=" + this.getCreateUserId() + ", devType=" + this.getDevType() + ")";
    }
}
