/*
 * Describes one text component of a program: the text and its font settings, play duration,
 * weight, decoration and style, color and line height, scroll speed, direction and switch,
 * page-turning effect, alignment and an identity string, on top of what CommonComponentDTO
 * supplies. The constructor sets the TEXT component type plus defaults for identity ("0") and
 * ftStyle ("normal"), and every other field stays null until a setter runs. Setters store their
 * argument with no checks. All sixteen declared fields drive equals, hashCode and toString, which
 * read them through the getters in one fixed order.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPComponentType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "文本对象DTO")
public class PTextElementDTO extends CommonComponentDTO {

    @ApiModelProperty(value = "文字内容", example = "")
    private String contents;

    @ApiModelProperty(value = "字体", example = "")
    private String fntFamily;

    /**
     * Boxed, so a missing size is null rather than 0; Integer.equals compares values, so two texts
     * sized 12 match on this field.
     */
    @ApiModelProperty(value = "文字大小", example = "")
    private Integer fntSize;

    /**
     * Kept as a string alongside playDurationType. Unlike PStreamingMediaElementDTO, this class
     * gives neither one a default, so both start null.
     */
    @ApiModelProperty(value = "播放时长", example = "")
    private String playDuration;

    @ApiModelProperty(value = "播放时长类型", example = "")
    private String playDurationType;

    @ApiModelProperty(value = "加粗", example = "")
    private String ftWeight;

    @ApiModelProperty(value = "子元素列表", example = "")
    private String textDecoration;

    /**
     * Starts as "normal" from the constructor and is the only style field with a default.
     */
    @ApiModelProperty(value = "字体样式", example = "")
    private String ftStyle;

    @ApiModelProperty(value = "文字颜色", example = "")
    private String color;

    /**
     * Float.equals compares bit patterns, so NaN matches NaN but 0.0f and -0.0f count as different
     * line heights.
     */
    @ApiModelProperty(value = "行高", example = "")
    private Float lineHeight;

    /**
     * rollSpeed, rollDirection and textRoll are plain strings with no defaults; nothing in this
     * class links them or checks their values.
     */
    @ApiModelProperty(value = "滚动速度", example = "")
    private String rollSpeed;

    @ApiModelProperty(value = "滚动方向", example = "")
    private String rollDirection;

    @ApiModelProperty(value = "文本滚动", example = "")
    private String textRoll;

    @ApiModelProperty(value = "翻页效果", example = "")
    private String pageTurningStyle;

    /**
     * The annotation lists left, center and right, but setTextAlign accepts any string, null
     * included.
     */
    @ApiModelProperty(value = "对齐方式[left/center/right]", example = "")
    private String textAlign;

    /**
     * Defaults to "0" in the constructor and, like every other declared field, takes part in
     * equals, hashCode and toString.
     */
    @ApiModelProperty(value = "", example = "")
    private String identity;

    /**
     * Only the type and two string defaults are set here. No id is generated, unlike in
     * PStreamingMediaElementDTO, so the inherited id keeps whatever CommonComponentDTO gives it
     * until it is set.
     */
    public PTextElementDTO() {
        this.setType(EnumPComponentType.TEXT.getType());
        this.identity = "0";
        this.ftStyle = "normal";
    }

    /**
     * The getters return fields directly. equals, hashCode and toString go through them, so a
     * subclass that overrides a getter changes the result of all three.
     */
    public String getContents() {
        return contents;
    }

    public String getFntFamily() {
        return fntFamily;
    }

    public Integer getFntSize() {
        return fntSize;
    }

    public String getPlayDuration() {
        return playDuration;
    }

    public String getPlayDurationType() {
        return playDurationType;
    }

    public String getFtWeight() {
        return ftWeight;
    }

    public String getTextDecoration() {
        return textDecoration;
    }

    public String getFtStyle() {
        return ftStyle;
    }

    public String getColor() {
        return color;
    }

    public Float getLineHeight() {
        return lineHeight;
    }

    public String getRollSpeed() {
        return rollSpeed;
    }

    public String getRollDirection() {
        return rollDirection;
    }

    public String getTextRoll() {
        return textRoll;
    }

    public String getPageTurningStyle() {
        return pageTurningStyle;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * Setters assign without validation or copying; calling setFtStyle or setIdentity with null
     * removes the constructor default.
     */
    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setFntFamily(String fntFamily) {
        this.fntFamily = fntFamily;
    }

    public void setFntSize(Integer fntSize) {
        this.fntSize = fntSize;
    }

    public void setPlayDuration(String playDuration) {
        this.playDuration = playDuration;
    }

    public void setPlayDurationType(String playDurationType) {
        this.playDurationType = playDurationType;
    }

    public void setFtWeight(String ftWeight) {
        this.ftWeight = ftWeight;
    }

    public void setTextDecoration(String textDecoration) {
        this.textDecoration = textDecoration;
    }

    public void setFtStyle(String ftStyle) {
        this.ftStyle = ftStyle;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLineHeight(Float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRollSpeed(String rollSpeed) {
        this.rollSpeed = rollSpeed;
    }

    public void setRollDirection(String rollDirection) {
        this.rollDirection = rollDirection;
    }

    public void setTextRoll(String textRoll) {
        this.textRoll = textRoll;
    }

    public void setPageTurningStyle(String pageTurningStyle) {
        this.pageTurningStyle = pageTurningStyle;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Checks for the same reference, then the type, then canEqual, then each field in declaration
     * order, returning false at the first difference; null matches only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PTextElementDTO)) return false;
        final PTextElementDTO other = (PTextElementDTO) o;
        // Letting the other object's canEqual decide keeps the result symmetric when a subclass
        // narrows canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$contents = this.getContents();
        final Object other$contents = other.getContents();
        if (this$contents == null ? other$contents != null : !this$contents.equals(other$contents)) return false;
        final Object this$fntFamily = this.getFntFamily();
        final Object other$fntFamily = other.getFntFamily();
        if (this$fntFamily == null ? other$fntFamily != null : !this$fntFamily.equals(other$fntFamily)) return false;
        final Object this$fntSize = this.getFntSize();
        final Object other$fntSize = other.getFntSize();
        if (this$fntSize == null ? other$fntSize != null : !this$fntSize.equals(other$fntSize)) return false;
        // Durations are compared as text, so "10" and "10.0" are different values here even if
        // they mean the same length.
        final Object this$playDuration = this.getPlayDuration();
        final Object other$playDuration = other.getPlayDuration();
        if (this$playDuration == null ? other$playDuration != null : !this$playDuration.equals(other$playDuration))
            return false;
        final Object this$playDurationType = this.getPlayDurationType();
        final Object other$playDurationType = other.getPlayDurationType();
        if (this$playDurationType == null ? other$playDurationType != null : !this$playDurationType.equals(other$playDurationType))
            return false;
        final Object this$ftWeight = this.getFtWeight();
        final Object other$ftWeight = other.getFtWeight();
        if (this$ftWeight == null ? other$ftWeight != null : !this$ftWeight.equals(other$ftWeight)) return false;
        final Object this$textDecoration = this.getTextDecoration();
        final Object other$textDecoration = other.getTextDecoration();
        if (this$textDecoration == null ? other$textDecoration != null : !this$textDecoration.equals(other$textDecoration))
            return false;
        final Object this$ftStyle = this.getFtStyle();
        final Object other$ftStyle = other.getFtStyle();
        if (this$ftStyle == null ? other$ftStyle != null : !this$ftStyle.equals(other$ftStyle)) return false;
        final Object this$color = this.getColor();
        final Object other$color = other.getColor();
        if (this$color == null ? other$color != null : !this$color.equals(other$color)) return false;
        final Object this$lineHeight = this.getLineHeight();
        final Object other$lineHeight = other.getLineHeight();
        if (this$lineHeight == null ? other$lineHeight != null : !this$lineHeight.equals(other$lineHeight))
            return false;
        final Object this$rollSpeed = this.getRollSpeed();
        final Object other$rollSpeed = other.getRollSpeed();
        if (this$rollSpeed == null ? other$rollSpeed != null : !this$rollSpeed.equals(other$rollSpeed)) return false;
        final Object this$rollDirection = this.getRollDirection();
        final Object other$rollDirection = other.getRollDirection();
        if (this$rollDirection == null ? other$rollDirection != null : !this$rollDirection.equals(other$rollDirection))
            return false;
        final Object this$textRoll = this.getTextRoll();
        final Object other$textRoll = other.getTextRoll();
        if (this$textRoll == null ? other$textRoll != null : !this$textRoll.equals(other$textRoll)) return false;
        final Object this$pageTurningStyle = this.getPageTurningStyle();
        final Object other$pageTurningStyle = other.getPageTurningStyle();
        if (this$pageTurningStyle == null ? other$pageTurningStyle != null : !this$pageTurningStyle.equals(other$pageTurningStyle))
            return false;
        final Object this$textAlign = this.getTextAlign();
        final Object other$textAlign = other.getTextAlign();
        if (this$textAlign == null ? other$textAlign != null : !this$textAlign.equals(other$textAlign)) return false;
        // Identity is compared last; two texts that differ only in identity are still unequal.
        final Object this$identity = this.getIdentity();
        final Object other$identity = other.getIdentity();
        if (this$identity == null ? other$identity != null : !this$identity.equals(other$identity)) return false;
        return true;
    }

    /**
     * A subclass with extra fields should override this to accept only its own type, so that
     * comparing it with a plain PTextElementDTO gives the same answer from either side.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PTextElementDTO;
    }

    /**
     * Uses the same fields in the same order as equals, so equal objects get equal hashes. Each
     * step is result*59 plus the field hash, or 43 for null. On a fresh object the first seven
     * fields are null, giving 102, 6061, 357642, 21100921 and 1244954382 after five steps. The
     * sixth step passes the int range and wraps around, as Java integer arithmetic does.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $contents = this.getContents();
        result = result * PRIME + ($contents == null ? 43 : $contents.hashCode());
        final Object $fntFamily = this.getFntFamily();
        result = result * PRIME + ($fntFamily == null ? 43 : $fntFamily.hashCode());
        final Object $fntSize = this.getFntSize();
        result = result * PRIME + ($fntSize == null ? 43 : $fntSize.hashCode());
        final Object $playDuration = this.getPlayDuration();
        result = result * PRIME + ($playDuration == null ? 43 : $playDuration.hashCode());
        final Object $playDurationType = this.getPlayDurationType();
        result = result * PRIME + ($playDurationType == null ? 43 : $playDurationType.hashCode());
        final Object $ftWeight = this.getFtWeight();
        result = result * PRIME + ($ftWeight == null ? 43 : $ftWeight.hashCode());
        final Object $textDecoration = this.getTextDecoration();
        result = result * PRIME + ($textDecoration == null ? 43 : $textDecoration.hashCode());
        // On a fresh object ftStyle is "normal", so this is the first step that adds a real string
        // hash instead of 43.
        final Object $ftStyle = this.getFtStyle();
        result = result * PRIME + ($ftStyle == null ? 43 : $ftStyle.hashCode());
        final Object $color = this.getColor();
        result = result * PRIME + ($color == null ? 43 : $color.hashCode());
        final Object $lineHeight = this.getLineHeight();
        result = result * PRIME + ($lineHeight == null ? 43 : $lineHeight.hashCode());
        final Object $rollSpeed = this.getRollSpeed();
        result = result * PRIME + ($rollSpeed == null ? 43 : $rollSpeed.hashCode());
        final Object $rollDirection = this.getRollDirection();
        result = result * PRIME + ($rollDirection == null ? 43 : $rollDirection.hashCode());
        final Object $textRoll = this.getTextRoll();
        result = result * PRIME + ($textRoll == null ? 43 : $textRoll.hashCode());
        final Object $pageTurningStyle = this.getPageTurningStyle();
        result = result * PRIME + ($pageTurningStyle == null ? 43 : $pageTurningStyle.hashCode());
        final Object $textAlign = this.getTextAlign();
        result = result * PRIME + ($textAlign == null ? 43 : $textAlign.hashCode());
        // On a fresh object identity is "0", whose String hash is 48, so this last step adds 48
        // rather than 43.
        final Object $identity = this.getIdentity();
        result = result * PRIME + ($identity == null ? 43 : $identity.hashCode());
        return result;
    }

    /**
     * Prints the sixteen declared fields in the same order as equals, with null fields shown as
     * "null". Inherited fields such as the type are left out.
     */
    @Override
    public String toString() {
        return "PTextElementDTO(contents=" + this.getContents() + ", fntFamily=" + this.getFntFamily() + ", fntSize=" + this.getFntSize() + ", playDuration=" + this.getPlayDuration() + ", playDurationType=" + this.getPlayDurationType() + ", ftWeight=" + this.getFtWeight() + ", textDecoration=" + this.getTextDecoration() + ", ftStyle=" + this.getFtStyle() + ", color=" + this.getColor() + ", lineHeight=" + this.getLineHeight() + ", rollSpeed=" + this.getRollSpeed() + ", rollDirection=" + this.getRollDirection() + ", textRoll=" + this.getTextRoll() + ", pageTurningStyle=" + this.getPageTurningStyle() + ", textAlign=" + this.getTextAlign() + ", identity=" + this.getIdentity() + ")";
    }
}
