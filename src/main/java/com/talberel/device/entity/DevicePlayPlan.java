/*
 * Lists one date's play plans for a terminal. With chained accessors, setters return this, so
 * calls can be strung together.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * @ClassName DevicePlayPlan
 * @Description 终端播放计划
 */
@ApiModel(value = "终端播放计划")
@Data
@Accessors(chain = true)
public class DevicePlayPlan {

    /**
     * Holds the plan date as text, like 2020-11-30, and is never parsed here.
     */
    @ApiModelProperty(name = "number",value = "计划播放日期",example = "2020-11-30")
    private String number;

    @ApiModelProperty(name = "planSimples",value = "关联播放计划")
    private List<PlayPlanSimple> planSimples;
}
