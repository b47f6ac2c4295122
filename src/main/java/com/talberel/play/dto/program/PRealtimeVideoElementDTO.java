/*
 * Describes a live-video component of a program for the API. The constructor builds a MONITOR
 * component id from the prefix and the current milliseconds, sets the matching type and fills
 * defaults; equality ignores the inherited id and type.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPComponentType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@ApiModel("实时视频节目元素DTO")
@EqualsAndHashCode(callSuper = false)
public class PRealtimeVideoElementDTO extends CommonComponentDTO {

    @ApiModelProperty(value = "播放时长",example = "")
    private Integer playDuration;

    @ApiModelProperty(value = "声音开关",example = "")
    private Boolean voiceSwitch;

    @ApiModelProperty(value = "定时模式下的开始时间",example = "")
    private String timingModeStart;

    @ApiModelProperty(value = "定时模式下的结束时间",example = "")
    private String timingModeEnd;

    @ApiModelProperty(value = "",example = "")
    private String identity;

    public PRealtimeVideoElementDTO() {
        this.setId(String.join("_", EnumPComponentType.MONITOR.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        this.setType(EnumPComponentType.MONITOR.getType());
        this.playDuration = 10;
        this.voiceSwitch = true;
        // Together the two defaults cover the whole day, from 00:00:00 to 23:59:59, written as
        // hours:minutes:seconds strings.
        this.timingModeStart = "00:00:00";
        this.timingModeEnd = "23:59:59";
    }

}
