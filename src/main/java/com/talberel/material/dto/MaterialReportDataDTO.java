/*
 * Upload payload carrying one device's batch of material statistics records.
 */
package com.talberel.material.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 素材统计信息上报数据
 *
 */
@ApiModel("素材统计信息上报数据") @Data
public class MaterialReportDataDTO {
    /**
     * Marked required only in the documentation, with no validation annotation.
     */
    @ApiModelProperty(value = "素材统计数据", required = true)
    List<MaterialCensusDTO> materialCensusList;

    @ApiModelProperty(value = "设备code", required = true)
    String screenCode;
}
