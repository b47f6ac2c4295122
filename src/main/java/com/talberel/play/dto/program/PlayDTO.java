/*
 * Text play style made of a mode string and an integer speed. CaptionNoticeDTO reuses it for its
 * play effect.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 文本播放方式DTO
 */
@ApiModel("文本播放方式DTO")
@Data
public class PlayDTO {

    @ApiModelProperty(value = "播放方式", example = "")
    private String type;

    @ApiModelProperty(value = "播放速度", example = "10")
    private Integer speed;
}
