/*
 * Audio material attached to a program, described by a name, a type string such as music, and its
 * address.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 节目音频素材DTO
 */
@ApiModel("节目音频素材DTO")
@Data
public class ProgramAudioDTO {

    @ApiModelProperty(value = "素材名称", example = "")
    private String name;

    @ApiModelProperty(value = "素材类型", example = "music")
    private String type;

    @ApiModelProperty(value = "素材地址", example = "")
    private String url;
}
