/*
 * Holds publish settings shared by play plans, extending PlaySendParamDTO with plan identity and
 * type, send time, date rule, online requirement, group, primary-device and sync flags, and
 * program type.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@ApiModel("计划发布公共对象DTO")
@Data
public class PlayPublishCommonDTO extends PlaySendParamDTO {
    @ApiModelProperty(value = "播放计划编号",example = "")
    private String playPlanId;
    /**
     * Codes 1 and 2 are plans (carousel and filler) and 3 is an interjected message, so this one
     * field covers what the query DTOs split into playType and playModel.
     */
    @ApiModelProperty(value = "播放类型[1：轮询计划，2：垫片计划，3：插播消息]",example = "")
    private Integer playPlanType;
    @ApiModelProperty(value = "下发时间",example = "")
    private Date sendTime;
    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]",example = "")
    private Integer timeType;
    @ApiModelProperty(value = "终端是否需要在线播放[0:否，1:是]",example = "")
    private Integer screenOnlinePlay;
    @ApiModelProperty(value = "分组编号",example = "")
    private Integer groupId;
    /**
     * Boxed Boolean, so null is possible besides true and false; the same holds for playSync.
     */
    @ApiModelProperty(value = "主设备",example = "")
    private Boolean primaryDevice;
    @ApiModelProperty(value = "播放同步",example = "")
    private Boolean playSync;
    @ApiModelProperty(value = "节目类型[1：混合，2：通知，3：字幕]",required = true,example = "1")
    private Integer programType;

}
