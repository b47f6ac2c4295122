/*
 * Describes one program entry: its id, name, a numeric type code, optional caption text and the
 * time playback starts, with value-based equality over all five fields. The API documentation
 * lists type codes 1 program, 2 notice, 3 caption; nothing in this class checks the code, and
 * programContent is set independently of the type. The start time is a mutable Date held by
 * reference, so the getter hands out the stored object, and changes made through it alter equals
 * and hashCode results.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel("节目信息DTO")
public class ProgramInfoDTO {
    @ApiModelProperty(value = "节目编号",example = "1000")
    private String programId;

    @ApiModelProperty(value = "节目名称",example = "示例智能机")
    private String programName;

    /**
     * Free integer code; values outside the documented 1 to 3, and null, are stored unchanged.
     */
    @ApiModelProperty(value = "节目类型[1：节目，2：通知，3：字幕]",example = "1")
    private Integer programType;

    @ApiModelProperty(value = "字幕内容",example = "字幕内容")
    private String programContent;

    /**
     * Stored as java.util.Date, so JSON binding decides how text such as the documented example is
     * parsed; toString prints Date's own format, not that pattern.
     */
    @ApiModelProperty(value = "播放开始时间",example = "2020-10-12 10:00:00")
    private Date beginPlayTime;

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

    public Date getBeginPlayTime() {
        return beginPlayTime;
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

    /**
     * Keeps the caller's Date reference; changing that Date later changes this DTO, including its
     * hash, which breaks lookup if the DTO already sits in a hash-based collection.
     */
    public void setBeginPlayTime(Date beginPlayTime) {
        this.beginPlayTime = beginPlayTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgramInfoDTO)) return false;
        final ProgramInfoDTO other = (ProgramInfoDTO) o;
        if (!other.canEqual((Object) this)) return false;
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
        // Date.equals compares millisecond instants, so two separately created Dates for the same
        // moment match.
        final Object this$beginPlayTime = this.getBeginPlayTime();
        final Object other$beginPlayTime = other.getBeginPlayTime();
        if (this$beginPlayTime == null ? other$beginPlayTime != null : !this$beginPlayTime.equals(other$beginPlayTime))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ProgramInfoDTO;
    }

    @Override
    public int hashCode() {
        // With all five fields null this yields 1244954382: each step multiplies by 59 and adds 43
        // per null, going 1, 102, 6061, 357642, 21100921, 1244954382.
        final int PRIME = 59;
        int result = 1;
        final Object $programId = this.getProgramId();
        result = result * PRIME + ($programId == null ? 43 : $programId.hashCode());
        final Object $programName = this.getProgramName();
        result = result * PRIME + ($programName == null ? 43 : $programName.hashCode());
        final Object $programType = this.getProgramType();
        result = result * PRIME + ($programType == null ? 43 : $programType.hashCode());
        final Object $programContent = this.getProgramContent();
        result = result * PRIME + ($programContent == null ? 43 : $programContent.hashCode());
        final Object $beginPlayTime = this.getBeginPlayTime();
        result = result * PRIME + ($beginPlayTime == null ? 43 : $beginPlayTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProgramInfoDTO(programId=" + this.getProgramId() + ", programName=" + this.getProgramName() + ", programType=" + this.getProgramType() + ", programContent=" + this.getProgramContent() + ", beginPlayTime=" + this.getBeginPlayTime() + ")";
    }
}
