/*
 * Carries what an app reports about one device and merges one reported setting into that device's
 * extension record. The fields use bean-validation annotations, and Lombok generates chained
 * getters and setters for them. The keyWord value is resolved through AppReportInfoType, and the
 * result decides which single setting createExtInfo copies onto the supplied DeviceExtInfo. That
 * object is then serialized with Hutool's JSONUtil into the extInfo string. So keyWord and the
 * matching setting must be set before createExtInfo is called, and extInfo holds the JSON
 * afterwards.
 */
package com.talberel.device.dto;

import cn.hutool.json.JSONUtil;

import com.talberel.device.constant.AppReportInfoType;
import com.talberel.device.entity.DeviceExtInfo;
import com.talberel.device.entity.OnoffDeviceStrategyInfo;
import com.talberel.device.entity.OnoffScreenStrategyInfo;
import com.talberel.device.entity.VolumeInfo;
import com.talberel.validation.annotation.StrVerification;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @Description: APP访问设备参数信息
 */
@ApiModel(value = "APP访问设备参数信息")
@Data
@Accessors(chain = true)
public class DeviceAPPDTO {
    /**
     * 主键
     */
    @NotNull
    @ApiModelProperty(value = "主键", name = "id", required = true, example = "1")
    private Long deviceId;

    /**
     * 设备名称
     */
    @NotBlank
    @StrVerification
    @Size(min = 1, max = 50)
    @ApiModelProperty(value = "设备名称", name = "deviceName", required = true, example = "大厅1号广告机")
    private String deviceName;

    /**
     * 设备id
     */
    @ApiModelProperty(value = "设备id,也是序列号", name = "deviceId", required = true, example = "C912DF123213")
    private String deviceNo;

    /**
     * 分组code
     */
    @ApiModelProperty(value = "分组code", name = "groupCode", required = false, example = "1")
    private String groupCode;

    /**
     * 扩展信息关键字
     */
    @ApiModelProperty(value = "扩展信息类型", name = "keyWord", required = false, example = "onOffDevicestrategy")
    private String keyWord;

    /**
     * 扩展信息
     */
    @ApiModelProperty(value = "扩展信息", name = "extInfo", required = false, example = "deviceId: PZC4HL008W00336")
    private String extInfo;

    /**
     * 开关屏策略(仅限于支持开关屏的设备)
     */
    @ApiModelProperty(value = "开关屏策略(仅限于支持开关屏的设备)", name = "onOffScreenstrategy", required = false)
    private OnoffScreenStrategyInfo onOffScreenstrategy;

    /**
     * 开关机策略
     */
    @ApiModelProperty(value = "开关机策略", name = "onOffDevicestrategy", required = false)
    private OnoffDeviceStrategyInfo onOffDevicestrategy;

    /**
     * 设备定时重启时间
     */
    @ApiModelProperty(value = "设备定时重启时间", name = "deviceSchedulerRebootTime", required = false, example = "12:00:00")
    private String deviceSchedulerRebootTime;

    /**
     * 下载带宽
     */
    @ApiModelProperty(value = "下载带宽", name = "downLoadSpeed", required = false, example = "10Mbps")
    private String downLoadSpeed;

    /**
     * 设备当前音量值
     */
    @ApiModelProperty(value = "设备当前音量值", required = false)
    private List<VolumeInfo> volumeInfo;

    /**
     * 按关键字把对应信息写入扩展信息，并序列化为 extInfo
     */
    public void createExtInfo(DeviceExtInfo extInfo) {
        // The keyword is resolved to an enum constant, so a single DTO updates exactly one kind of
        // setting per call.
        AppReportInfoType appReportInfoType = AppReportInfoType.getEnumByKeyword(keyWord);
        // Each case copies only its own field onto extInfo. Every other field of the passed object
        // keeps whatever the caller already put there.
        switch (appReportInfoType) {
            case ONOFF_DEVICE:
                extInfo.setOnOffDevicestrategy(onOffDevicestrategy);
                break;
            case ONOFF_SCREEN:
                extInfo.setOnOffScreenstrategy(onOffScreenstrategy);
                break;
            case REBOOT_TIME:
                extInfo.setDeviceSchedulerRebootTime(deviceSchedulerRebootTime);
                break;
            case LOAD_SPEED:
                extInfo.setDownLoadSpeed(downLoadSpeed);
                break;
            case APP_VOLUME:
                // A null or empty list skips the defaulting loop, but it is still assigned below.
                if(CollectionUtils.isNotEmpty(volumeInfo)){
                    for (VolumeInfo volume : volumeInfo){
                        // A blank start time becomes the start of the day. The VolumeInfo objects
                        // in this DTO's list are changed in place.
                        if (StringUtils.isBlank(volume.getBeginTime())){
                            volume.setBeginTime("00:00:00");
                        }
                        // A blank end time becomes the end of the day. An entry with neither time
                        // therefore covers the whole day, from 00:00:00 to 23:59:59.
                        if (StringUtils.isBlank(volume.getEndTime())){
                            volume.setEndTime("23:59:59");
                        }
                    }
                }
                // The list is assigned even when it is null or empty, which clears any volume info
                // already on extInfo.
                extInfo.setVolumeInfo(volumeInfo);
                break;
            // Keywords that match no case leave extInfo unchanged, but it is still serialized
            // below.
            default:
                break;
        }
        // The whole DeviceExtInfo is serialized, including fields the caller set earlier, and
        // replaces any previous extInfo string.
        this.extInfo = JSONUtil.toJsonStr(extInfo);
    }
}
