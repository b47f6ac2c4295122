/*
 * Filters the devices of one play plan by delivery status and keyword.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@ApiModel("计划终端查询DTO")
@Data
public class PlayDeviceQueryDTO {
    @ApiModelProperty(value = "播放计划ID", required = true, example = "10")
    @NotBlank(message = "播放编号不能为空")
    private String playId;
    /**
     * This is optional, and codes 0 to 3 are only documented, so any other integer still passes
     * validation.
     */
    @ApiModelProperty(value = "状态[0：未下发，1：已下发，2：下发成功，3：下发失败]", example = "0")
    private Integer status;
    @ApiModelProperty(value = "关键字", example = "aaaa")
    private String searchKey;

}
