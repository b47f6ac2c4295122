/*
 * Carries the settings of one scrolling text banner as a mutable bean with getters and setters,
 * documented for Swagger. The settings are its text, font, colours, opacity, speed, position, type
 * and size ratios. Most fields start with defaults, so a freshly built object already holds a full
 * set; only programId, text and fontSize begin as null. Equality, hashing and the string form all
 * cover the same fifteen fields through their getters. Two objects therefore act as the same key
 * in sets or maps exactly when every field matches.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("滚动字幕2.3下发对象DTO")
public class PlayPublishOldBannerDTO {


    @ApiModelProperty(value = "节目编号", example = "")
    private Long programId;//节目编号

    /**
     * Defaults to 1 rather than null, so a caller that never sets it still sends a value;
     * setProgramType(null) removes that default.
     */
    @ApiModelProperty(value = "节目类型", example = "")
    private Integer programType = 1;//节目类型

    @ApiModelProperty(value = "广告文本内容", example = "")
    private String text;//广告文本内容

    @ApiModelProperty(value = "字体大小", example = "")
    private Integer fontSize;//字体大小

    /**
     * The numeric colour fields start at -1 alongside the hex string forms fontColorStr and
     * backGroundColorStr; this class keeps the two forms independent and never converts one into
     * the other.
     */
    @ApiModelProperty(value = "字体颜色", example = "")
    private Integer fontColor = -1;//字体颜色

    @ApiModelProperty(value = "背景颜色", example = "")
    private Integer backGroundColor = -1;//背景颜色

    /**
     * Starts at 100; like every field here, it is stored exactly as the setter receives it, so any
     * Integer, negative or null, is kept.
     */
    @ApiModelProperty(value = "透明度", example = "")
    private Integer opacity = 100;//透明度

    @ApiModelProperty(value = "播放速度", example = "")
    private Integer playSpeed = -1;//播放速度

    @ApiModelProperty(value = "字幕位置", example = "")
    private Integer bannerPosition = -1;//字幕位置

    @ApiModelProperty(value = "字幕类型", example = "")
    private Integer bannerType = 1;//字幕类型

    /**
     * Kept as text rather than a number: the default is the single value "0", while heigthRatio
     * defaults to the comma-separated pair "0,0", so the two strings do not share one format.
     */
    @ApiModelProperty(value = "", example = "")
    private String widthRatio = "0";

    @ApiModelProperty(value = "", example = "")
    private String heigthRatio = "0,0";

    /**
     * A six-digit hex colour string in #rrggbb form; the fixed default applies whenever no caller
     * sets it, and backGroundColorStr follows the same form.
     */
    @ApiModelProperty(value = "字体颜色编码", example = "")
    private String fontColorStr = "#5db2e9";//字体颜色编码

    @ApiModelProperty(value = "背景颜色编码", example = "")
    private String backGroundColorStr = "#ecefed";//背景颜色编码

    /**
     * Defaults to 10, separately from playSpeed, whose default is -1; nothing in this class links
     * the two values.
     */
    @ApiModelProperty(value = "", example = "")
    private Integer playSpeedSuper = 10;


    /**
     * Getters return the stored reference directly; equals, hashCode and toString read fields only
     * through them, so a subclass that overrides a getter changes all three.
     */
    public Long getProgramId() {
        return programId;
    }

    public Integer getProgramType() {
        return programType;
    }

    public String getText() {
        return text;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public Integer getFontColor() {
        return fontColor;
    }

    public Integer getBackGroundColor() {
        return backGroundColor;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public Integer getPlaySpeed() {
        return playSpeed;
    }

    public Integer getBannerPosition() {
        return bannerPosition;
    }

    public Integer getBannerType() {
        return bannerType;
    }

    public String getWidthRatio() {
        return widthRatio;
    }

    public String getHeigthRatio() {
        return heigthRatio;
    }

    public String getFontColorStr() {
        return fontColorStr;
    }

    public String getBackGroundColorStr() {
        return backGroundColorStr;
    }

    public Integer getPlaySpeedSuper() {
        return playSpeedSuper;
    }

    /**
     * Setters store the argument with no range or null check; passing null replaces a field's
     * default, after which the field prints as null and matches only another null in equals.
     */
    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontColor(Integer fontColor) {
        this.fontColor = fontColor;
    }

    public void setBackGroundColor(Integer backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setPlaySpeed(Integer playSpeed) {
        this.playSpeed = playSpeed;
    }

    public void setBannerPosition(Integer bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public void setBannerType(Integer bannerType) {
        this.bannerType = bannerType;
    }

    public void setWidthRatio(String widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setHeigthRatio(String heigthRatio) {
        this.heigthRatio = heigthRatio;
    }

    public void setFontColorStr(String fontColorStr) {
        this.fontColorStr = fontColorStr;
    }

    public void setBackGroundColorStr(String backGroundColorStr) {
        this.backGroundColorStr = backGroundColorStr;
    }

    public void setPlaySpeedSuper(Integer playSpeedSuper) {
        this.playSpeedSuper = playSpeedSuper;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch; a pair counts
     * as equal when both are null or when equals on the non-null one holds, so two distinct boxed
     * Integer 100 values still match.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PlayPublishOldBannerDTO)) return false;
        final PlayPublishOldBannerDTO other = (PlayPublishOldBannerDTO) o;
        // Asks the other object whether it accepts this class too, so a subclass that overrides
        // canEqual can refuse equality with a plain instance and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$programId = this.getProgramId();
        final Object other$programId = other.getProgramId();
        if (this$programId == null ? other$programId != null : !this$programId.equals(other$programId)) return false;
        final Object this$programType = this.getProgramType();
        final Object other$programType = other.getProgramType();
        if (this$programType == null ? other$programType != null : !this$programType.equals(other$programType))
            return false;
        final Object this$text = this.getText();
        final Object other$text = other.getText();
        if (this$text == null ? other$text != null : !this$text.equals(other$text)) return false;
        final Object this$fontSize = this.getFontSize();
        final Object other$fontSize = other.getFontSize();
        if (this$fontSize == null ? other$fontSize != null : !this$fontSize.equals(other$fontSize)) return false;
        final Object this$fontColor = this.getFontColor();
        final Object other$fontColor = other.getFontColor();
        if (this$fontColor == null ? other$fontColor != null : !this$fontColor.equals(other$fontColor)) return false;
        final Object this$backGroundColor = this.getBackGroundColor();
        final Object other$backGroundColor = other.getBackGroundColor();
        if (this$backGroundColor == null ? other$backGroundColor != null : !this$backGroundColor.equals(other$backGroundColor))
            return false;
        final Object this$opacity = this.getOpacity();
        final Object other$opacity = other.getOpacity();
        if (this$opacity == null ? other$opacity != null : !this$opacity.equals(other$opacity)) return false;
        final Object this$playSpeed = this.getPlaySpeed();
        final Object other$playSpeed = other.getPlaySpeed();
        if (this$playSpeed == null ? other$playSpeed != null : !this$playSpeed.equals(other$playSpeed)) return false;
        final Object this$bannerPosition = this.getBannerPosition();
        final Object other$bannerPosition = other.getBannerPosition();
        if (this$bannerPosition == null ? other$bannerPosition != null : !this$bannerPosition.equals(other$bannerPosition))
            return false;
        final Object this$bannerType = this.getBannerType();
        final Object other$bannerType = other.getBannerType();
        if (this$bannerType == null ? other$bannerType != null : !this$bannerType.equals(other$bannerType))
            return false;
        final Object this$widthRatio = this.getWidthRatio();
        final Object other$widthRatio = other.getWidthRatio();
        if (this$widthRatio == null ? other$widthRatio != null : !this$widthRatio.equals(other$widthRatio))
            return false;
        final Object this$heigthRatio = this.getHeigthRatio();
        final Object other$heigthRatio = other.getHeigthRatio();
        if (this$heigthRatio == null ? other$heigthRatio != null : !this$heigthRatio.equals(other$heigthRatio))
            return false;
        final Object this$fontColorStr = this.getFontColorStr();
        final Object other$fontColorStr = other.getFontColorStr();
        if (this$fontColorStr == null ? other$fontColorStr != null : !this$fontColorStr.equals(other$fontColorStr))
            return false;
        final Object this$backGroundColorStr = this.getBackGroundColorStr();
        final Object other$backGroundColorStr = other.getBackGroundColorStr();
        if (this$backGroundColorStr == null ? other$backGroundColorStr != null : !this$backGroundColorStr.equals(other$backGroundColorStr))
            return false;
        final Object this$playSpeedSuper = this.getPlaySpeedSuper();
        final Object other$playSpeedSuper = other.getPlaySpeedSuper();
        if (this$playSpeedSuper == null ? other$playSpeedSuper != null : !this$playSpeedSuper.equals(other$playSpeedSuper))
            return false;
        return true;
    }

    /**
     * Hook for the symmetry check in equals: returns true for this class and any subclass, and a
     * subclass adding its own fields would override it to demand its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PlayPublishOldBannerDTO;
    }

    @Override
    public int hashCode() {
        // Folds every field that equals compares, so equal objects always hash alike: start at 1,
        // then for each field multiply by 59 and add the field's hash, with 43 standing for null.
        // Int arithmetic wraps silently across the fifteen steps, which only scrambles the value
        // further.
        final int PRIME = 59;
        int result = 1;
        final Object $programId = this.getProgramId();
        // With programId 7 this first step gives 1*59 + 7 = 66; with programId null it gives 1*59
        // + 43 = 102. Changing any field after storing the object in a hash set or map changes the
        // final result and leaves the entry unreachable.
        result = result * PRIME + ($programId == null ? 43 : $programId.hashCode());
        final Object $programType = this.getProgramType();
        result = result * PRIME + ($programType == null ? 43 : $programType.hashCode());
        final Object $text = this.getText();
        result = result * PRIME + ($text == null ? 43 : $text.hashCode());
        final Object $fontSize = this.getFontSize();
        result = result * PRIME + ($fontSize == null ? 43 : $fontSize.hashCode());
        final Object $fontColor = this.getFontColor();
        result = result * PRIME + ($fontColor == null ? 43 : $fontColor.hashCode());
        final Object $backGroundColor = this.getBackGroundColor();
        result = result * PRIME + ($backGroundColor == null ? 43 : $backGroundColor.hashCode());
        final Object $opacity = this.getOpacity();
        result = result * PRIME + ($opacity == null ? 43 : $opacity.hashCode());
        final Object $playSpeed = this.getPlaySpeed();
        result = result * PRIME + ($playSpeed == null ? 43 : $playSpeed.hashCode());
        final Object $bannerPosition = this.getBannerPosition();
        result = result * PRIME + ($bannerPosition == null ? 43 : $bannerPosition.hashCode());
        final Object $bannerType = this.getBannerType();
        result = result * PRIME + ($bannerType == null ? 43 : $bannerType.hashCode());
        final Object $widthRatio = this.getWidthRatio();
        result = result * PRIME + ($widthRatio == null ? 43 : $widthRatio.hashCode());
        final Object $heigthRatio = this.getHeigthRatio();
        result = result * PRIME + ($heigthRatio == null ? 43 : $heigthRatio.hashCode());
        final Object $fontColorStr = this.getFontColorStr();
        result = result * PRIME + ($fontColorStr == null ? 43 : $fontColorStr.hashCode());
        final Object $backGroundColorStr = this.getBackGroundColorStr();
        result = result * PRIME + ($backGroundColorStr == null ? 43 : $backGroundColorStr.hashCode());
        final Object $playSpeedSuper = this.getPlaySpeedSuper();
        result = result * PRIME + ($playSpeedSuper == null ? 43 : $playSpeedSuper.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists all fields in declaration order through their getters; null fields appear as the
        // word null and the banner text is printed in full, however long.
        return "PlayPublishOldBannerDTO(programId=" + this.getProgramId() + ", programType=" + this.getProgramType() + ", text=" + this.getText() + ", fontSize=" + this.getFontSize() + ", fontColor=" + this.getFontColor() + ", backGroundColor=" + this.getBackGroundColor() + ", opacity=" + this.getOpacity() + ", playSpeed=" + this.getPlaySpeed() + ", bannerPosition=" + this.getBannerPosition() + ", bannerType=" + this.getBannerType() + ", widthRatio=" + this.getWidthRatio() + ", heigthRatio=" + this.getHeigthRatio() + ", fontColorStr=" + this.getFontColorStr() + ", backGroundColorStr=" + this.getBackGroundColorStr() + ", playSpeedSuper=" + this.getPlaySpeedSuper() + ")";
    }
}
