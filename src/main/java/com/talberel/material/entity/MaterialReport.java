/*
 * One row of material play statistics: the material's name and length, plus its total play time,
 * play count and the number of terminals that played it.
 */
package com.talberel.material.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 素材播放统计
 */
@Data
@ApiModel("素材播放统计")
public class MaterialReport {

    @ApiModelProperty(value = "素材名称", example = "a.mp4")
    private String fileName;
    @ApiModelProperty(value = "素材时长，查询时为秒数", example = "70")
    private String duration;
    /**
     * totalTime and totalDate express the same figure, in seconds and as HH:mm:ss, e.g. 3600 and
     * 01:00:00.
     */
    @ApiModelProperty(value = "投放总时长(秒)", example = "3600")
    private long totalTime;
    @ApiModelProperty(value = "投放总时长", example = "01:00:00")
    private String totalDate;
    /**
     * The counters are primitives, so when they are unset they read as 0, never null.
     */
    @ApiModelProperty(value = "投放总次数", example = "10")
    private int totalNum;
    @ApiModelProperty(value = "投放总终端数", example = "2")
    private int totalDevice;
}
