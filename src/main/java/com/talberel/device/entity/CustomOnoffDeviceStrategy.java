/*
 * Holds one custom power-on and power-off schedule as two time strings, documented for Swagger
 * with date-time examples, and gives it value semantics through equals and hashCode over both
 * fields. The strings are stored exactly as set, with no parsing or format check in this class.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 自定义开关机计划类
 */
@ApiModel("自定义开关机策略")
public class CustomOnoffDeviceStrategy {

    @ApiModelProperty(value = "开机时间", name = "turnOnTime", required = false, example = "2020-06-12 10:30:10")
    private String turnOnTime;

    @ApiModelProperty(value = "关机时间", name = "turnOffTime", required = false, example = "2020-06-15 10:30:10")
    private String turnOffTime;

    public String getTurnOnTime() {
        return this.turnOnTime;
    }

    public String getTurnOffTime() {
        return this.turnOffTime;
    }

    public void setTurnOnTime(final String turnOnTime) {
        this.turnOnTime = turnOnTime;
    }

    public void setTurnOffTime(final String turnOffTime) {
        this.turnOffTime = turnOffTime;
    }

    /**
     * Equal only when both times match by null-safe string equals. canEqual is asked from the
     * other side, so a subclass that narrows it stays unequal in both directions.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomOnoffDeviceStrategy)) return false;
        final CustomOnoffDeviceStrategy other = (CustomOnoffDeviceStrategy) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$turnOnTime = this.getTurnOnTime();
        final Object other$turnOnTime = other.getTurnOnTime();
        if (this$turnOnTime == null ? other$turnOnTime != null : !this$turnOnTime.equals(other$turnOnTime))
            return false;
        final Object this$turnOffTime = this.getTurnOffTime();
        final Object other$turnOffTime = other.getTurnOffTime();
        if (this$turnOffTime == null ? other$turnOffTime != null : !this$turnOffTime.equals(other$turnOffTime))
            return false;
        return true;
    }

    /**
     * Overriding this in a subclass lets equals refuse comparisons with plain
     * CustomOnoffDeviceStrategy instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CustomOnoffDeviceStrategy;
    }

    /**
     * Combines the two time strings the same way equals compares them. It starts at 1, multiplies
     * by 59 and adds the field hash, or 43 for null. With both times null the result is 1*59+43 =
     * 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $turnOnTime = this.getTurnOnTime();
        result = result * PRIME + ($turnOnTime == null ? 43 : $turnOnTime.hashCode());
        final Object $turnOffTime = this.getTurnOffTime();
        result = result * PRIME + ($turnOffTime == null ? 43 : $turnOffTime.hashCode());
        return result;
    }

    /**
     * A null time prints as the word null.
     */
    public String toString() {
        return "CustomOnoffDeviceStrategy(turnOnTime=" + this.getTurnOnTime() + ", turnOffTime=" + this.getTurnOffTime() + ")";
    }
}
