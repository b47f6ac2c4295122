/*
 * Holds one play plan's number, name, mode, play type and program type on top of the inherited
 * play time-list fields. Lombok generates the accessors, and the Swagger annotations describe each
 * field for the API docs.
 */
package com.talberel.play.bo;

import com.talberel.play.dto.AppPlayTimeListDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set to true, two instances are equal only when the inherited time-list fields
 * also match, not just the five fields declared here.
 */
@ApiModel(value = "AppPlayInfoDTO")
@Data
@EqualsAndHashCode(callSuper = true)
public class AppPlayInfoBO extends AppPlayTimeListDTO {
    /**
     * 播放计划编号（播放编号）
     */
    @ApiModelProperty(value = "播放计划编号", example = "10")
    private String playId;

    /**
     * 计划名称
     */
    @ApiModelProperty(value = "播放名称", example = "播放000000")
    private String playName;

    /**
     * 播放模式[1：轮播,2:垫片]
     */
    @ApiModelProperty(value = "播放模式[1：轮播，2：垫片]", example = "1")
    private Integer playModel;

    /**
     * 播放类型[1：计划],2：插播
     */
    @ApiModelProperty(value = "播放类型[1：计划，2：插播]", example = "1")
    private Integer playType;

    /**
     * 节目类型[1：混合,2:通知,3:字幕]
     */
    @ApiModelProperty(value = "节目类型[1：混合，2：通知，3：字幕]", example = "1")
    private Integer programType;

}
