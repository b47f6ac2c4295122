/*
 * Request body holding a single play id, which bean validation rejects when null, empty or
 * whitespace-only.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@ApiModel("播放编号DTO")
@Data
public class PlayIdDTO {

    @NotBlank(message = "插播消息编号不能为空")
    @ApiModelProperty(value = "播放编号", required = true, example = "1000")
    private String playId;

}
