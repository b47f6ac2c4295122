/*
 * Pairs one terminal play date with the play entries scheduled on it, as a Swagger-documented data
 * carrier with Lombok-generated accessors.
 */
package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Chained accessors make setters return this, so the date and the list can be set in one
 * expression.
 */
@ApiModel(value = "终端播放计划")
@Data
@Accessors(chain = true)
public class AppDatePlanBO {
    // 日期
    @ApiModelProperty(value = "计划播放日期", name = "number", example = "2020-11-30")
    private String number;

    @ApiModelProperty(value = "关联播放计划", name = "appPlayInfoList")
    private List<AppPlayInfoBO> appPlayInfoList;
}
