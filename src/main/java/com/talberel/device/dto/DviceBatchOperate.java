/*
 * Carries one batch command for a list of devices identified by serial number. batchType,
 * documented as codes 1 to 4, names the operation, and each operation has its own optional payload
 * field. Lombok @Data supplies the accessors.
 */
package com.talberel.device.dto;

import com.talberel.device.entity.OnoffDeviceStrategyInfo;
import com.talberel.device.entity.OnoffScreenStrategyInfo;
import com.talberel.device.entity.VolumeInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备批量操作(批量发送)
 */
@ApiModel(value = "设备批量操作:定时开关屏，开关机，设置音量，下载速度")
@Data
public class DviceBatchOperate {
    /**
     * Serial-number strings, unlike the numeric Long ids in the update request; no size or null
     * constraint applies.
     */
    @ApiModelProperty(name = "deviceIds",value = "设备序列号",required = true,example = "C912DF123213")
    private List<String> deviceIds;

    @ApiModelProperty(name = "downLoadSpeed",value = "下载宽带",required = false,example = "10Mbps")
    private String downLoadSpeed;

    /**
     * Initialised to an empty ArrayList, so it stays non-null until a setter replaces it; the
     * other payload fields default to null.
     */
    @ApiModelProperty(name = "volumeInfo",value = "音量信息",required = false)
    private List<VolumeInfo> volumeInfo = new ArrayList<VolumeInfo>();

    @ApiModelProperty(name = "onOffScreenstrategy",value = "开关屏策略(仅限于支持开关屏的设备)",required = false)
    private OnoffScreenStrategyInfo onOffScreenstrategy;

    @ApiModelProperty(name = "onOffDevicestrategy",value = "开关机策略",required = false)
    private OnoffDeviceStrategyInfo onOffDevicestrategy;
    /**
     * No constraint enforces the documented required flag or ties this code to which payload field
     * is set.
     */
    @ApiModelProperty(name = "batchType",value = "批量操作类型，1：定时开关屏，2：定时开关机，3：音量调节，4：下载宽带",required = true)
    private Integer batchType;
}
