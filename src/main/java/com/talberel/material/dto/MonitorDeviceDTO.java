/*
 * Carries the details of a monitoring device for create and update requests: name, address and
 * port, login credentials, an organisation code, a registration code, a device type code and a
 * list of channel identifiers. Field constraints are checked only when a validator runs, and the
 * id check applies only when GroupUpdate is among the validated groups. equals, hashCode and
 * toString cover the ten fields declared here and none of the state inherited from KeyPairDTO.
 */
package com.talberel.material.dto;

import com.talberel.base.dto.KeyPairDTO;
import com.talberel.group.GroupUpdate;
import com.talberel.validation.annotation.IsIp;
import com.talberel.validation.annotation.StrVerification;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

/**
 * @ClassName: MonitorDeviceDTO
 * @Description: 新增监控设备的dto
 */
@ApiModel(value = "新增监控设备DTO")
public class MonitorDeviceDTO extends KeyPairDTO{
    @ApiModelProperty(value = "id")
    @Min(value = 1,groups = GroupUpdate.class)
    private Integer id;

    @ApiModelProperty(value = "设备名称")
    @NotBlank
    @StrVerification
    @Length(max = 50)
    private String devName;

    @ApiModelProperty(value = "设备ip")
    @NotBlank
    @IsIp
    private String devIp;

    @ApiModelProperty(value = "设备端口")
    @Min(1)
    private Long devPort;

    /**
     * loginName, loginPassword, departmentCode and registerCode carry no constraints, so null or
     * empty values pass validation unchanged.
     */
    @ApiModelProperty(value = "登录名称")
    private String loginName;

    @ApiModelProperty(value = "登录密码")
    private String loginPassword;

    @ApiModelProperty(value = "组织编码")
    private String departmentCode;

    @ApiModelProperty(value = "注册码")
    private String registerCode;

    @ApiModelProperty(value = "0:ipc，1:ivss，2:pss，3:dss")
    @Min(0)
    @Max(3)
    private Integer devType;

    /**
     * Package-private and without constraints, so code in the same package can read it directly,
     * and a null or empty list is accepted.
     */
    @ApiModelProperty(value = "监控设备通道号")
    List<String> channels;

    @java.lang.SuppressWarnings("all")
    public Integer getId() {
        return this.id;
    }

    @java.lang.SuppressWarnings("all")
    public String getDevName() {
        return this.devName;
    }

    @java.lang.SuppressWarnings("all")
    public String getDevIp() {
        return this.devIp;
    }

    @java.lang.SuppressWarnings("all")
    public Long getDevPort() {
        return this.devPort;
    }

    @java.lang.SuppressWarnings("all")
    public String getLoginName() {
        return this.loginName;
    }

    @java.lang.SuppressWarnings("all")
    public String getLoginPassword() {
        return this.loginPassword;
    }

    @java.lang.SuppressWarnings("all")
    public String getDepartmentCode() {
        return this.departmentCode;
    }

    @java.lang.SuppressWarnings("all")
    public String getRegisterCode() {
        return this.registerCode;
    }

    @java.lang.SuppressWarnings("all")
    public Integer getDevType() {
        return this.devType;
    }

    /**
     * Returns the stored list itself, so a caller that adds a channel changes this object and its
     * hash.
     */
    @java.lang.SuppressWarnings("all")
    public List<String> getChannels() {
        return this.channels;
    }

    @java.lang.SuppressWarnings("all")
    public void setId(final Integer id) {
        this.id = id;
    }

    @java.lang.SuppressWarnings("all")
    public void setDevName(final String devName) {
        this.devName = devName;
    }

    @java.lang.SuppressWarnings("all")
    public void setDevIp(final String devIp) {
        this.devIp = devIp;
    }

    @java.lang.SuppressWarnings("all")
    public void setDevPort(final Long devPort) {
        this.devPort = devPort;
    }

    @java.lang.SuppressWarnings("all")
    public void setLoginName(final String loginName) {
        this.loginName = loginName;
    }

    @java.lang.SuppressWarnings("all")
    public void setLoginPassword(final String loginPassword) {
        this.loginPassword = loginPassword;
    }

    @java.lang.SuppressWarnings("all")
    public void setDepartmentCode(final String departmentCode) {
        this.departmentCode = departmentCode;
    }

    @java.lang.SuppressWarnings("all")
    public void setRegisterCode(final String registerCode) {
        this.registerCode = registerCode;
    }

    @java.lang.SuppressWarnings("all")
    public void setDevType(final Integer devType) {
        this.devType = devType;
    }

    @java.lang.SuppressWarnings("all")
    public void setChannels(final List<String> channels) {
        this.channels = channels;
    }

