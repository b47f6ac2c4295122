/*
 * Carries the content and styling of a text item between the API layer and callers, extending
 * ProgramTypeDTO and annotated so Swagger can describe each property. Every field is a nullable
 * wrapper or string behind a plain getter and setter, with no validation or derived values. Nested
 * PlayDTO and AnimationDTO objects hold the playback and motion settings. Equality, hashing and
 * the debug string are written by hand over the sixteen fields declared here, so all three must be
 * edited together whenever a field is added, removed or retyped.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 文本素材类型DTO
 */
@ApiModel(value = "文本素材类型DTO")
public class ProgramTextDTO extends ProgramTypeDTO {
    /**
     * fontSize is held as an Integer, so it stays null until set, and no unit or range is checked
     * here.
     */
    @ApiModelProperty(value = "字体大小")
    private Integer fontSize;
    @ApiModelProperty(value = "文本内容")
    private String content;
    /**
     * fontFamily is an Integer rather than a font name; nothing in this class maps the number to a
     * font.
     */
    @ApiModelProperty(value = "字体")
    private Integer fontFamily;
    @ApiModelProperty(value = "字体颜色")
    private String color;
    @ApiModelProperty(value = "加粗")
    private String fontWeight;
    /**
     * italic starts as false instead of null, so a new instance that never sets it still reports
     * false; only setItalic(null) can make it null.
     */
    @ApiModelProperty(value = "斜体")
    private Boolean italic = false;
    @ApiModelProperty(value = "下划线")
    private String textDecoration;
    @ApiModelProperty(value = "水平对齐（居左，居中，居右）")
    private String align;
    /**
     * lineHeight is a Float, so fractional values such as 1.5 are kept; Float.equals compares bit
     * patterns, so in equals below 0.0f and -0.0f count as different while NaN equals NaN.
     */
    @ApiModelProperty(value = "行高")
    private Float lineHeight;
    @ApiModelProperty(value = "内边距")
    private Integer padding;
    @ApiModelProperty(value = "边角")
    private Integer borderRadius;
    @ApiModelProperty(value = "背景色")
    private String bgColor;
    @ApiModelProperty(value = "描边颜色")
    private String strokeColor;
    @ApiModelProperty(value = "描边宽度")
    private Integer strokeWidth;
    /**
     * play and animation are nested DTOs; equals and hashCode below defer to their own equals and
     * hashCode, so two texts match only if those objects agree by their own rules.
     */
    @ApiModelProperty(value = "文本播放动效DTO")
    private PlayDTO play;
    @ApiModelProperty(value = "动效", example = "")
    private AnimationDTO animation;

    public Integer getFontSize() {
        return this.fontSize;
    }

    public String getContent() {
        return this.content;
    }

    public Integer getFontFamily() {
        return this.fontFamily;
    }

    public String getColor() {
        return this.color;
    }

    public String getFontWeight() {
        return this.fontWeight;
    }

    public Boolean getItalic() {
        return this.italic;
    }

    public String getTextDecoration() {
        return this.textDecoration;
    }

    public String getAlign() {
        return this.align;
    }

    public Float getLineHeight() {
        return this.lineHeight;
    }

    public Integer getPadding() {
        return this.padding;
    }

    public Integer getBorderRadius() {
        return this.borderRadius;
    }

    public String getBgColor() {
        return this.bgColor;
    }

    public String getStrokeColor() {
        return this.strokeColor;
    }

    public Integer getStrokeWidth() {
        return this.strokeWidth;
    }

    public PlayDTO getPlay() {
        return this.play;
    }

