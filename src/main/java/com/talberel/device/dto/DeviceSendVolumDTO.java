/*
 * Pairs a device id with a list of volume entries for the platform to send to a device, with
 * Swagger annotations for both fields. The list is kept by reference as given, and may be null or
 * empty. equals and hashCode use List.equals and List.hashCode, so element order matters.
 */
package com.talberel.device.dto;

import com.talberel.device.entity.VolumeInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("平台下发音量信息")
public class DeviceSendVolumDTO {

    @ApiModelProperty(value = "设备id,也是序列号", name = "deviceId", required = false)
    private String deviceId;                        //设备id,也是序列号

    @ApiModelProperty(value = "音量信息", name = "volumeInfo", required = false)
    private List<VolumeInfo> volumeInfo;    //音量列表


    public String getDeviceId() {
        return deviceId;
    }

    public List<VolumeInfo> getVolumeInfo() {
        return volumeInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVolumeInfo(List<VolumeInfo> volumeInfo) {
        this.volumeInfo = volumeInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceSendVolumDTO)) return false;
        final DeviceSendVolumDTO other = (DeviceSendVolumDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$volumeInfo = this.getVolumeInfo();
        final Object other$volumeInfo = other.getVolumeInfo();
        // Two lists match only if they hold equal VolumeInfo elements in the same order; a null
        // list and an empty list are not equal.
        if (this$volumeInfo == null ? other$volumeInfo != null : !this$volumeInfo.equals(other$volumeInfo))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeviceSendVolumDTO;
    }

    /**
     * An empty list hashes to 1, so a null id with an empty list gives (1*59+43)*59+1 = 6019,
     * while a null id with a null list gives 6061.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $volumeInfo = this.getVolumeInfo();
        result = result * PRIME + ($volumeInfo == null ? 43 : $volumeInfo.hashCode());
        return result;
    }

    public String toString() {
        return "DeviceSendVolumDTO(deviceId=" + this.getDeviceId() + ", volumeInfo=" + this.getVolumeInfo() + ")";
    }
}
