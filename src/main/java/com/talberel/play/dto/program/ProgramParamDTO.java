/*
 * Describes one program as sent in a request: id, name, resolution, a flag for keeping material, a
 * play duration, a program type, and two lists of ProgramTemplateDTO, one for pages and one for
 * dialogs. The class has no superclass and declares canEqual itself. equals calls canEqual on the
 * other object before comparing the eight fields, and hashCode mixes the same fields in the same
 * order.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 计划节目对象DTO
 *
 */
@ApiModel("计划节目对象DTO")
public class ProgramParamDTO {
    @ApiModelProperty(value = "节目编号", example = "")
    private String id;

    /**
     * Held as free text. The example separates width and height with '*', and nothing in this
     * class parses or checks the value.
     */
    @ApiModelProperty(value = "分辨率", example = "1920*1080")
    private String resolution;

    @ApiModelProperty(value = "节目名称", example = "奥运会")
    private String name;

    /**
     * Starts as true, so an object whose setter is never called keeps material.
     * setIsMaterial(null) can still clear it, and equals and hashCode treat that null like any
     * other null field.
     */
    @ApiModelProperty(value = "是否保留素材", example = "")
    private Boolean isMaterial = true;

    @ApiModelProperty(value = "播放时长", example = "")
    private Integer playDuration;

    @ApiModelProperty(value = "页面元素", example = "")
    private List<ProgramTemplateDTO> pages;

    @ApiModelProperty(value = "弹窗元素", example = "")
    private List<ProgramTemplateDTO> dialogs;

    @ApiModelProperty(value = "节目类型", example = "")
    private Integer programType;


    public String getId() {
        return id;
    }

    public String getResolution() {
        return resolution;
    }

    public String getName() {
        return name;
    }

    /**
     * Because the getter is named getIsMaterial, JavaBeans introspection sees the property as
     * isMaterial, matching setIsMaterial.
     */
    public Boolean getIsMaterial() {
        return isMaterial;
    }

    public Integer getPlayDuration() {
        return playDuration;
    }

    public List<ProgramTemplateDTO> getPages() {
        return pages;
    }

    public List<ProgramTemplateDTO> getDialogs() {
        return dialogs;
    }

    public Integer getProgramType() {
        return programType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsMaterial(Boolean isMaterial) {
        this.isMaterial = isMaterial;
    }

    public void setPlayDuration(Integer playDuration) {
        this.playDuration = playDuration;
    }

    public void setPages(List<ProgramTemplateDTO> pages) {
        this.pages = pages;
    }

    public void setDialogs(List<ProgramTemplateDTO> dialogs) {
        this.dialogs = dialogs;
    }

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    /**
     * pages and dialogs are compared with List.equals, which checks element by element in order
     * using ProgramTemplateDTO.equals. The same templates in a different order are therefore
     * unequal, and a null list never equals an empty one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgramParamDTO)) return false;
        final ProgramParamDTO other = (ProgramParamDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$resolution = this.getResolution();
        final Object other$resolution = other.getResolution();
        if (this$resolution == null ? other$resolution != null : !this$resolution.equals(other$resolution))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$isMaterial = this.getIsMaterial();
        final Object other$isMaterial = other.getIsMaterial();
        if (this$isMaterial == null ? other$isMaterial != null : !this$isMaterial.equals(other$isMaterial))
            return false;
        final Object this$playDuration = this.getPlayDuration();
        final Object other$playDuration = other.getPlayDuration();
        if (this$playDuration == null ? other$playDuration != null : !this$playDuration.equals(other$playDuration))
            return false;
        final Object this$pages = this.getPages();
        final Object other$pages = other.getPages();
        if (this$pages == null ? other$pages != null : !this$pages.equals(other$pages)) return false;
        final Object this$dialogs = this.getDialogs();
        final Object other$dialogs = other.getDialogs();
        if (this$dialogs == null ? other$dialogs != null : !this$dialogs.equals(other$dialogs)) return false;
        final Object this$programType = this.getProgramType();
        final Object other$programType = other.getProgramType();
        if (this$programType == null ? other$programType != null : !this$programType.equals(other$programType))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ProgramParamDTO;
    }

    /**
     * The two lists contribute List.hashCode, which is derived from every element's hash. Changing
     * a template inside pages after this object goes into a HashSet changes its hash. For a fresh
     * object only isMaterial is set, and Boolean.TRUE adds 1231: the value is 21102109 after the
     * fourth field and 1245024474 after the fifth, then the following multiplications wrap around.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $resolution = this.getResolution();
        result = result * PRIME + ($resolution == null ? 43 : $resolution.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $isMaterial = this.getIsMaterial();
        result = result * PRIME + ($isMaterial == null ? 43 : $isMaterial.hashCode());
        final Object $playDuration = this.getPlayDuration();
        result = result * PRIME + ($playDuration == null ? 43 : $playDuration.hashCode());
        final Object $pages = this.getPages();
        result = result * PRIME + ($pages == null ? 43 : $pages.hashCode());
        final Object $dialogs = this.getDialogs();
        result = result * PRIME + ($dialogs == null ? 43 : $dialogs.hashCode());
        final Object $programType = this.getProgramType();
        result = result * PRIME + ($programType == null ? 43 : $programType.hashCode());
        return result;
    }

    public String toString() {
        return "ProgramParamDTO(id=" + this.getId() + ", resolution=" + this.getResolution() + ", name=" + this.getName() + ", isMaterial=" + this.getIsMaterial() + ", playDuration=" + this.getPlayDuration() + ", pages=" + this.getPages() + ", dialogs=" + this.getDialogs() + ", programType=" + this.getProgramType() + ")";
    }
}
