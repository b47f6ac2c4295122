/*
 * Holds a target device id and a download bandwidth value for the platform to send to a device,
 * with Swagger annotations documenting both fields. equals and hashCode use both fields, so two
 * instances match only when the id and speed strings are identical or both null.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("平台下发下载宽带信息")
public class DeviceSendBoardBandDTO {

    @ApiModelProperty(value = "设备id,也是序列号", name = "deviceId", required = false)
    private String deviceId;             //设备id,也是序列号

    /**
     * Kept as text, such as the annotation's "10Mbps"; nothing here parses the number or unit, so
     * "10Mbps" and "10 Mbps" are different values.
     */
    @ApiModelProperty(value = "下载宽带", name = "downLoadSpeed", required = false, example = "10Mbps")
    private String downLoadSpeed;        //下载宽带

    public String getDeviceId() {
        return deviceId;
    }

    public String getDownLoadSpeed() {
        return downLoadSpeed;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDownLoadSpeed(String downLoadSpeed) {
        this.downLoadSpeed = downLoadSpeed;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceSendBoardBandDTO)) return false;
        final DeviceSendBoardBandDTO other = (DeviceSendBoardBandDTO) o;
        // Checked from the other side so that a subclass narrowing canEqual can refuse a base
        // instance.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$downLoadSpeed = this.getDownLoadSpeed();
        final Object other$downLoadSpeed = other.getDownLoadSpeed();
        if (this$downLoadSpeed == null ? other$downLoadSpeed != null : !this$downLoadSpeed.equals(other$downLoadSpeed))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeviceSendBoardBandDTO;
    }

    /**
     * Uses the same 59-multiplier fold as the other DTOs: with both fields null the result is
     * (1*59+43)*59+43 = 6061.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $downLoadSpeed = this.getDownLoadSpeed();
        result = result * PRIME + ($downLoadSpeed == null ? 43 : $downLoadSpeed.hashCode());
        return result;
    }

    public String toString() {
        return "DeviceSendBoardBandDTO(deviceId=" + this.getDeviceId() + ", downLoadSpeed=" + this.getDownLoadSpeed() + ")";
    }
}
