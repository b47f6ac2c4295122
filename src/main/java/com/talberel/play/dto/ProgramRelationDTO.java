/*
 * Groups a list of program plan entries with one caption notice. Equality and hashing go through
 * the list and the notice object, so they depend on ProgramPlanDTO's and CaptionNoticeDTO's own
 * equals and hashCode.
 */
package com.talberel.play.dto;

import com.talberel.play.dto.program.ProgramPlanDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("节目关联DTO")
public class ProgramRelationDTO {
    /**
     * Held by reference; the getter returns the same list, so callers can add or remove entries in
     * place. null and an empty list are different values for equals.
     */
    @ApiModelProperty(value = "节目信息列表",example = "")
    private List<ProgramPlanDTO> programList;

    @ApiModelProperty(value = "字幕通知",example = "")
    private CaptionNoticeDTO captionNoticeDTO;

    public List<ProgramPlanDTO> getProgramList() {
        return programList;
    }

    public CaptionNoticeDTO getCaptionNoticeDTO() {
        return captionNoticeDTO;
    }

    public void setProgramList(List<ProgramPlanDTO> programList) {
        this.programList = programList;
    }

    public void setCaptionNoticeDTO(CaptionNoticeDTO captionNoticeDTO) {
        this.captionNoticeDTO = captionNoticeDTO;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgramRelationDTO)) return false;
        final ProgramRelationDTO other = (ProgramRelationDTO) o;
        if (!other.canEqual((Object) this)) return false;
        // List.equals is order-sensitive: the same plans in a different order make two relations
        // unequal.
        final Object this$programList = this.getProgramList();
        final Object other$programList = other.getProgramList();
        if (this$programList == null ? other$programList != null : !this$programList.equals(other$programList))
            return false;
        final Object this$captionNoticeDTO = this.getCaptionNoticeDTO();
        final Object other$captionNoticeDTO = other.getCaptionNoticeDTO();
        if (this$captionNoticeDTO == null ? other$captionNoticeDTO != null : !this$captionNoticeDTO.equals(other$captionNoticeDTO))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ProgramRelationDTO;
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is (1*59+43)*59+43 = 6061; an empty list contributes its
        // list hash of 1 instead, so an empty list with a null notice gives (1*59+1)*59+43 = 3583.
        final int PRIME = 59;
        int result = 1;
        final Object $programList = this.getProgramList();
        result = result * PRIME + ($programList == null ? 43 : $programList.hashCode());
        final Object $captionNoticeDTO = this.getCaptionNoticeDTO();
        result = result * PRIME + ($captionNoticeDTO == null ? 43 : $captionNoticeDTO.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProgramRelationDTO(programList=" + this.getProgramList() + ", captionNoticeDTO=" + this.getCaptionNoticeDTO() + ")";
    }
}
