/*
 * Describes one time interval of a schedule: an interval id, begin and end times of day as text,
 * and the programs to play in it. Times are plain strings in the documented HH:mm:ss form; nothing
 * here parses them or checks that the end follows the begin. Equality and hashing cover all four
 * fields, with the program list compared element by element in order.
 */
package com.talberel.play.dto;

import com.talberel.play.dto.program.ProgramPlanDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("时间DTO")
public class TimeProgramDTO {
    @ApiModelProperty(value = "时段编号",example = "1000")
    private String intervalId;

    /**
     * Kept as text, so equals compares characters: 09:30:00 and 9:30:00 are different values
     * though they name the same time. For zero-padded HH:mm:ss strings, String.compareTo orders
     * them the same way as the times.
     */
    @ApiModelProperty(value = "开始时间",example = "09:30:00")
    private String beginTime;

    @ApiModelProperty(value = "结束时间",example = "10:30:00")
    private String endTime;

    /**
     * Held by reference; the getter returns the same list, so edits through it change this DTO and
     * its hash.
     */
    @ApiModelProperty(value = "节目编号列表",example = "[{\"programId\":\"1000\",\"programName\":\"示例智能机\"}]")
    private List<ProgramPlanDTO> programList;

    public String getIntervalId() {
        return intervalId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<ProgramPlanDTO> getProgramList() {
        return programList;
    }

    public void setIntervalId(String intervalId) {
        this.intervalId = intervalId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setProgramList(List<ProgramPlanDTO> programList) {
        this.programList = programList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TimeProgramDTO)) return false;
        final TimeProgramDTO other = (TimeProgramDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$intervalId = this.getIntervalId();
        final Object other$intervalId = other.getIntervalId();
        if (this$intervalId == null ? other$intervalId != null : !this$intervalId.equals(other$intervalId))
            return false;
        final Object this$beginTime = this.getBeginTime();
        final Object other$beginTime = other.getBeginTime();
        if (this$beginTime == null ? other$beginTime != null : !this$beginTime.equals(other$beginTime)) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        // Order matters here: the same programs listed in another order make two intervals
        // unequal.
        final Object this$programList = this.getProgramList();
        final Object other$programList = other.getProgramList();
        if (this$programList == null ? other$programList != null : !this$programList.equals(other$programList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TimeProgramDTO;
    }

    @Override
    public int hashCode() {
        // With all four fields null the hash is 21100921, reached through 1, 102, 6061, 357642,
        // 21100921 (multiply by 59, add 43 per null); a non-null field adds its own hash instead
        // of 43.
        final int PRIME = 59;
        int result = 1;
        final Object $intervalId = this.getIntervalId();
        result = result * PRIME + ($intervalId == null ? 43 : $intervalId.hashCode());
        final Object $beginTime = this.getBeginTime();
        result = result * PRIME + ($beginTime == null ? 43 : $beginTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $programList = this.getProgramList();
        result = result * PRIME + ($programList == null ? 43 : $programList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TimeProgramDTO(intervalId=" + this.getIntervalId() + ", beginTime=" + this.getBeginTime() + ", endTime=" + this.getEndTime() + ", programList=" + this.getProgramList() + ")";
    }
}
