/*
 * Carries the content, styling, background and clock settings of a time item between the API layer
 * and callers, extending ProgramTypeDTO with Swagger descriptions on each property. It shares most
 * text-styling fields with ProgramTextDTO but adds background picture references, opacity and two
 * numeric clock selectors, and has no play or stroke settings. Every field is a nullable wrapper
 * or string behind a plain getter and setter, with nothing validated here. Equality, hashing and
 * the debug string are hand-written over the nineteen fields declared here and must be edited
 * together when a field changes.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 时间素材类型DTO
 */
@ApiModel(value = "时间素材类型DTO")
public class ProgramTimeDTO extends ProgramTypeDTO {
    /**
     * fontSize has no default and no range check; it remains null until set.
     */
    @ApiModelProperty(value = "字体大小")
    private Integer fontSize;
    @ApiModelProperty(value = "内容")
    private String content;
    /**
     * fontFamily is an Integer, as in the text DTO, so both types carry the font as the same kind
     * of numeric value.
     */
    @ApiModelProperty(value = "字体名称")
    private Integer fontFamily;
    @ApiModelProperty(value = "字体颜色")
    private String color;
    @ApiModelProperty(value = "加粗")
    private String fontWeight;
    /**
     * italic defaults to false rather than null, so a new instance compares and hashes with
     * Boolean.FALSE unless setItalic is called.
     */
    @ApiModelProperty(value = "斜体")
    private Boolean italic = false;
    @ApiModelProperty(value = "下划线")
    private String textDecoration;
    @ApiModelProperty(value = "水平对齐（居左，居中，居右）")
    private String align;
    /**
     * lineHeight is an Integer here while ProgramTextDTO uses a Float, so a value such as 1.5
     * cannot be held and copying between the two types needs an explicit conversion.
     */
    @ApiModelProperty(value = "行高")
    private Integer lineHeight;
    @ApiModelProperty(value = "内边距")
    private Integer padding;
    @ApiModelProperty(value = "边角")
    private Integer borderRadius;
    @ApiModelProperty(value = "背景色")
    private String bgColor;
    /**
     * bgUrl, bgPicName and bgPic are independent strings; nothing here checks that they refer to
     * the same picture or that bgColor and a picture are not both set.
     */
    @ApiModelProperty(value = "背景地址")
    private String bgUrl;
    @ApiModelProperty(value = "背景图名称")
    private String bgPicName;
    @ApiModelProperty(value = "背景缩略图")
    private String bgPic;
    /**
     * opacity is an Integer with no range check in its setter, so any int, negative or large, is
     * stored as given.
     */
    @ApiModelProperty(value = "透明度")
    private Integer opacity;
    /**
     * timeType and timeStyle are bare Integer codes; this class neither validates them nor maps
     * them to anything, so their meaning is fixed by whatever reads them.
     */
    @ApiModelProperty(value = "时钟类型")
    private Integer timeType;
    @ApiModelProperty(value = "时钟风格")
    private Integer timeStyle;
    /**
     * animation is the only nested object here; equality and hashing defer to AnimationDTO's own
     * methods.
     */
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

