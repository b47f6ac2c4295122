/*
 * Carries the single identifier of a terminal play plan that is to be deleted.
 */
package com.talberel.play.dto.terminal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@ApiModel("终端计划删除DTO")
public class PlayDelParamDTO {
    @ApiModelProperty(value="计划编号")
    private String playPlanId;
}
