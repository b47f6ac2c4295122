/*
 * Describes one weekday of a play schedule: a weekDay number and a list of AppPlayPeriod entries.
 * The class also extends AppPlayPeriod itself. equals, hashCode and toString use only the two
 * fields declared here, so inherited AppPlayPeriod state has no effect on comparison, hashing or
 * the printed text.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("时间DTO")
public class AppPlayTimeDTO extends AppPlayPeriod {

    /**
     * Both fields here are hidden from the Swagger model, so neither appears in the documented
     * shape, but both are still stored and compared.
     */
    @ApiModelProperty(value = "星期",example="2",hidden = true)
    private Integer weekDay;

    @ApiModelProperty(value = "具体起止时间",hidden = true)
    private List<AppPlayPeriod> appPlayPeriodList;

    public Integer getWeekDay() {
        return weekDay;
    }

    public List<AppPlayPeriod> getAppPlayPeriodList() {
        return appPlayPeriodList;
    }

    public void setWeekDay(Integer weekDay) {
        this.weekDay = weekDay;
    }

    public void setAppPlayPeriodList(List<AppPlayPeriod> appPlayPeriodList) {
        this.appPlayPeriodList = appPlayPeriodList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppPlayTimeDTO)) return false;
        final AppPlayTimeDTO other = (AppPlayTimeDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$weekDay = this.getWeekDay();
        final Object other$weekDay = other.getWeekDay();
        if (this$weekDay == null ? other$weekDay != null : !this$weekDay.equals(other$weekDay)) return false;
        // The period lists are compared with List.equals, which goes element by element in order
        // and relies on AppPlayPeriod's own equals for each entry.
        final Object this$appPlayPeriodList = this.getAppPlayPeriodList();
        final Object other$appPlayPeriodList = other.getAppPlayPeriodList();
        if (this$appPlayPeriodList == null ? other$appPlayPeriodList != null : !this$appPlayPeriodList.equals(other$appPlayPeriodList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof AppPlayTimeDTO;
    }

    /**
     * With both fields null, result is 1 * 59 + 43 = 102 and then 102 * 59 + 43 = 6061. Any two
     * objects with matching weekDay and period list get the same hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $weekDay = this.getWeekDay();
        result = result * PRIME + ($weekDay == null ? 43 : $weekDay.hashCode());
        final Object $appPlayPeriodList = this.getAppPlayPeriodList();
        result = result * PRIME + ($appPlayPeriodList == null ? 43 : $appPlayPeriodList.hashCode());
        return result;
    }

    public String toString() {
        return "AppPlayTimeDTO(weekDay=" + this.getWeekDay() + ", appPlayPeriodList=" + this.getAppPlayPeriodList() + ")";
    }
}
