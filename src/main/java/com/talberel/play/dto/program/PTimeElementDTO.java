/*
 * Describes a clock component of a program as a Swagger-documented Lombok data object. The
 * no-argument constructor fills in a generated id, the TIME component type and default display
 * settings, so a new clock can be shown before any setter is called.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPComponentType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 时间对象
 */
@ApiModel(value ="时间对象DTO")
@Data
public class PTimeElementDTO extends CommonComponentDTO {
    /**
     * 显示时间的样式
     */
    @ApiModelProperty(value = "显示时间的样式:1 指针钟表 2 数字钟表",example = "")
    private String timeType;
    /**
     * 播放时长
     */
    @ApiModelProperty(value = "播放时长",example = "")
    private String playDuration;
    /**
     * 播放时长类型
     */
    @ApiModelProperty(value = "播放时长类型",example = "")
    private String playDurationType;
    /**
     * 时区
     */
    @ApiModelProperty(value = "时区",example = "")
    private String timeZone;
    /**
     * 字体大小
     */
    @ApiModelProperty(value = "字体大小",example = "")
    private Integer fntSize;
    /**
     * 字体颜色
     */
    @ApiModelProperty(value = "字体颜色",example = "")
    private String color;
    /**
     * 时间样式
     */
    @ApiModelProperty(value = "时间样式",example = "")
    private String timeStyle;

    public PTimeElementDTO() {
        // The id joins the TIME prefix and the value of DateUtils.getDate().getTime() with an
        // underscore, giving the form prefix_time, so clocks differ only by when they were
        // created.
        this.setId(String.join("_", EnumPComponentType.TIME.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        this.setType(EnumPComponentType.TIME.getType());
        // The defaults are style 1 (the pointer clock, per the field's annotation), a duration of
        // 10 with unit type "s", font size 13 and black text. The remaining codes are stored as
        // given.
        this.timeType="1";
        this.playDuration = "10";
        this.timeStyle =  "11";
        this.playDurationType = "s";
        this.timeZone = "1";
        this.fntSize = 13;
        this.color = "#000000";
    }

}
