/*
 * Request body for moving plays into a group; validation rejects a null or empty id list and a
 * null group id.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@ApiModel("播放移动分组DTO")
@Data
public class PlayMoveGroupDTO {

    @ApiModelProperty(value = "播放编号列表", required = true, example = "[1000,2000]")
    @NotNull(message = "播放编号列表不能为空")
    @Size(message = "播放编号列表不能为空", min = 1)
    private List<String> playIdList;

    @ApiModelProperty(value = "播放分组编号", required = true, example = "11111")
    @NotNull(message = "播放分组编号不能为空")
    private Long groupId;

}
