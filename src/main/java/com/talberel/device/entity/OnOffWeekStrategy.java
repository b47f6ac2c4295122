/*
 * Describes a weekly on/off plan as an on time, an off time and a string naming the days of the
 * week it applies to. None of the three is parsed here: they are stored, compared, hashed and
 * printed as the raw strings the caller supplied.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "周计划开关机策略")
public class OnOffWeekStrategy {

    @ApiModelProperty(value = "开机时间", name = "turnOnTime", required = false, example = "2020-06-12 10:30:10")
    private String turnOnTime;

    @ApiModelProperty(value = "关机时间", name = "turnOffTime", required = false, example = "2020-06-15 10:30:10")
    private String turnOffTime;

    /**
     * Days are held as one string rather than a collection, and nothing here splits it or checks
     * it against the 0 to 6 range the annotation describes.
     */
    @ApiModelProperty(value = "每周的哪一天，如：周一、周二等,取值范围[0,1,2,3,4,5,6]", name = "day", required = false, example = "0,1,2,3,4,5,6")
    private String day;

    public String getTurnOnTime() {
        return turnOnTime;
    }

    public String getTurnOffTime() {
        return turnOffTime;
    }

    public String getDay() {
        return day;
    }

    public void setTurnOnTime(String turnOnTime) {
        this.turnOnTime = turnOnTime;
    }

    public void setTurnOffTime(String turnOffTime) {
        this.turnOffTime = turnOffTime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * The day string is compared whole, so the same days in another order, such as 0,1 against
     * 1,0, or with extra spaces, make two plans unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OnOffWeekStrategy)) return false;
        final OnOffWeekStrategy other = (OnOffWeekStrategy) o;
        if (!other.canEqual(this)) return false;
        final Object this$turnOnTime = this.getTurnOnTime();
        final Object other$turnOnTime = other.getTurnOnTime();
        if (this$turnOnTime == null ? other$turnOnTime != null : !this$turnOnTime.equals(other$turnOnTime))
            return false;
        final Object this$turnOffTime = this.getTurnOffTime();
        final Object other$turnOffTime = other.getTurnOffTime();
        if (this$turnOffTime == null ? other$turnOffTime != null : !this$turnOffTime.equals(other$turnOffTime))
            return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof OnOffWeekStrategy;
    }

    /**
     * Each of the three strings feeds the running value in declared order as result*59 plus its
     * hash, with 43 standing for null, so swapping the on and off times generally changes the
     * hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $turnOnTime = this.getTurnOnTime();
        result = result * PRIME + ($turnOnTime == null ? 43 : $turnOnTime.hashCode());
        final Object $turnOffTime = this.getTurnOffTime();
        result = result * PRIME + ($turnOffTime == null ? 43 : $turnOffTime.hashCode());
        final Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        return result;
    }

    public String toString() {
        return "OnOffWeekStrategy(turnOnTime=" + this.getTurnOnTime() + ", turnOffTime=" + this.getTurnOffTime() + ", day=" + this.getDay() + ")";
    }
}
