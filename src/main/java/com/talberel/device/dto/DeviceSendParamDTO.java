/*
 * Serves as the base for commands sent to a terminal, holding the terminal's serial number and the
 * DAS service address and port alongside any payload a subclass adds. All three fields are marked
 * serialize = false for fastjson, so they travel with the object in Java but are left out when
 * fastjson serializes it. equals, hashCode and toString cover only these three fields.
 */
package com.talberel.device.dto;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("平台对接终端参数DTO")
public class DeviceSendParamDTO {

    @JSONField(serialize = false)
    @ApiModelProperty(value = "终端序列号", example = "")
    private String deviceId;

    @JSONField(serialize = false)
    @ApiModelProperty(value = "DAS服务IP地址", example = "")
    private String dasIP;

    /**
     * Integer, so an unset port stays null; there is no range check, so values outside 0 to 65535
     * are kept as given.
     */
    @JSONField(serialize = false)
    @ApiModelProperty(value = "DAS服务端口", example = "")
    private Integer dasPort;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDasIP() {
        return dasIP;
    }

    public Integer getDasPort() {
        return dasPort;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDasIP(String dasIP) {
        this.dasIP = dasIP;
    }

    public void setDasPort(Integer dasPort) {
        this.dasPort = dasPort;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceSendParamDTO)) return false;
        final DeviceSendParamDTO other = (DeviceSendParamDTO) o;
        // Asking the other object keeps equality symmetric with subclasses. For a
        // DeviceSendParamDTO p and a DeviceSendDeleteDTO d, p.equals(d) passes the instanceof
        // test, but d.canEqual(p) is false, so it returns false, just as d.equals(p) does.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$dasIP = this.getDasIP();
        final Object other$dasIP = other.getDasIP();
        if (this$dasIP == null ? other$dasIP != null : !this$dasIP.equals(other$dasIP)) return false;
        final Object this$dasPort = this.getDasPort();
        final Object other$dasPort = other.getDasPort();
        if (this$dasPort == null ? other$dasPort != null : !this$dasPort.equals(other$dasPort)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeviceSendParamDTO;
    }

    /**
     * With all three fields null: 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 = 357642.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $dasIP = this.getDasIP();
        result = result * PRIME + ($dasIP == null ? 43 : $dasIP.hashCode());
        final Object $dasPort = this.getDasPort();
        result = result * PRIME + ($dasPort == null ? 43 : $dasPort.hashCode());
        return result;
    }

    public String toString() {
        return "DeviceSendParamDTO(deviceId=" + this.getDeviceId() + ", dasIP=" + this.getDasIP() + ", dasPort=" + this.getDasPort() + ")";
    }
}
