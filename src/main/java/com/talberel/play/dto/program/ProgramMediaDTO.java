/*
 * Holds the settings of one streamed media item: its address, how long it plays, a thumbnail path
 * and an Animation, added to whatever ProgramTypeDTO carries. Getters and setters only move values
 * in and out. equals, canEqual and hashCode are built from the same four fields in the same order,
 * so two objects that are equal also hash alike.
 */
package com.talberel.play.dto.program;

import com.talberel.program.json.Animation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 流媒体
 *
 */
@ApiModel("流媒体类型DTO")
public class ProgramMediaDTO extends ProgramTypeDTO {

    @ApiModelProperty("流媒体地址")
    private String url;

    @ApiModelProperty("流媒体播放时长")
    private Integer playDuration;

    @ApiModelProperty("缩略图相对路径")
    private String pic1;

    @ApiModelProperty("动效")
    private Animation animation;

    public String getUrl() {
        return url;
    }

    public Integer getPlayDuration() {
        return playDuration;
    }

    public String getPic1() {
        return pic1;
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlayDuration(Integer playDuration) {
        this.playDuration = playDuration;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Returns true only when o is a ProgramMediaDTO, its canEqual accepts this object, and each of
     * url, playDuration, pic1 and animation matches by equals, with two nulls counting as a match.
     * No field inherited from ProgramTypeDTO is read in this comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgramMediaDTO)) return false;
        final ProgramMediaDTO other = (ProgramMediaDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
        final Object this$playDuration = this.getPlayDuration();
        final Object other$playDuration = other.getPlayDuration();
        if (this$playDuration == null ? other$playDuration != null : !this$playDuration.equals(other$playDuration))
            return false;
        final Object this$pic1 = this.getPic1();
        final Object other$pic1 = other.getPic1();
        if (this$pic1 == null ? other$pic1 != null : !this$pic1.equals(other$pic1)) return false;
        final Object this$animation = this.getAnimation();
        final Object other$animation = other.getAnimation();
        if (this$animation == null ? other$animation != null : !this$animation.equals(other$animation)) return false;
        return true;
    }

    /**
     * Overrides the ProgramTypeDTO check so that equals, asking the other side, turns down any
     * object that is not a ProgramMediaDTO; this keeps a.equals(b) and b.equals(a) in agreement.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ProgramMediaDTO;
    }

    /**
     * Starts at 1, then for each field multiplies by 59 and adds the field's hash, or 43 when the
     * field is null. With all four fields null the running value goes 102, 6061, 357642 and ends
     * at 21100921. Larger values wrap silently on int overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $playDuration = this.getPlayDuration();
        result = result * PRIME + ($playDuration == null ? 43 : $playDuration.hashCode());
        final Object $pic1 = this.getPic1();
        result = result * PRIME + ($pic1 == null ? 43 : $pic1.hashCode());
        final Object $animation = this.getAnimation();
        result = result * PRIME + ($animation == null ? 43 : $animation.hashCode());
        return result;
    }

    public String toString() {
        return "ProgramMediaDTO(url=" + this.getUrl() + ", playDuration=" + this.getPlayDuration() + ", pic1=" + this.getPic1() + ", animation=" + this.getAnimation() + ")";
    }
}
