/*
 * Holds a custom schedule: a begin date and an end date kept as strings, and a list of
 * TimeProgramDTO slots. The Swagger example shows each slot as a begin time, an end time and a
 * list of program ids. Nothing here parses the dates or checks that the begin date comes before
 * the end date. equals, hashCode and toString all cover the same three fields.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("自定义时间类型DTO")
public class CustomTimeTypeDTO {

    /**
     * The dates are compared as plain strings, so two different spellings of the same day count as
     * different values in equals and hashCode.
     */
    @ApiModelProperty(value = "开始日期",example="2020-08-06")
    private String beginDate;

    @ApiModelProperty(value = "结束日期",example="2020-08-07")
    private String endDate;

    /**
     * The example is the JSON form of the list: one slot with a beginTime, an endTime and a
     * programIdList of string ids.
     */
    @ApiModelProperty(value = "自定义时间段",example="[{\"beginTime\":\"09:00:00\",\"endTime\":\"09:30:00\",\"programIdList\":[\"1000\",\"2000\",\"3000\"]}]")
    private List<TimeProgramDTO> timeList;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<TimeProgramDTO> getTimeList() {
        return timeList;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTimeList(List<TimeProgramDTO> timeList) {
        this.timeList = timeList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomTimeTypeDTO)) return false;
        final CustomTimeTypeDTO other = (CustomTimeTypeDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$beginDate = this.getBeginDate();
        final Object other$beginDate = other.getBeginDate();
        if (this$beginDate == null ? other$beginDate != null : !this$beginDate.equals(other$beginDate)) return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$timeList = this.getTimeList();
        final Object other$timeList = other.getTimeList();
        // The slot lists are compared in order through List.equals, so each TimeProgramDTO's own
        // equals decides whether two slots match.
        if (this$timeList == null ? other$timeList != null : !this$timeList.equals(other$timeList)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CustomTimeTypeDTO;
    }

    /**
     * With all three fields null, result goes 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061, then
     * 6061 * 59 + 43 = 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $beginDate = this.getBeginDate();
        result = result * PRIME + ($beginDate == null ? 43 : $beginDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $timeList = this.getTimeList();
        result = result * PRIME + ($timeList == null ? 43 : $timeList.hashCode());
        return result;
    }

    public String toString() {
        return "CustomTimeTypeDTO(beginDate=" + this.getBeginDate() + ", endDate=" + this.getEndDate() + ", timeList=" + this.getTimeList() + ")";
    }
}
