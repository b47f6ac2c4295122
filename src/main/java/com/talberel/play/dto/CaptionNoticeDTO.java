/*
 * Carries the text and display settings of a caption notice. Its play effect reuses the program
 * PlayDTO, and its background color is wrapped in a nested static class holding one color string.
 */
package com.talberel.play.dto;

import com.talberel.play.dto.program.PlayDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("字幕通知DTO")
@Data
public class CaptionNoticeDTO {

    @ApiModelProperty(value = "字幕通知编号", example = "1000")
    private String id;

    @ApiModelProperty(value = "内容", example = "这是一则通告消息")
    private String content;

    @ApiModelProperty(value = "字体颜色", example = "#FFFFFF")
    private String color;

    /**
     * Measured in thousandths, so the example 250 places the caption a quarter of the way along
     * the vertical extent.
     */
    @ApiModelProperty(value = "纵向位置(千分比)", example = "250")
    private Integer locationY;

    @ApiModelProperty(value = "字号", example = "16")
    private Integer fontSize;

    @ApiModelProperty(value = "播放时长(秒)", example = "10")
    private Integer playDuration;

    @ApiModelProperty(value = "播放效果")
    private PlayDTO play;

    @ApiModelProperty(value = "背景色")
    private BgColor bgColor;

    /**
     * 背景色
     */
    @Data
    public static class BgColor {
        /**
         * Given as an rgba string in the example, which allows transparency, while the font color
         * uses a hex string.
         */
        @ApiModelProperty(value = "颜色值", example = "rgba(0,0,0,0.5)")
        private String value;
    }
}
