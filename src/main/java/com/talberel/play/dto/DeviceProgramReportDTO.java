/*
 * Carries a terminal device's report of the play plan and program it is now playing, with Lombok's
 * @Data generating accessors, equals, hashCode and toString.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("终端设备上报正在播放计划节目DTO")
@Data
public class DeviceProgramReportDTO {
    @ApiModelProperty(value = "设备序列号", required = true, example = "C912DF123213")
    private String deviceId;
    @ApiModelProperty(value = "播放计划编号", required = true, example = "")
    private String playPlanId;
    @ApiModelProperty(value = "节目编号编号", required = true, example = "")
    private String programId;
}
