/*
 * Holds a screen's on/off strategies in the same shape as the device strategy class: a list of
 * custom entries and a list of weekly entries, each with an enabled flag. Defaults are two empty
 * lists and two false flags, so an untouched instance has no strategies and both kinds disabled.
 * All fields can be replaced through setters, including with null, and equality, hashing and text
 * output work over the four fields in declared order.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "开关屏策略信息")
public class OnoffScreenStrategyInfo {

    /**
     * The element type here is CustomStrategy, and generic lists are invariant, so a list typed
     * for the device strategy entries cannot be passed to this field's setter.
     */
    @ApiModelProperty(value = "自定义开关屏策略", name = "custom", required = false)
    private List<CustomStrategy> custom = new ArrayList<>();

    @ApiModelProperty(value = "周计划开关屏策略", name = "week", required = false)
    private List<WeekStrategy> week = new ArrayList<>();

    @ApiModelProperty(value = "自定义开关屏状态，1：启用，0：禁用", name = "customStatus", required = false)
    private Boolean customStatus=false;

    @ApiModelProperty(value = "周计划开关屏状态，1：启用，0：禁用", name = "weekStatus", required = false)
    private Boolean weekStatus=false;

    public List<CustomStrategy> getCustom() {
        return custom;
    }

    public List<WeekStrategy> getWeek() {
        return week;
    }

    public Boolean getCustomStatus() {
        return customStatus;
    }

    public Boolean getWeekStatus() {
        return weekStatus;
    }

    /**
     * Stores the given list itself; later changes the caller makes to that list show up here and
     * alter equality and hashing.
     */
    public void setCustom(List<CustomStrategy> custom) {
        this.custom = custom;
    }

    public void setWeek(List<WeekStrategy> week) {
        this.week = week;
    }

    public void setCustomStatus(Boolean customStatus) {
        this.customStatus = customStatus;
    }

    public void setWeekStatus(Boolean weekStatus) {
        this.weekStatus = weekStatus;
    }


    /**
     * Equal only when both lists hold equal entries in the same order and both flags match; a null
     * list never equals an empty one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OnoffScreenStrategyInfo)) return false;
        final OnoffScreenStrategyInfo other = (OnoffScreenStrategyInfo) o;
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
        return other instanceof OnoffScreenStrategyInfo;
    }

    /**
     * A default instance gives the same hash as a default device strategy object, 12400441,
     * because empty lists and false flags hash the same whatever the element type; equals still
     * keeps the two classes apart through its instanceof check.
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

         /**
          * Prints each list through its own toString, so entries appear in whatever form their
          * classes define.
          */
         public String toString() {
             return "OnoffScreenStrategyInfo(custom=" + this.getCustom() + ", week=" + this.getWeek() + ", customStatus=" + this.getCustomStatus() + ", weekStatus=" + this.getWeekStatus() + ")";
    }
}
