/*
 * Carries the settings of one streaming-media program element: its play duration, the type string
 * for that duration, and a background image URL, on top of what CommonComponentDTO supplies. The
 * constructor fills in the id, the type and the two duration defaults, so an object is usable
 * before any setter runs. Equality, hashing and the text form read only the three fields declared
 * here, through their getters.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPComponentType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "流媒体节目元素DTO")
public class PStreamingMediaElementDTO extends CommonComponentDTO {

    @ApiModelProperty(value = "播放时长", example = "")
    private String playDuration;

    @ApiModelProperty(value = "播放时长类型", example = "")
    private String playDurationType;

    @ApiModelProperty(value = "图片url", example = "")
    private String bgImageUrl;

    /**
     * Builds the id by joining the MEDIA prefix and the millisecond value of the Date from
     * DateUtils.getDate() with an underscore, so a value of 123 gives the prefix followed by
     * "_123". The duration defaults are strings, not numbers.
     */
    public PStreamingMediaElementDTO() {
        this.setId(String.join("_", EnumPComponentType.MEDIA.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        this.setType(EnumPComponentType.MEDIA.getType());
        this.playDurationType = "m";
        this.playDuration = "10";
    }

    public String getPlayDuration() {
        return playDuration;
    }

    public String getPlayDurationType() {
        return playDurationType;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public void setPlayDuration(String playDuration) {
        this.playDuration = playDuration;
    }

    public void setPlayDurationType(String playDurationType) {
        this.playDurationType = playDurationType;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    /**
     * Compares playDuration, playDurationType and bgImageUrl in that order and stops at the first
     * difference; null matches only null, and inherited fields such as the id take no part.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PStreamingMediaElementDTO)) return false;
        final PStreamingMediaElementDTO other = (PStreamingMediaElementDTO) o;
        // Asking the other object's canEqual lets a subclass that narrows it refuse equality from
        // both sides, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        final Object this$playDuration = this.getPlayDuration();
        final Object other$playDuration = other.getPlayDuration();
        if (this$playDuration == null ? other$playDuration != null : !this$playDuration.equals(other$playDuration))
            return false;
        final Object this$playDurationType = this.getPlayDurationType();
        final Object other$playDurationType = other.getPlayDurationType();
        if (this$playDurationType == null ? other$playDurationType != null : !this$playDurationType.equals(other$playDurationType))
            return false;
        final Object this$bgImageUrl = this.getBgImageUrl();
        final Object other$bgImageUrl = other.getBgImageUrl();
        if (this$bgImageUrl == null ? other$bgImageUrl != null : !this$bgImageUrl.equals(other$bgImageUrl))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PStreamingMediaElementDTO;
    }

    /**
     * Folds each field in as result*59 plus its hash, or 43 for null; with all three fields null
     * the steps give 102, 6061 and then 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $playDuration = this.getPlayDuration();
        result = result * PRIME + ($playDuration == null ? 43 : $playDuration.hashCode());
        final Object $playDurationType = this.getPlayDurationType();
        result = result * PRIME + ($playDurationType == null ? 43 : $playDurationType.hashCode());
        final Object $bgImageUrl = this.getBgImageUrl();
        result = result * PRIME + ($bgImageUrl == null ? 43 : $bgImageUrl.hashCode());
        return result;
    }

    /**
     * Shows only the three fields declared here, in the same order that equals and hashCode use.
     */
    @Override
    public String toString() {
        return "PStreamingMediaElementDTO(playDuration=" + this.getPlayDuration() + ", playDurationType=" + this.getPlayDurationType() + ", bgImageUrl=" + this.getBgImageUrl() + ")";
    }
}
