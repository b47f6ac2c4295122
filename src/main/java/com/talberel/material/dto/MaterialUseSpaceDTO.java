/*
 * Holds four space-usage totals, one each for the video, audio, document and picture material
 * categories, as an object described for the API documentation. The fields are read through plain
 * getters, and equals, hashCode and toString use the same four getters in the same order.
 */
package com.talberel.material.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "素材大类所占空间统计")
public class MaterialUseSpaceDTO {

    /**
     * Boxed Long values stay null until set; no unit is fixed in this class, and a null total is
     * not equal to 0 under equals.
     */
    @ApiModelProperty(value = "视频使用空间", name = "videoSpace", required = false, example = "1")
    private Long videoSpace;

    @ApiModelProperty(value = "音频使用空间", name = "audioSpace", required = false, example = "1")
    private Long audioSpace;

    @ApiModelProperty(value = "文档使用空间", name = "pdfSpace", required = false, example = "1")
    private Long pdfSpace;

    @ApiModelProperty(value = "图片使用空间", name = "picSpace", required = false, example = "1")
    private Long picSpace;

    public Long getVideoSpace() {
        return videoSpace;
    }

    public Long getAudioSpace() {
        return audioSpace;
    }

    public Long getPdfSpace() {
        return pdfSpace;
    }

    public Long getPicSpace() {
        return picSpace;
    }

    public void setVideoSpace(Long videoSpace) {
        this.videoSpace = videoSpace;
    }

    public void setAudioSpace(Long audioSpace) {
        this.audioSpace = audioSpace;
    }

    public void setPdfSpace(Long pdfSpace) {
        this.pdfSpace = pdfSpace;
    }

    public void setPicSpace(Long picSpace) {
        this.picSpace = picSpace;
    }

    /**
     * Returns false at the first of the four totals that differs; two nulls match, and Long.equals
     * compares by value, so two separate 1L objects are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MaterialUseSpaceDTO)) return false;
        final MaterialUseSpaceDTO other = (MaterialUseSpaceDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$videoSpace = this.getVideoSpace();
        final Object other$videoSpace = other.getVideoSpace();
        if (this$videoSpace == null ? other$videoSpace != null : !this$videoSpace.equals(other$videoSpace))
            return false;
        final Object this$audioSpace = this.getAudioSpace();
        final Object other$audioSpace = other.getAudioSpace();
        if (this$audioSpace == null ? other$audioSpace != null : !this$audioSpace.equals(other$audioSpace))
            return false;
        final Object this$pdfSpace = this.getPdfSpace();
        final Object other$pdfSpace = other.getPdfSpace();
        if (this$pdfSpace == null ? other$pdfSpace != null : !this$pdfSpace.equals(other$pdfSpace)) return false;
        final Object this$picSpace = this.getPicSpace();
        final Object other$picSpace = other.getPicSpace();
        if (this$picSpace == null ? other$picSpace != null : !this$picSpace.equals(other$picSpace)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MaterialUseSpaceDTO;
    }

    /**
     * With only videoSpace = 1 (a Long whose hash is 1) and the rest null, the steps are 1 * 59 +
     * 1 = 60, 60 * 59 + 43 = 3583, 3583 * 59 + 43 = 211440 and 211440 * 59 + 43 = 12475003; with
     * all four null the result is 21100921.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $videoSpace = this.getVideoSpace();
        result = result * PRIME + ($videoSpace == null ? 43 : $videoSpace.hashCode());
        final Object $audioSpace = this.getAudioSpace();
        result = result * PRIME + ($audioSpace == null ? 43 : $audioSpace.hashCode());
        final Object $pdfSpace = this.getPdfSpace();
        result = result * PRIME + ($pdfSpace == null ? 43 : $pdfSpace.hashCode());
        final Object $picSpace = this.getPicSpace();
        result = result * PRIME + ($picSpace == null ? 43 : $picSpace.hashCode());
        return result;
    }

    /**
     * Prints null for unset totals rather than 0.
     */
    @Override
    public String toString() {
        return "MaterialUseSpaceDTO(videoSpace=" + this.getVideoSpace() + ", audioSpace=" + this.getAudioSpace() + ", pdfSpace=" + this.getPdfSpace() + ", picSpace=" + this.getPicSpace() + ")";
    }
}
