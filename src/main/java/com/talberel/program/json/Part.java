/*
 * Data class for one positioned region of a layout, read and written as JSON through Jackson and
 * documented for Swagger. It holds size, stacking order, position, angle, materials, one event and
 * background settings, and Lombok @Data generates its accessors.
 */
package com.talberel.program.json;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

@ApiModel("组成布局的part")
@Data
public class Part {
    String id;

    //是否是 自定义布局
    @JsonProperty("isDefault")
    @ApiModelProperty(value = "自定义布局")
    boolean isDefault;

    /**
     * The numeric fields are boxed, so an omitted JSON key leaves them null. The height field is
     * spelled hight, so its JSON key is hight as well.
     */
    @ApiModelProperty(value = "层级长（宽）度")
    //层级长（宽）度
    Integer width;
    //层级高度
    @ApiModelProperty(value = "层级高度")
    Integer hight;
    /**
     * Without this annotation, Jackson would derive the key "zindex" from the Lombok getter
     * getZIndex. The annotation keeps the key as zIndex.
     */
    @ApiModelProperty(value = "组件层级")
    //组件层级
    @JsonProperty("zIndex")
    Integer zIndex;
    @ApiModelProperty(value = "层级位置x坐标")
    //层级位置x坐标
    Integer locationX;
    //层级位置y坐标
    @ApiModelProperty(value = "层级位置y坐标")
    Integer locationY;
    //角度
    Integer angle;
    //素材信息
    @ApiModelProperty(value = "素材信息")
    List<Material> materials;
    //事件
    @ApiModelProperty(value = "事件")
    Event event;

    @ApiModelProperty(value = "背景色")
    //背景色
    String backgroundColor;
    @ApiModelProperty(value = "背景色类型")
    //背景色类型
    String backgroundType;

}
