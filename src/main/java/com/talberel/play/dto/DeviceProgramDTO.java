/*
 * Represents one row of a device's program listing: the device number, the program's id, name,
 * type and content, the plan id and name it comes from, the play type, a start time and a
 * duration. Program and plan ids are strings, while the device number and the two type codes are
 * Integer. The ten fields are set independently through setters, and equals, hashCode and toString
 * each cover all ten in declaration order.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel("查询终端节目列表分页DTO")
public class DeviceProgramDTO {

    @ApiModelProperty(value = "设备编号",example = "1000")
    private Integer deivceId;

    @ApiModelProperty(value = "节目编号",example = "1000")
    private String programId;

    @ApiModelProperty(value = "节目名称",example = "1000")
    private String programName;

    /**
     * programType and playType are plain Integer codes with no range check here, so any value,
     * including null, is stored and compared as given.
     */
    @ApiModelProperty(value = "节目类型[1：节目，2：通知，3：字幕]",example = "1000")
    private Integer programType;

    @ApiModelProperty(value = "节目内容",example = "节目内容")
    private String programContent;

    @ApiModelProperty(value = "计划编号",example = "1000")
    private String playPlanId;

    @ApiModelProperty(value = "计划名称",example = "1000")
    private String playPlanName;

    @ApiModelProperty(value = "播放类型[1：计划，2：插播]",example = "1000")
    private Integer playType;

    /**
     * playStartTime and playDuration are both java.util.Date, which is mutable. The getters and
     * setters pass the same instance in and out, so changing a returned Date also changes this
     * object and its hash.
     */
    @ApiModelProperty(value = "播放开始时间",example = "10:30")
    private Date playStartTime;

    @ApiModelProperty(value = "播放时长",example = "01:20:00")
    private Date playDuration;

    public Integer getDeivceId() {
        return deivceId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public Integer getProgramType() {
        return programType;
    }

    public String getProgramContent() {
        return programContent;
    }

    public String getPlayPlanId() {
        return playPlanId;
    }

    public String getPlayPlanName() {
        return playPlanName;
    }

    public Integer getPlayType() {
        return playType;
    }

    public Date getPlayStartTime() {
        return playStartTime;
    }

    public Date getPlayDuration() {
        return playDuration;
    }

    public void setDeivceId(Integer deivceId) {
        this.deivceId = deivceId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    public void setProgramContent(String programContent) {
        this.programContent = programContent;
    }

    public void setPlayPlanId(String playPlanId) {
        this.playPlanId = playPlanId;
    }

    public void setPlayPlanName(String playPlanName) {
        this.playPlanName = playPlanName;
    }

    public void setPlayType(Integer playType) {
        this.playType = playType;
    }

    public void setPlayStartTime(Date playStartTime) {
        this.playStartTime = playStartTime;
    }

    public void setPlayDuration(Date playDuration) {
        this.playDuration = playDuration;
    }

    /**
     * Equal only when all ten fields match, with two nulls counting as a match and a null against
     * a non-null failing. Fields are checked in declaration order, and the first mismatch returns
     * false without reading the rest.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceProgramDTO)) return false;
        final DeviceProgramDTO other = (DeviceProgramDTO) o;
        // Consulting the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deivceId = this.getDeivceId();
        final Object other$deivceId = other.getDeivceId();
        if (this$deivceId == null ? other$deivceId != null : !this$deivceId.equals(other$deivceId)) return false;
        final Object this$programId = this.getProgramId();
        final Object other$programId = other.getProgramId();
        if (this$programId == null ? other$programId != null : !this$programId.equals(other$programId)) return false;
        final Object this$programName = this.getProgramName();
        final Object other$programName = other.getProgramName();
        if (this$programName == null ? other$programName != null : !this$programName.equals(other$programName))
            return false;
        final Object this$programType = this.getProgramType();
        final Object other$programType = other.getProgramType();
        if (this$programType == null ? other$programType != null : !this$programType.equals(other$programType))
            return false;
        final Object this$programContent = this.getProgramContent();
        final Object other$programContent = other.getProgramContent();
        if (this$programContent == null ? other$programContent != null : !this$programContent.equals(other$programContent))
            return false;
        final Object this$playPlanId = this.getPlayPlanId();
        final Object other$playPlanId = other.getPlayPlanId();
        if (this$playPlanId == null ? other$playPlanId != null : !this$playPlanId.equals(other$playPlanId))
            return false;
        final Object this$playPlanName = this.getPlayPlanName();
        final Object other$playPlanName = other.getPlayPlanName();
        if (this$playPlanName == null ? other$playPlanName != null : !this$playPlanName.equals(other$playPlanName))
            return false;
        final Object this$playType = this.getPlayType();
        final Object other$playType = other.getPlayType();
        if (this$playType == null ? other$playType != null : !this$playType.equals(other$playType)) return false;
        // Date.equals compares the millisecond values, so two distinct Date objects for the same
        // instant are equal here.
        final Object this$playStartTime = this.getPlayStartTime();
        final Object other$playStartTime = other.getPlayStartTime();
        if (this$playStartTime == null ? other$playStartTime != null : !this$playStartTime.equals(other$playStartTime))
            return false;
        final Object this$playDuration = this.getPlayDuration();
        final Object other$playDuration = other.getPlayDuration();
        if (this$playDuration == null ? other$playDuration != null : !this$playDuration.equals(other$playDuration))
            return false;
        return true;
    }

    /**
     * True for this class and for any subclass that does not override it; equals relies on this
     * for its symmetry check.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DeviceProgramDTO;
    }

    /**
     * Folds the ten fields as result * 59 + fieldHash, with 43 for null. For example, with
     * deivceId 1 and every other field null, the first step is 1 * 59 + 1 = 60 and the second is
     * 60 * 59 + 43 = 3583. Later steps may overflow int and wrap, which is acceptable for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deivceId = this.getDeivceId();
        result = result * PRIME + ($deivceId == null ? 43 : $deivceId.hashCode());
        final Object $programId = this.getProgramId();
        result = result * PRIME + ($programId == null ? 43 : $programId.hashCode());
        final Object $programName = this.getProgramName();
        result = result * PRIME + ($programName == null ? 43 : $programName.hashCode());
        final Object $programType = this.getProgramType();
        result = result * PRIME + ($programType == null ? 43 : $programType.hashCode());
        final Object $programContent = this.getProgramContent();
        result = result * PRIME + ($programContent == null ? 43 : $programContent.hashCode());
        final Object $playPlanId = this.getPlayPlanId();
        result = result * PRIME + ($playPlanId == null ? 43 : $playPlanId.hashCode());
        final Object $playPlanName = this.getPlayPlanName();
        result = result * PRIME + ($playPlanName == null ? 43 : $playPlanName.hashCode());
        final Object $playType = this.getPlayType();
        result = result * PRIME + ($playType == null ? 43 : $playType.hashCode());
        final Object $playStartTime = this.getPlayStartTime();
        result = result * PRIME + ($playStartTime == null ? 43 : $playStartTime.hashCode());
        final Object $playDuration = this.getPlayDuration();
        result = result * PRIME + ($playDuration == null ? 43 : $playDuration.hashCode());
        return result;
    }

    /**
     * The Date fields print through Date.toString, which renders the full date and time in the
     * default time zone, not the short sample forms shown in the Swagger examples.
     */
    public String toString() {
        return "DeviceProgramDTO(deivceId=" + this.getDeivceId() + ", programId=" + this.getProgramId() + ", programName=" + this.getProgramName() + ", programType=" + this.getProgramType() + ", programContent=" + this.getProgramContent() + ", playPlanId=" + this.getPlayPlanId() + ", playPlanName=" + this.getPlayPlanName() + ", playType=" + this.getPlayType() + ", playStartTime=" + this.getPlayStartTime() + ", playDuration=" + this.getPlayDuration() + ")";
    }
}
