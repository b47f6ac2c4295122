/*
 * A stored screen resolution: width x, height y, a display name, a default flag and audit fields.
 */
package com.talberel.material.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 屏幕分辨率
 */
@Data
@ApiModel("屏幕分辨率")
public class ScreenResolution {

    @ApiModelProperty(value = "主键", example = "1")
    private Integer id;
    /**
     * Joins width and height with an x, e.g. 1920 and 1080 give 1920x1080.
     */
    @ApiModelProperty(value = "名称 宽x高", example = "1920x1080")
    private String name;
    @ApiModelProperty(value = "宽", example = "1920")
    private Integer x;
    @ApiModelProperty(value = "高", example = "1080")
    private Integer y;
    /**
     * An Integer flag rather than a Boolean, with 1 meaning default and 0 not.
     */
    @ApiModelProperty(value = "是否默认 0 否 1 是", example = "0")
    private Integer isDefault;
    @ApiModelProperty(value = "创建人id", example = "1")
    private Integer createUserId;
    @ApiModelProperty(value = "创建时间")
    private Date createDate;
    @ApiModelProperty(value = "更新时间")
    private Date updateDate;
}
