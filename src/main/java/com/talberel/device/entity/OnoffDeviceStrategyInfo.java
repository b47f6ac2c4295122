/*
 * Holds a device's power on/off strategies as two lists, custom entries and weekly entries, each
 * paired with a flag saying whether that kind is enabled. A fresh instance starts with both lists
 * empty and both flags false, so reading it before any setter runs yields no strategies and
 * nothing enabled rather than nulls. Setters replace the lists and flags wholesale and accept
 * null, which comparison and hashing handle as a value of its own.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "开关机策略信息")
public class OnoffDeviceStrategyInfo {

    /**
     * Starting as an empty list lets callers add to it or iterate it without a null check, as long
     * as nothing has set it to null.
     */
    @ApiModelProperty(value = "自定义开关机策略", name = "custom", required = false)
    private List<CustomOnoffDeviceStrategy> custom = new ArrayList<>();

    @ApiModelProperty(value = "周计划开关机策略", name = "week", required = false)
    private List<WeekOnoffDeviceStrategy> week = new ArrayList<>();

    /**
     * Defaults to false, so a new instance reports custom strategies as disabled until a caller
     * sets it; the wrapper type still lets null in through the setter.
     */
    @ApiModelProperty(value = "自定义开关机状态，1：启用，0：禁用", name = "customStatus", required = false)
    private Boolean customStatus=false;

    @ApiModelProperty(value = "周计划开关机状态，1：启用，0：禁用", name = "weekStatus", required = false)
    private Boolean weekStatus=false;

    public List<CustomOnoffDeviceStrategy> getCustom() {
        return custom;
    }

    public List<WeekOnoffDeviceStrategy> getWeek() {
        return week;
    }

    public Boolean getCustomStatus() {
        return customStatus;
    }

    public Boolean getWeekStatus() {
        return weekStatus;
    }

    public void setCustom(List<CustomOnoffDeviceStrategy> custom) {
        this.custom = custom;
    }

    public void setWeek(List<WeekOnoffDeviceStrategy> week) {
        this.week = week;
    }

    public void setCustomStatus(Boolean customStatus) {
        this.customStatus = customStatus;
    }

    public void setWeekStatus(Boolean weekStatus) {
        this.weekStatus = weekStatus;
    }


    /**
     * Lists compare entry by entry in order using the entries' own equals, so two instances with
     * the same entries in a different order differ; both enabled flags must match too.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OnoffDeviceStrategyInfo)) return false;
        final OnoffDeviceStrategyInfo other = (OnoffDeviceStrategyInfo) o;
        if (!other.canEqual(this)) return false;
        final Object this$custom = this.getCustom();
        final Object other$custom = other.getCustom();
        if (this$custom == null ? other$custom != null : !this$custom.equals(other$custom)) return false;
        final Object this$week = this.getWeek();
        final Object other$week = other.getWeek();
        if (this$week == null ? other$week != null : !this$week.equals(other$week)) return false;
        final Object this$customStatus = this.getCustomStatus();
        final Object other$customStatus = other.getCustomStatus();
        if (this$customStatus == null ? other$customStatus != null : !this$customStatus.equals(other$customStatus))
            return false;
        final Object this$weekStatus = this.getWeekStatus();
        final Object other$weekStatus = other.getWeekStatus();
        if (this$weekStatus == null ? other$weekStatus != null : !this$weekStatus.equals(other$weekStatus))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof OnoffDeviceStrategyInfo;
    }

    /**
     * Two fresh instances hash alike: each empty list adds 1 and each false adds 1237, giving
     * 1*59+1 = 60, then 60*59+1 = 3541, then 3541*59+1237 = 210156, and finally 210156*59+1237 =
     * 12400441.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $custom = this.getCustom();
        result = result * PRIME + ($custom == null ? 43 : $custom.hashCode());
        final Object $week = this.getWeek();
        result = result * PRIME + ($week == null ? 43 : $week.hashCode());
        final Object $customStatus = this.getCustomStatus();
        result = result * PRIME + ($customStatus == null ? 43 : $customStatus.hashCode());
        final Object $weekStatus = this.getWeekStatus();
        result = result * PRIME + ($weekStatus == null ? 43 : $weekStatus.hashCode());
        return result;
    }

    public String toString() {
        return "OnoffDeviceStrategyInfo(custom=" + this.getCustom() + ", week=" + this.getWeek() + ", customStatus=" + this.getCustomStatus() + ", weekStatus=" + this.getWeekStatus() + ")";
    }
}
