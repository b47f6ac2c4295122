/*
 * Holds play statistics for one material on one terminal up to a cutoff date: the play count and
 * the total play time, together with the material URL.
 */
package com.talberel.material.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("素材统计信息")
@Data
public class MaterialCensusDTO {

    @ApiModelProperty(value = "统计截止日期", required = true)
    private String censusDate;
    /**
     * Primitive longs default to 0 when unset. Here required only documents the fields for
     * Swagger, and no constraint enforces it.
     */
    @ApiModelProperty(value = "素材ID", required = true)
    private long materialId;
    @ApiModelProperty(value = "播放次数", required = true)
    private long playCount;
    @ApiModelProperty(value = "播放总时长", required = true)
    private long playSumTime;
    @ApiModelProperty(value = "终端编码", required = true)
    private String screenCode;
    @ApiModelProperty(value = "素材URL", required = true)
    private String materialUrl;
}