    public AnimationDTO getAnimation() {
        return this.animation;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFontFamily(Integer fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    /**
     * Stores the argument as given, including null, which overrides the false default and is then
     * treated by equals and hashCode as a value of its own.
     */
    public void setItalic(Boolean italic) {
        this.italic = italic;
    }

    public void setTextDecoration(String textDecoration) {
        this.textDecoration = textDecoration;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setLineHeight(Float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setPadding(Integer padding) {
        this.padding = padding;
    }

    public void setBorderRadius(Integer borderRadius) {
        this.borderRadius = borderRadius;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(Integer strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setPlay(PlayDTO play) {
        this.play = play;
    }

    public void setAnimation(AnimationDTO animation) {
        this.animation = animation;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch; two
     * nulls are equal, while a null against a non-null is not. Only the fields declared in this
     * class take part, so values held by ProgramTypeDTO do not affect the result.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgramTextDTO)) return false;
        ProgramTextDTO other = (ProgramTextDTO) o;
        // Asking the other object's canEqual keeps the test symmetric: a subclass that overrides
        // canEqual to require its own type makes both a.equals(b) and b.equals(a) false.
        if (!other.canEqual(this)) return false;
        Object this$fontSize = getFontSize(), other$fontSize = other.getFontSize();
        if ((this$fontSize == null) ? (other$fontSize != null) : !this$fontSize.equals(other$fontSize)) return false;
        Object this$content = getContent(), other$content = other.getContent();
        if ((this$content == null) ? (other$content != null) : !this$content.equals(other$content)) return false;
        Object this$fontFamily = getFontFamily(), other$fontFamily = other.getFontFamily();
        if ((this$fontFamily == null) ? (other$fontFamily != null) : !this$fontFamily.equals(other$fontFamily))
            return false;
        Object this$color = getColor(), other$color = other.getColor();
        if ((this$color == null) ? (other$color != null) : !this$color.equals(other$color)) return false;
        Object this$fontWeight = getFontWeight(), other$fontWeight = other.getFontWeight();
        if ((this$fontWeight == null) ? (other$fontWeight != null) : !this$fontWeight.equals(other$fontWeight))
            return false;
        Object this$italic = getItalic(), other$italic = other.getItalic();
        if ((this$italic == null) ? (other$italic != null) : !this$italic.equals(other$italic)) return false;
        Object this$textDecoration = getTextDecoration(), other$textDecoration = other.getTextDecoration();
        if ((this$textDecoration == null) ? (other$textDecoration != null) : !this$textDecoration.equals(other$textDecoration))
            return false;
        Object this$align = getAlign(), other$align = other.getAlign();
        if ((this$align == null) ? (other$align != null) : !this$align.equals(other$align)) return false;
        Object this$lineHeight = getLineHeight(), other$lineHeight = other.getLineHeight();
        if ((this$lineHeight == null) ? (other$lineHeight != null) : !this$lineHeight.equals(other$lineHeight))
            return false;
        Object this$padding = getPadding(), other$padding = other.getPadding();
        if ((this$padding == null) ? (other$padding != null) : !this$padding.equals(other$padding)) return false;
        Object this$borderRadius = getBorderRadius(), other$borderRadius = other.getBorderRadius();
        if ((this$borderRadius == null) ? (other$borderRadius != null) : !this$borderRadius.equals(other$borderRadius))
            return false;
        Object this$bgColor = getBgColor(), other$bgColor = other.getBgColor();
        if ((this$bgColor == null) ? (other$bgColor != null) : !this$bgColor.equals(other$bgColor)) return false;
        Object this$strokeColor = getStrokeColor(), other$strokeColor = other.getStrokeColor();
        if ((this$strokeColor == null) ? (other$strokeColor != null) : !this$strokeColor.equals(other$strokeColor))
            return false;
        Object this$strokeWidth = getStrokeWidth(), other$strokeWidth = other.getStrokeWidth();
        if ((this$strokeWidth == null) ? (other$strokeWidth != null) : !this$strokeWidth.equals(other$strokeWidth))
            return false;
        Object this$play = getPlay(), other$play = other.getPlay();
        if ((this$play == null) ? (other$play != null) : !this$play.equals(other$play)) return false;
        Object this$animation = getAnimation(), other$animation = other.getAnimation();
        // The last field's mismatch test is negated and returned directly, so reaching here with
        // equal or both-null animations yields true.
        return !((this$animation == null) ? (other$animation != null) : !this$animation.equals(other$animation));
    }

    /**
     * Accepts any ProgramTextDTO, subclasses included; a subclass adding its own fields would
     * override this so it is not equal to a plain instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ProgramTextDTO;
    }

    /**
     * Folds each field into an int in the same order as equals, multiplying the running value by
     * 59 and adding the field's hash, or 43 for null, so objects equal under equals hash alike as
     * long as the nested DTOs keep the same contract.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $fontSize = getFontSize();
        // With fontSize null the running value becomes 1 * 59 + 43 = 102; if content is also null
        // the next step gives 102 * 59 + 43 = 6061.
        result = result * PRIME + (($fontSize == null) ? 43 : $fontSize.hashCode());
        Object $content = getContent();
        result = result * PRIME + (($content == null) ? 43 : $content.hashCode());
        Object $fontFamily = getFontFamily();
        result = result * PRIME + (($fontFamily == null) ? 43 : $fontFamily.hashCode());
        Object $color = getColor();
        result = result * PRIME + (($color == null) ? 43 : $color.hashCode());
        Object $fontWeight = getFontWeight();
        result = result * PRIME + (($fontWeight == null) ? 43 : $fontWeight.hashCode());
        Object $italic = getItalic();
        result = result * PRIME + (($italic == null) ? 43 : $italic.hashCode());
        Object $textDecoration = getTextDecoration();
        result = result * PRIME + (($textDecoration == null) ? 43 : $textDecoration.hashCode());
        Object $align = getAlign();
        result = result * PRIME + (($align == null) ? 43 : $align.hashCode());
        Object $lineHeight = getLineHeight();
        result = result * PRIME + (($lineHeight == null) ? 43 : $lineHeight.hashCode());
        Object $padding = getPadding();
        result = result * PRIME + (($padding == null) ? 43 : $padding.hashCode());
        Object $borderRadius = getBorderRadius();
        result = result * PRIME + (($borderRadius == null) ? 43 : $borderRadius.hashCode());
        Object $bgColor = getBgColor();
        result = result * PRIME + (($bgColor == null) ? 43 : $bgColor.hashCode());
        Object $strokeColor = getStrokeColor();
        result = result * PRIME + (($strokeColor == null) ? 43 : $strokeColor.hashCode());
        Object $strokeWidth = getStrokeWidth();
        result = result * PRIME + (($strokeWidth == null) ? 43 : $strokeWidth.hashCode());
        Object $play = getPlay();
        result = result * PRIME + (($play == null) ? 43 : $play.hashCode());
        Object $animation = getAnimation();
        // int multiplication wraps on overflow without error, so the total may be negative, but it
        // is the same for the same field values.
        return result * PRIME + (($animation == null) ? 43 : $animation.hashCode());
    }

    /**
     * Lists the declared fields by name in declaration order, printing null for unset ones and
     * nested DTOs through their own toString; values from ProgramTypeDTO are not included.
     */
    public String toString() {
        return "ProgramTextDTO(fontSize=" + getFontSize() + ", content=" + getContent() + ", fontFamily=" + getFontFamily() + ", color=" + getColor() + ", fontWeight=" + getFontWeight() + ", italic=" + getItalic() + ", textDecoration=" + getTextDecoration() + ", align=" + getAlign() + ", lineHeight=" + getLineHeight() + ", padding=" + getPadding() + ", borderRadius=" + getBorderRadius() + ", bgColor=" + getBgColor() + ", strokeColor=" + getStrokeColor() + ", strokeWidth=" + getStrokeWidth() + ", play=" + getPlay() + ", animation=" + getAnimation() + ")";
    }
}
