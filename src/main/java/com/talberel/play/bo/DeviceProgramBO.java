/*
 * Describes one program scheduled on a terminal device: the device, the program's content and
 * type, the plan it belongs to, whether it plays from a plan or is inserted, and when and how long
 * it plays. Lombok @Data supplies the accessors, and here the setters are not chained.
 */
package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok derives accessor names from field names, so deivceId yields getDeivceId and setDeivceId.
 * Start time and duration stay plain strings, with no parsing or range check.
 */
@ApiModel(value = "终端设备节目BO")
@Data
public class DeviceProgramBO {
    /**
     * 设备编号
     */
    @ApiModelProperty(value = "设备编号",example = "1000")
    private Integer deivceId;

    /**
     * 节目编号
     */
    @ApiModelProperty(value = "节目编号",example = "1000")
    private String programId;

    /**
     * 节目名称
     */
    @ApiModelProperty(value = "节目名称",example = "1000")
    private String programName;

    /**
     * 节目类型[1：节目,2：通知，3：字幕]
     */
    @ApiModelProperty(value = "节目类型[1：节目，2：通知，3：字幕]",example = "1000")
    private Integer programType;

    /**
     * 节目内容
     */
    @ApiModelProperty(value = "节目内容",example = "节目内容")
    private String programContent;

    /**
     * 计划编号
     */
    @ApiModelProperty(value = "计划编号",example = "1000")
    private String playPlanId;

    /**
     * 计划名称
     */
    @ApiModelProperty(value = "计划名称",example = "1000")
    private String playPlanName;

    /**
     * 播放类型[1：计划，2：插播]
     */
    @ApiModelProperty(value = "播放类型[1：计划，2：插播]",example = "1000")
    private Integer playType;

    /**
     * 播放开始时间
     */
    @ApiModelProperty(value = "播放开始时间",example = "10:30")
    private String playStartTime;

    /**
     * 播放时长
     */
    @ApiModelProperty(value = "播放时长",example = "01:20:00")
    private String playDuration;

}
