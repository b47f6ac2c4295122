/*
 * Adds publish-progress counts to the full plan entity, for example 10 of 20 devices succeeded.
 * The equals generated by @Data compares only these two counts.
 */
package com.talberel.play.bo;

import com.talberel.play.entity.PlayProgram;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("计划详情对象BO")
@Data
public class PlayProgramInfoBO extends PlayProgram {

    @ApiModelProperty(value = "计划已发布成功设备数",example = "10")
    private Integer deviceSucCount;

    @ApiModelProperty(value = "计划已发布设备总数",example = "20")
    private Integer deviceTotalCount;


}
