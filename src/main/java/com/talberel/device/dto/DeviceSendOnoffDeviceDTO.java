/*
 * Pairs a device id with an on/off strategy object for the platform to send to a device, with
 * Swagger annotations documenting both fields. The setter stores the strategy by reference, so
 * changes made to that object afterwards show through this DTO. For that field, equals and
 * hashCode delegate to OnoffDeviceStrategyInfo's own methods.
 */
package com.talberel.device.dto;

import com.talberel.device.entity.OnoffDeviceStrategyInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("平台下发开关机信息")
public class DeviceSendOnoffDeviceDTO {

    @ApiModelProperty(value = "设备id,也是序列号", name = "deviceId", required = false)
    private String deviceId;            //设备id,也是序列号

    @ApiModelProperty(value = "开关机策略", name = "onOffDevicestrategy", required = false)
    private OnoffDeviceStrategyInfo onOffDevicestrategy;   //开关机策略

    public String getDeviceId() {
        return deviceId;
    }

    public OnoffDeviceStrategyInfo getOnOffDevicestrategy() {
        return onOffDevicestrategy;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOnOffDevicestrategy(OnoffDeviceStrategyInfo onOffDevicestrategy) {
        this.onOffDevicestrategy = onOffDevicestrategy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceSendOnoffDeviceDTO)) return false;
        final DeviceSendOnoffDeviceDTO other = (DeviceSendOnoffDeviceDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$onOffDevicestrategy = this.getOnOffDevicestrategy();
        final Object other$onOffDevicestrategy = other.getOnOffDevicestrategy();
        // A null strategy on both sides counts as equal; otherwise the result comes from
        // OnoffDeviceStrategyInfo.equals, which falls back to identity if that class does not
        // override it.
        if (this$onOffDevicestrategy == null ? other$onOffDevicestrategy != null : !this$onOffDevicestrategy.equals(other$onOffDevicestrategy))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeviceSendOnoffDeviceDTO;
    }

    /**
     * A two-field fold with multiplier 59 and 43 for null: a null id and a null strategy give
     * (1*59+43)*59+43 = 6061.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $onOffDevicestrategy = this.getOnOffDevicestrategy();
        result = result * PRIME + ($onOffDevicestrategy == null ? 43 : $onOffDevicestrategy.hashCode());
        return result;
    }

    /**
     * Embeds the strategy's own toString output as is.
     */
    public String toString() {
        return "DeviceSendOnoffDeviceDTO(deviceId=" + this.getDeviceId() + ", onOffDevicestrategy=" + this.getOnOffDevicestrategy() + ")";
    }
}