    /**
     * Checks the ten fields declared here in order and stops at the first mismatch. It never calls
     * super.equals, so two devices that differ only in KeyPairDTO state still compare equal. The
     * canEqual call on the other side lets a subclass that overrides canEqual decline equality, so
     * a.equals(b) and b.equals(a) agree. channels is compared with List.equals, which is
     * order-sensitive.
     */
    @Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof MonitorDeviceDTO)) return false;
        final MonitorDeviceDTO other = (MonitorDeviceDTO) o;
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$id = this.getId();
        final java.lang.Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final java.lang.Object this$devName = this.getDevName();
        final java.lang.Object other$devName = other.getDevName();
        if (this$devName == null ? other$devName != null : !this$devName.equals(other$devName)) return false;
        final java.lang.Object this$devIp = this.getDevIp();
        final java.lang.Object other$devIp = other.getDevIp();
        if (this$devIp == null ? other$devIp != null : !this$devIp.equals(other$devIp)) return false;
        final java.lang.Object this$devPort = this.getDevPort();
        final java.lang.Object other$devPort = other.getDevPort();
        if (this$devPort == null ? other$devPort != null : !this$devPort.equals(other$devPort)) return false;
        final java.lang.Object this$loginName = this.getLoginName();
        final java.lang.Object other$loginName = other.getLoginName();
        if (this$loginName == null ? other$loginName != null : !this$loginName.equals(other$loginName)) return false;
        final java.lang.Object this$loginPassword = this.getLoginPassword();
        final java.lang.Object other$loginPassword = other.getLoginPassword();
        if (this$loginPassword == null ? other$loginPassword != null : !this$loginPassword.equals(other$loginPassword))
            return false;
        final java.lang.Object this$departmentCode = this.getDepartmentCode();
        final java.lang.Object other$departmentCode = other.getDepartmentCode();
        if (this$departmentCode == null ? other$departmentCode != null : !this$departmentCode.equals(other$departmentCode))
            return false;
        final java.lang.Object this$registerCode = this.getRegisterCode();
        final java.lang.Object other$registerCode = other.getRegisterCode();
        if (this$registerCode == null ? other$registerCode != null : !this$registerCode.equals(other$registerCode))
            return false;
        final java.lang.Object this$devType = this.getDevType();
        final java.lang.Object other$devType = other.getDevType();
        if (this$devType == null ? other$devType != null : !this$devType.equals(other$devType)) return false;
        final java.lang.Object this$channels = this.getChannels();
        final java.lang.Object other$channels = other.getChannels();
        if (this$channels == null ? other$channels != null : !this$channels.equals(other$channels)) return false;
        return true;
    }

    /**
     * Overrides the canEqual declared by KeyPairDTO and narrows it to MonitorDeviceDTO instances.
     */
    @Override
    @java.lang.SuppressWarnings("all")
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof MonitorDeviceDTO;
    }

    /**
     * Folds the same ten fields as equals using the multiply-by-59, add-hash-or-43 rule, and
     * leaves out inherited state just as equals does, so objects that compare equal hash equally.
     */
    @Override
    @java.lang.SuppressWarnings("all")
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final java.lang.Object $devName = this.getDevName();
        result = result * PRIME + ($devName == null ? 43 : $devName.hashCode());
        final java.lang.Object $devIp = this.getDevIp();
        result = result * PRIME + ($devIp == null ? 43 : $devIp.hashCode());
        final java.lang.Object $devPort = this.getDevPort();
        result = result * PRIME + ($devPort == null ? 43 : $devPort.hashCode());
        final java.lang.Object $loginName = this.getLoginName();
        result = result * PRIME + ($loginName == null ? 43 : $loginName.hashCode());
        final java.lang.Object $loginPassword = this.getLoginPassword();
        result = result * PRIME + ($loginPassword == null ? 43 : $loginPassword.hashCode());
        final java.lang.Object $departmentCode = this.getDepartmentCode();
        result = result * PRIME + ($departmentCode == null ? 43 : $departmentCode.hashCode());
        final java.lang.Object $registerCode = this.getRegisterCode();
        result = result * PRIME + ($registerCode == null ? 43 : $registerCode.hashCode());
        final java.lang.Object $devType = this.getDevType();
        result = result * PRIME + ($devType == null ? 43 : $devType.hashCode());
        final java.lang.Object $channels = this.getChannels();
        result = result * PRIME + ($channels == null ? 43 : $channels.hashCode());
        return result;
    }

    /**
     * Lists the ten fields in declaration order, loginPassword included, and prints null for unset
     * ones; inherited state does not appear.
     */
    @Override
    @java.lang.SuppressWarnings("all")
    public java.lang.String toString() {
        return "MonitorDeviceDTO(id=" + this.getId() + ", devName=" + this.getDevName() + ", devIp=" + this.getDevIp() + ", devPort=" + this.getDevPort() + ", loginName=" + this.getLoginName() + ", loginPassword=" + this.getLoginPassword() + ", departmentCode=" + this.getDepartmentCode() + ", registerCode=" + this.getRegisterCode() + ", devType=" + this.getDevType() + ", channels=" + this.getChannels() + ")";
    }
}
