/*
 * Carries one play's dispatch request: the play id, its program, the target devices both as
 * DeviceInfoDTO summaries and as full Device entities, and the EnumPlaySendScene for the send.
 */
package com.talberel.play.dto;

import com.talberel.device.entity.Device;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumPlaySendScene;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel("播放下发DTO")
@Builder
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class PlayDownSendDTO {

    @ApiModelProperty(value = "播放编号", required = true, example = "11111")
    private String playId;

    @ApiModelProperty(value = "播放计划对象", required = true, example = "")
    private PlayProgram playProgram;

    @ApiModelProperty(value = "设备列表", example = "1000")
    private List<DeviceInfoDTO> deviceDTOList;

    @ApiModelProperty(value = "设备详情列表", example = "1000")
    private List<Device> deviceList;

    @ApiModelProperty(value = "下发场景", required = true, example = "PUBLISH")
    private EnumPlaySendScene playSendScene;

}
