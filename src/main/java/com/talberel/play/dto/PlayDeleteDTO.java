/*
 * Carries the ids of the play plans to delete.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel("播放删除对象DTO")
@Data
public class PlayDeleteDTO {
    @ApiModelProperty(value = "播放计划编号列表", required = true, example = "[\"1000\",\"2000\"]")
    @NotNull(message = "播放计划编号列表不能为空")
    @Size(message = "播放计划编号列表不能为空",min = 1)
    private List<String> playIdList;
}
