/*
 * Carries the input for a paged listing of one device's programs: a required device number and an
 * optional program type, plus the paging fields inherited from PageQueryDTO. equals, hashCode and
 * toString cover only the two fields declared here, so inherited paging values do not affect them.
 */
package com.talberel.play.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@ApiModel("终端设备节目查询DTO")
public class DeviceProgramQueryDTO extends PageQueryDTO {

    @ApiModelProperty(value = "设备编号,非设备序列号", example = "1000",required = true)
    @NotNull(message="设备编号不能为空")
    private Integer deviceId;

    /**
     * programType carries no constraint, so null and any integer pass validation; the description
     * lists codes 1 to 3.
     */
    @ApiModelProperty(value = "节目类型[1：节目，2：通知，3：字幕]", example = "1")
    private Integer programType;

    public Integer getDeviceId() {
        return deviceId;
    }

    public Integer getProgramType() {
        return programType;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceProgramQueryDTO)) return false;
        final DeviceProgramQueryDTO other = (DeviceProgramQueryDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$programType = this.getProgramType();
        final Object other$programType = other.getProgramType();
        if (this$programType == null ? other$programType != null : !this$programType.equals(other$programType))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeviceProgramQueryDTO;
    }

    /**
     * With deviceId 1000 and programType null, result is 1 * 59 + 1000 = 1059 and then 1059 * 59 +
     * 43 = 62524.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $programType = this.getProgramType();
        result = result * PRIME + ($programType == null ? 43 : $programType.hashCode());
        return result;
    }

    public String toString() {
        return "DeviceProgramQueryDTO(deviceId=" + this.getDeviceId() + ", programType=" + this.getProgramType() + ")";
    }
}
