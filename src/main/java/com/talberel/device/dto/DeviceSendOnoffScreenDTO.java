/*
 * Pairs a device id with a screen on/off strategy object for the platform to send. Per its
 * annotation, the strategy applies only to devices that support switching the screen, though
 * nothing here checks that. Both fields are optional, and equals, hashCode and toString read them
 * through the getters.
 */
package com.talberel.device.dto;

import com.talberel.device.entity.OnoffScreenStrategyInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("平台下发开关屏信息")
public class DeviceSendOnoffScreenDTO {

    @ApiModelProperty(value = "设备id,也是序列号", name = "deviceId", required = false)
    private String deviceId;             //设备id,也是序列号

    @ApiModelProperty(value = "开关屏策略(仅限于支持开关屏的设备)", name = "onOffScreenstrategy", required = false)
    private OnoffScreenStrategyInfo onOffScreenstrategy;   //开关屏策略(仅限于支持开关屏的设备)

    public String getDeviceId() {
        return deviceId;
    }

    public OnoffScreenStrategyInfo getOnOffScreenstrategy() {
        return onOffScreenstrategy;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Stores the reference it is given, so changing the strategy object after this call also
     * changes what this DTO compares, hashes and prints.
     */
    public void setOnOffScreenstrategy(OnoffScreenStrategyInfo onOffScreenstrategy) {
        this.onOffScreenstrategy = onOffScreenstrategy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceSendOnoffScreenDTO)) return false;
        final DeviceSendOnoffScreenDTO other = (DeviceSendOnoffScreenDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$onOffScreenstrategy = this.getOnOffScreenstrategy();
        final Object other$onOffScreenstrategy = other.getOnOffScreenstrategy();
        // Delegates to OnoffScreenStrategyInfo.equals, so that class decides what counts as a
        // matching strategy; both null counts as equal.
        if (this$onOffScreenstrategy == null ? other$onOffScreenstrategy != null : !this$onOffScreenstrategy.equals(other$onOffScreenstrategy))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeviceSendOnoffScreenDTO;
    }

    /**
     * Each field adds its hash, or 43 for null, to a running total multiplied by 59, so both null
     * gives 6061. If the strategy changes while this DTO sits in a HashSet or serves as a HashMap
     * key, its hash changes and lookups can miss it.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $onOffScreenstrategy = this.getOnOffScreenstrategy();
        result = result * PRIME + ($onOffScreenstrategy == null ? 43 : $onOffScreenstrategy.hashCode());
        return result;
    }

    public String toString() {
        return "DeviceSendOnoffScreenDTO(deviceId=" + this.getDeviceId() + ", onOffScreenstrategy=" + this.getOnOffScreenstrategy() + ")";
    }
}
