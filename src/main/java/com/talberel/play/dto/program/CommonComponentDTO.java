/*
 * Carries the settings shared by container-style elements: size, background colour, opacity,
 * position, play cycle and a list of child elements. Most fields start with a default, so a DTO
 * that is only partly filled still serializes concrete values instead of nulls.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumColorType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "公共组件DTO")
@Data
public class CommonComponentDTO extends BaseElementDTO {

    @ApiModelProperty(value = "元素名称", example = "")
    private String name = "";

    @ApiModelProperty(value = "元素描述", example = "")
    private String description = "";

    @ApiModelProperty(value = "元素地址", example = "")
    private String src;

    @ApiModelProperty(value = "缩略图地址", example = "")
    private String pic;

    @ApiModelProperty(value = "宽度", example = "")
    private Integer width = 0;

    @ApiModelProperty(value = "高度", example = "")
    private Integer height = 0;

    /**
     * Starts as the transparent colour string from EnumColorType rather than null.
     */
    @ApiModelProperty(value = "背景颜色", example = "")
    private String bgClr = EnumColorType.TRANSPARENT.getType();

    @ApiModelProperty(value = "透明度", example = "")
    private Integer opacity = 100;

    /* ------ 位置信息 ------ */

    @ApiModelProperty(value = "位置信息::top", example = "")
    private Integer top = 0;

    @ApiModelProperty(value = "位置信息::left", example = "")
    private Integer left = 0;

    /* ------ 播放逻辑 ------ */

    @ApiModelProperty(value = "播放周期[0表示不设置固定周期，以节目播放完成为一个周期；-1表示只播放一个周期]", example = "")
    private Integer cycle = 0;

    /**
     * Seconds per cycle unit; for example, a cycle of 2 with unit 3600 spans 7200 seconds.
     */
    @ApiModelProperty(value = "播放周期单位[3600=时 60=分 1=秒]", example = "")
    private Integer cyclePeriod = 3600;

    @ApiModelProperty(value = "屏幕分割标志", example = "")
    private Integer screenSplitFlag = 0;

    /* ------ 其他 ------ */

    @ApiModelProperty(value = "元素属于哪个layout[0表示没有在layout里面]", example = "")
    private Integer layoutType = 0;

    /**
     * The wildcard accepts a list of any BaseElementDTO subtype, but no element can be added
     * through this field's type.
     */
    @ApiModelProperty(value = "子元素列表", example = "")
    private List<? extends BaseElementDTO> children;
}
