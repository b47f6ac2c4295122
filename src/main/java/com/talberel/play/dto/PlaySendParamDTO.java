/*
 * Holds the connection target for one terminal: its serial number plus the DAS host address and
 * port, with getters, setters and value-based equality. Each field is excluded from fastjson
 * output, so serializing an instance with fastjson writes none of these three values, while
 * equals, hashCode and toString still use all three.
 */
package com.talberel.play.dto;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("平台对接终端参数DTO")
public class PlaySendParamDTO {

    /**
     * fastjson skips this field when writing JSON because of serialize = false; reading JSON into
     * the field is not affected by that flag.
     */
    @ApiModelProperty(value = "终端序列号",example = "")
    @JSONField(serialize = false)
    private String deviceId;

    @ApiModelProperty(value = "DAS服务IP地址",example = "")
    @JSONField(serialize = false)
    private String dasIP;

    /**
     * Boxed, so an unset port stays null rather than 0, and equals and hashCode treat null as its
     * own value.
     */
    @ApiModelProperty(value = "DAS服务端口",example = "")
    @JSONField(serialize = false)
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
        if (!(o instanceof PlaySendParamDTO)) return false;
        final PlaySendParamDTO other = (PlaySendParamDTO) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass narrows
        // canEqual to reject plain PlaySendParamDTO instances.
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
        return other instanceof PlaySendParamDTO;
    }

    @Override
    public int hashCode() {
        // With all three fields null the result is ((1*59+43)*59+43)*59+43 = 357642; 43 is added
        // for each null field, so nulls still shift the hash.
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

    @Override
    public String toString() {
        return "PlaySendParamDTO(deviceId=" + this.getDeviceId() + ", dasIP=" + this.getDasIP() + ", dasPort=" + this.getDasPort() + ")";
    }
}
