/*
 * Carries storage figures for a device's ROM: total, remaining and used space, plus usage per
 * media type. Each size is text with a unit, such as 8192MB, and an occupancy ratio is held as a
 * BigDecimal. Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

@ApiModel(value = "Rom信息")
@Data
public class RomInfo {

    @ApiModelProperty(value = "rom总容量", name = "romTotal", required = false, example = "8192MB")
    private String romTotal;

    @ApiModelProperty(value = "rom剩余空间", name = "romRemain", required = false, example = "4494MB")
    private String romRemain;

    @ApiModelProperty(value = "已使用空间", name = "romUse", required = false, example = "3336MB")
    private String romUse;

    @ApiModelProperty(value = "图片占用空间", name = "picUsedSize", required = false, example = "44MB")
    private String picUsedSize;

    @ApiModelProperty(value = "视频占用容量", name = "videoUsedSize", required = false, example = "404MB")
    private String videoUsedSize;

    @ApiModelProperty(value = "音频占用容量", name = "audioUsedSize", required = false, example = "412MB")
    private String audioUsedSize;

    @ApiModelProperty(value = "pdf占用容量", name = "pdfUsedSize", required = false, example = "41MB")
    private String pdfUsedSize;

    @ApiModelProperty(value = "其他占用容量", name = "otherUsedSize", required = false, example = "221MB")
    private String otherUsedSize;

    /**
     * Unlike the size fields, this one is numeric and has no unit suffix. Its scale is whatever
     * the assigning code gives it.
     */
    @ApiModelProperty(value = "rom占用空间/总空间", name = "romOccupy", required = false)
    private BigDecimal romOccupy;
}
