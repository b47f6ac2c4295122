/*
 * Carries one custom power-on/power-off entry as a pair of time strings. The strings are kept as
 * given, never parsed or checked for order, so either may be null or any text, and equality,
 * hashing and text output treat them as plain strings.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "自定义开关机策略")
public class OnOffCustomStrategy {

    @ApiModelProperty(value = "开机时间", name = "turnOnTime", required = false, example = "2020-06-12 10:30:10")
    private String turnOnTime;

    @ApiModelProperty(value = "关机时间", name = "turnOffTime", required = false, example = "2020-06-15 10:30:10")
    private String turnOffTime;

    public String getTurnOnTime() {
        return turnOnTime;
    }

    public String getTurnOffTime() {
        return turnOffTime;
    }

    public void setTurnOnTime(String turnOnTime) {
        this.turnOnTime = turnOnTime;
    }

    public void setTurnOffTime(String turnOffTime) {
        this.turnOffTime = turnOffTime;
    }


    /**
     * Times match only as exact strings, so the same moment written with different spacing or
     * precision counts as different; two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OnOffCustomStrategy)) return false;
        final OnOffCustomStrategy other = (OnOffCustomStrategy) o;
        if (!other.canEqual(this)) return false;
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
     * Returning true for any instance of this type lets equals accept subclasses unless they
     * override this.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OnOffCustomStrategy;
    }

    @Override
    public int hashCode() {
        // With both times null the result is 1*59+43 = 102, then 102*59+43 = 6061; swapping the on
        // and off strings generally changes the hash because the on time is folded in first.
        final int PRIME = 59;
        int result = 1;
        final Object $turnOnTime = this.getTurnOnTime();
        result = result * PRIME + ($turnOnTime == null ? 43 : $turnOnTime.hashCode());
        final Object $turnOffTime = this.getTurnOffTime();
        result = result * PRIME + ($turnOffTime == null ? 43 : $turnOffTime.hashCode());
        return result;
    }

    public String toString() {
        return "OnOffCustomStrategy(turnOnTime=" + this.getTurnOnTime() + ", turnOffTime=" + this.getTurnOffTime() + ")";
    }
}
