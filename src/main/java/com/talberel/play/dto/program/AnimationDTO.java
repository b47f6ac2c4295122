/*
 * Animation effect of a program element: a type string and a duration in seconds.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 动效DTO
 */
@ApiModel("动效DTO")
@Data
public class AnimationDTO {

    @ApiModelProperty(value = "动效类型", example = "")
    private String type;

    @ApiModelProperty(value = "播放时长，单位为秒", example = "10")
    private Integer duration;
}
