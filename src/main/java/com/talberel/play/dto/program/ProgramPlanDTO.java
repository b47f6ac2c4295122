/*
 * Carries one scheduled program: its id and name, a resolution string, a group id, the schedule
 * itself as a raw JSON string, and an optional thumbnail path. The schedule is never parsed here.
 * equals, canEqual and hashCode compare and mix the six fields exactly as stored, in declaration
 * order.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The required flags and examples on these properties only describe the API in generated Swagger
 * docs. The class has no validation annotation, so a missing programId or programName is not
 * rejected by anything here.
 */
@ApiModel("节目计划对象")
public class ProgramPlanDTO {

    @ApiModelProperty(value = "节目编号", required = true, example = "10000")
    private Long programId;


    @ApiModelProperty(value = "节目名称", required = true, example = "广告")
    private String programName;

    /**
     * 分辨率 格式：2560x1440
     */
    @ApiModelProperty(value = "分辨率", required = true, example = "1920x1080")
    private String resolute;

    /**
     * 分组编号
     */
    @ApiModelProperty(value = " 分组编号", required = true, example = "1")
    private Integer groupId;

    /**
     * 节目内容
     */
    @ApiModelProperty(value = "节目json内容", required = true, example = "{\"weekTimeList\": [{\"weekDay\": 1,\"timeList\": [{\"beginTime\": \"09:00:00\",\"endTime\": \"10:00:00\",\"programList\": [{\"programDTO\": {\"programId\": 1,\"programName\": \"广告\",\"resoluteId\": 1,\"resoluteWidth\": 1920,\"resoluteHeight\": 1080,\"groupId\": 1,\"programContent\": \"\",\"thumbnailPath\": \"\"}}]}]}]}")
    private String programContent;

    /**
     * 缩略图路径
     */
    @ApiModelProperty(value = "缩略图路径", required = false)
    private String thumbnailPath;


    public Long getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    /**
     * The field comment gives widths and heights joined by 'x', while ProgramParamDTO's resolution
     * example joins them with '*'. Code that splits either string has to know which form it holds.
     */
    public String getResolute() {
        return resolute;
    }

    public Integer getGroupId() {
        return groupId;
    }

    /**
     * Returns the schedule as the raw JSON text it was set with. Any weekday, time-range or
     * program structure inside it is only visible to code that parses this string.
     */
    public String getProgramContent() {
        return programContent;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setResolute(String resolute) {
        this.resolute = resolute;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setProgramContent(String programContent) {
        this.programContent = programContent;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    /**
     * Compares the six fields by equals, with two nulls counting as a match. programContent is
     * compared as an exact string, so two schedules that differ only in whitespace or key order
     * count as unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgramPlanDTO)) return false;
        final ProgramPlanDTO other = (ProgramPlanDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$programId = this.getProgramId();
        final Object other$programId = other.getProgramId();
        if (this$programId == null ? other$programId != null : !this$programId.equals(other$programId)) return false;
        final Object this$programName = this.getProgramName();
        final Object other$programName = other.getProgramName();
        if (this$programName == null ? other$programName != null : !this$programName.equals(other$programName))
            return false;
        final Object this$resolute = this.getResolute();
        final Object other$resolute = other.getResolute();
        if (this$resolute == null ? other$resolute != null : !this$resolute.equals(other$resolute)) return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$programContent = this.getProgramContent();
        final Object other$programContent = other.getProgramContent();
        if (this$programContent == null ? other$programContent != null : !this$programContent.equals(other$programContent))
            return false;
        final Object this$thumbnailPath = this.getThumbnailPath();
        final Object other$thumbnailPath = other.getThumbnailPath();
        if (this$thumbnailPath == null ? other$thumbnailPath != null : !this$thumbnailPath.equals(other$thumbnailPath))
            return false;
        return true;
    }

    /**
     * Root of the symmetric equality check. Only ProgramPlanDTO instances, including subclasses
     * that do not override this method, pass it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ProgramPlanDTO;
    }

    /**
     * For each field, result becomes result * 59 plus the field's hash, or plus 43 when the field
     * is null. With every field null it runs 102, 6061, 357642, 21100921 and 1244954382, then the
     * last multiplication wraps. programContent adds the String hash of its whole JSON text.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $programId = this.getProgramId();
        result = result * PRIME + ($programId == null ? 43 : $programId.hashCode());
        final Object $programName = this.getProgramName();
        result = result * PRIME + ($programName == null ? 43 : $programName.hashCode());
        final Object $resolute = this.getResolute();
        result = result * PRIME + ($resolute == null ? 43 : $resolute.hashCode());
        final Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $programContent = this.getProgramContent();
        result = result * PRIME + ($programContent == null ? 43 : $programContent.hashCode());
        final Object $thumbnailPath = this.getThumbnailPath();
        result = result * PRIME + ($thumbnailPath == null ? 43 : $thumbnailPath.hashCode());
        return result;
    }

    /**
     * Writes out programContent in full, so the length of the output grows with the size of the
     * schedule.
     */
    public String toString() {
        return "ProgramPlanDTO(programId=" + this.getProgramId() + ", programName=" + this.getProgramName() + ", resolute=" + this.getResolute() + ", groupId=" + this.getGroupId() + ", programContent=" + this.getProgramContent() + ", thumbnailPath=" + this.getThumbnailPath() + ")";
    }
}
