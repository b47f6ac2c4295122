/*
 * Holds the settings of a countdown element: its duration and caption plus font, alignment,
 * spacing, border, stroke, background and animation styling, added to whatever ProgramTypeDTO
 * holds. Lombok @Data generates accessors, toString, equals and hashCode, and the last two compare
 * only the fields declared here, not inherited ones.
 */
package com.talberel.play.dto.program;

import com.talberel.program.json.Animation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "倒计时类型DTO")
@Data
public class ProgramCountDownDTO extends ProgramTypeDTO{
    @ApiModelProperty(value = "倒计时时长")
    private String countdownTime;

    @ApiModelProperty(value = "字体大小")
    private Integer fontSize;

    @ApiModelProperty(value = "倒计时描述内容")
    private String content;

    @ApiModelProperty(value = "字体类型")
    private Integer fontFamily;

    @ApiModelProperty(value = "字体颜色")
    private String color;

    @ApiModelProperty(value = "加粗 normal/bold")
    private String fontWeight;

    @ApiModelProperty(value = "斜体 true/false")
    private Boolean italic;

    @ApiModelProperty(value = "下划线、删除线 underline/line-through")
    private String textDecoration;

    @ApiModelProperty(value = "水平对齐方式 center/left/right")
    private String align;

    /**
     * Because this is an Integer, the documented 1 to 2 range allows only the whole values 1 and
     * 2.
     */
    @ApiModelProperty(value = "行高 范围：1~2")
    private Integer lineHeight;

    @ApiModelProperty(value = "内边距")
    private Integer padding;

    @ApiModelProperty(value = "圆角大小")
    private Integer borderRadius;

    @ApiModelProperty(value = "描边颜色")
    private String strokeColor;

    @ApiModelProperty(value = "描边宽度")
    private Integer strokeWidth;

    /**
     * This uses the program JSON Animation type directly, whereas ProgramMaterialDTO holds an
     * AnimationDTO.
     */
    @ApiModelProperty(value = "动效")
    private Animation animation;

    @ApiModelProperty(value = "背景颜色")
    private String bgColor;
}
