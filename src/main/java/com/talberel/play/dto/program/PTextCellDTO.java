/*
 * Holds the styling of one text cell: its contents, font family and size, color, line height,
 * horizontal alignment and element effect, on top of what CommonElementDTO supplies. The
 * constructor stamps the TEXT element type and an effect value of "0". Every other field starts as
 * null until a setter fills it. equals, hashCode and toString read exactly the seven fields
 * declared here through the getters, always in declaration order.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPElementType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "文本对象DTO")
public class PTextCellDTO extends CommonElementDTO {

    @ApiModelProperty(value = "文字信息", example = "")
    private String contents;

    @ApiModelProperty(value = "字体", example = "")
    private String fntFamily;

    /**
     * Boxed Integer, so an unset size stays null rather than 0, and equals and hashCode handle
     * that null case explicitly.
     */
    @ApiModelProperty(value = "字体大小", example = "")
    private Integer fntSize;

    @ApiModelProperty(value = "颜色", example = "")
    private String color;

    /**
     * Compared through Float.equals, which matches bit patterns, so 0.0f and -0.0f count as
     * different line heights while two NaN values are equal.
     */
    @ApiModelProperty(value = "行高", example = "")
    private Float lineHeight;

    @ApiModelProperty(value = "水平对齐方式", example = "")
    private String textAlign;

    @ApiModelProperty(value = "元素动效", example = "")
    private String pageTurningStyle;

    /**
     * Unlike PStreamingMediaElementDTO, no id is generated here. Only the type from
     * EnumPElementType.TEXT and the effect default are set, and that default is the string "0",
     * not a number.
     */
    public PTextCellDTO() {
        this.setType(EnumPElementType.TEXT.getType());
        this.pageTurningStyle = "0";
    }

    public String getContents() {
        return contents;
    }

    public String getFntFamily() {
        return fntFamily;
    }

    public Integer getFntSize() {
        return fntSize;
    }

    public String getColor() {
        return color;
    }

    public Float getLineHeight() {
        return lineHeight;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public String getPageTurningStyle() {
        return pageTurningStyle;
    }

    /**
     * Setters assign the argument as given, without checks or copying, so pageTurningStyle can be
     * set back to null and lose its constructor default.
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

    public void setColor(String color) {
        this.color = color;
    }

    public void setLineHeight(Float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public void setPageTurningStyle(String pageTurningStyle) {
        this.pageTurningStyle = pageTurningStyle;
    }

    /**
     * Walks the fields in declaration order and returns false at the first mismatch; a field that
     * is null on one side and set on the other is a mismatch, while null on both sides matches.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PTextCellDTO)) return false;
        final PTextCellDTO other = (PTextCellDTO) o;
        // Calling canEqual on the other object rather than on this one means a subclass that
        // narrows canEqual is rejected from both directions, which keeps equality symmetric.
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
        final Object this$color = this.getColor();
        final Object other$color = other.getColor();
        if (this$color == null ? other$color != null : !this$color.equals(other$color)) return false;
        final Object this$lineHeight = this.getLineHeight();
        final Object other$lineHeight = other.getLineHeight();
        if (this$lineHeight == null ? other$lineHeight != null : !this$lineHeight.equals(other$lineHeight))
            return false;
        final Object this$textAlign = this.getTextAlign();
        final Object other$textAlign = other.getTextAlign();
        if (this$textAlign == null ? other$textAlign != null : !this$textAlign.equals(other$textAlign)) return false;
        final Object this$pageTurningStyle = this.getPageTurningStyle();
        final Object other$pageTurningStyle = other.getPageTurningStyle();
        if (this$pageTurningStyle == null ? other$pageTurningStyle != null : !this$pageTurningStyle.equals(other$pageTurningStyle))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type; otherwise
     * comparing it with a plain PTextCellDTO could give different answers depending on which side
     * calls equals.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PTextCellDTO;
    }

    /**
     * Each step multiplies by 59 and adds the field's hash, or 43 for null. Five null fields give
     * 102, 6061, 357642, 21100921 and 1244954382. The sixth step already exceeds the int range and
     * wraps around, as Java integer arithmetic does. Because the same fields are used as in
     * equals, equal cells always hash alike.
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
        final Object $color = this.getColor();
        result = result * PRIME + ($color == null ? 43 : $color.hashCode());
        final Object $lineHeight = this.getLineHeight();
        result = result * PRIME + ($lineHeight == null ? 43 : $lineHeight.hashCode());
        final Object $textAlign = this.getTextAlign();
        result = result * PRIME + ($textAlign == null ? 43 : $textAlign.hashCode());
        final Object $pageTurningStyle = this.getPageTurningStyle();
        result = result * PRIME + ($pageTurningStyle == null ? 43 : $pageTurningStyle.hashCode());
        return result;
    }

    /**
     * Lists only the seven fields declared here, in the same order as equals and hashCode, so
     * inherited values such as the type do not appear.
     */
    @Override
    public String toString() {
        return "PTextCellDTO(contents=" + this.getContents() + ", fntFamily=" + this.getFntFamily() + ", fntSize=" + this.getFntSize() + ", color=" + this.getColor() + ", lineHeight=" + this.getLineHeight() + ", textAlign=" + this.getTextAlign() + ", pageTurningStyle=" + this.getPageTurningStyle() + ")";
    }
}
