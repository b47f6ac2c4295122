/*
 * Countdown program component holding an end time, text content, font size and colour, a display
 * style, and a play duration split into an amount and a unit. The constructor gives each new
 * instance a prefixed id and the countdown type, then fills in the defaults.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPComponentType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("倒计时节目元素DTO")
@Data
public class PCountDownElementDTO extends CommonComponentDTO {

    @ApiModelProperty(value = "截止时间",example = "")
    private String endTime;
    //默认内容
    @ApiModelProperty(value = "内容",example = "")
    private String defaultContent;
    @ApiModelProperty(value = "字体大小",example = "")
    private Integer fntSize;

    @ApiModelProperty(value = "播放时长",example = "")
    private String playDuration;

    @ApiModelProperty(value = "播放时长类型",example = "")
    private String playDurationType;

    @ApiModelProperty(value = "倒计时内容",example = "")
    private String contents;

    @ApiModelProperty(value = "字体颜色",example = "")
    private String color;

    @ApiModelProperty(value = "显示样式",example = "")
    private String timeStyle;


    @ApiModelProperty(value = "",example = "")
    private String calcuteTimeInter;




    public PCountDownElementDTO() {
        // The id is the countdown prefix, an underscore and the current time in milliseconds, so
        // prefix P at time 1234 gives P_1234.
        setId(String.join("_", EnumPComponentType.COUNTDOWN.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        setType(EnumPComponentType.COUNTDOWN.getType());
        endTime="";
        fntSize=13;
        // The default play duration is the amount "10" with the unit "s", kept as two separate
        // strings.
        playDuration="10";
        playDurationType="s";
        color="#000000";
        timeStyle="1";
        calcuteTimeInter=null;
    }
}