    public Integer getLineHeight() {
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

    public String getBgUrl() {
        return this.bgUrl;
    }

    public String getBgPicName() {
        return this.bgPicName;
    }

    public String getBgPic() {
        return this.bgPic;
    }

    public Integer getOpacity() {
        return this.opacity;
    }

    public Integer getTimeType() {
        return this.timeType;
    }

    public Integer getTimeStyle() {
        return this.timeStyle;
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

    public void setItalic(Boolean italic) {
        this.italic = italic;
    }

    public void setTextDecoration(String textDecoration) {
        this.textDecoration = textDecoration;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    /**
     * Takes an Integer, unlike setLineHeight in ProgramTextDTO, so the same method name accepts
     * different argument types across the two DTOs.
     */
    public void setLineHeight(Integer lineHeight) {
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

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setBgPicName(String bgPicName) {
        this.bgPicName = bgPicName;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public void setTimeStyle(Integer timeStyle) {
        this.timeStyle = timeStyle;
    }

    public void setAnimation(AnimationDTO animation) {
        this.animation = animation;
    }

    /**
     * Checks each field in declaration order and stops at the first difference, treating two nulls
     * as equal. Because the type test requires ProgramTimeDTO, a ProgramTextDTO with matching
     * shared fields is never equal to this object. Fields inherited from ProgramTypeDTO are not
     * compared.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgramTimeDTO)) return false;
        ProgramTimeDTO other = (ProgramTimeDTO) o;
        // Calling canEqual on the other object keeps the relation symmetric when a subclass
        // narrows canEqual to its own type.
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
        Object this$bgUrl = getBgUrl(), other$bgUrl = other.getBgUrl();
        if ((this$bgUrl == null) ? (other$bgUrl != null) : !this$bgUrl.equals(other$bgUrl)) return false;
        Object this$bgPicName = getBgPicName(), other$bgPicName = other.getBgPicName();
        if ((this$bgPicName == null) ? (other$bgPicName != null) : !this$bgPicName.equals(other$bgPicName))
            return false;
        Object this$bgPic = getBgPic(), other$bgPic = other.getBgPic();
        if ((this$bgPic == null) ? (other$bgPic != null) : !this$bgPic.equals(other$bgPic)) return false;
        Object this$opacity = getOpacity(), other$opacity = other.getOpacity();
        if ((this$opacity == null) ? (other$opacity != null) : !this$opacity.equals(other$opacity)) return false;
        Object this$timeType = getTimeType(), other$timeType = other.getTimeType();
        if ((this$timeType == null) ? (other$timeType != null) : !this$timeType.equals(other$timeType)) return false;
        Object this$timeStyle = getTimeStyle(), other$timeStyle = other.getTimeStyle();
        if ((this$timeStyle == null) ? (other$timeStyle != null) : !this$timeStyle.equals(other$timeStyle))
            return false;
        Object this$animation = getAnimation(), other$animation = other.getAnimation();
        // The final comparison is returned directly: equal or both-null animations give true,
        // anything else false.
        return !((this$animation == null) ? (other$animation != null) : !this$animation.equals(other$animation));
    }

    /**
     * Matches ProgramTimeDTO and its subclasses; overriding it in a subclass with extra fields
     * stops that subclass from equaling a plain instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ProgramTimeDTO;
    }

    /**
     * Builds the hash from the same nineteen fields as equals, in the same order, so equal objects
     * share a hash as long as AnimationDTO keeps that contract. Each step multiplies the running
     * total by 59 and adds the field's hash, or 43 when the field is null.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $fontSize = getFontSize();
        // A null fontSize turns the starting 1 into 1 * 59 + 43 = 102; a null content then gives
        // 102 * 59 + 43 = 6061, and so on down the list.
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
        // A fresh instance contributes Boolean.FALSE.hashCode(), which is 1237, rather than 43
        // here, because italic defaults to false.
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
        Object $bgUrl = getBgUrl();
        result = result * PRIME + (($bgUrl == null) ? 43 : $bgUrl.hashCode());
        Object $bgPicName = getBgPicName();
        result = result * PRIME + (($bgPicName == null) ? 43 : $bgPicName.hashCode());
        Object $bgPic = getBgPic();
        result = result * PRIME + (($bgPic == null) ? 43 : $bgPic.hashCode());
        Object $opacity = getOpacity();
        result = result * PRIME + (($opacity == null) ? 43 : $opacity.hashCode());
        Object $timeType = getTimeType();
        result = result * PRIME + (($timeType == null) ? 43 : $timeType.hashCode());
        Object $timeStyle = getTimeStyle();
        result = result * PRIME + (($timeStyle == null) ? 43 : $timeStyle.hashCode());
        Object $animation = getAnimation();
        // int overflow wraps without error over the long chain of multiplications, so the total is
        // often negative but stays the same for the same field values.
        return result * PRIME + (($animation == null) ? 43 : $animation.hashCode());
    }

    /**
     * Prints every declared field by name in declaration order, nulls as null and the animation
     * through its own toString; values inherited from ProgramTypeDTO are left out.
     */
    public String toString() {
        return "ProgramTimeDTO(fontSize=" + getFontSize() + ", content=" + getContent() + ", fontFamily=" + getFontFamily() + ", color=" + getColor() + ", fontWeight=" + getFontWeight() + ", italic=" + getItalic() + ", textDecoration=" + getTextDecoration() + ", align=" + getAlign() + ", lineHeight=" + getLineHeight() + ", padding=" + getPadding() + ", borderRadius=" + getBorderRadius() + ", bgColor=" + getBgColor() + ", bgUrl=" + getBgUrl() + ", bgPicName=" + getBgPicName() + ", bgPic=" + getBgPic() + ", opacity=" + getOpacity() + ", timeType=" + getTimeType() + ", timeStyle=" + getTimeStyle() + ", animation=" + getAnimation() + ")";
    }
}
