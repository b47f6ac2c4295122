/*
 * Send parameters for removing a plan from a device; @Data's equals and hashCode skip inherited
 * fields.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("计划删除DTO")
@Data
public class PlayDelSendParamDTO extends PlaySendParamDTO {
    @ApiModelProperty(value = "计划编号")
    private String playPlanId;
    @ApiModelProperty(value = "设备编号")
    private Long deviceNum;
}
