/*
 * Holds the app home page statistics as material entries, device entries and disk info, with
 * Lombok-generated accessors, equals, hashCode and toString; it matches HomePageReportDto except
 * that its disk info is an AppReportDiskInfoDTO.
 */
package com.talberel.report.dto;

import com.talberel.device.dto.ReportDeviceDTO;
import com.talberel.disk.dto.AppReportDiskInfoDTO;
import com.talberel.material.dto.ReportMaterialDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * @description: APP首页统计信息
 */
@ApiModel("APP首页统计信息")
@Data
public class AppHomePageReportDto {
    @ApiModelProperty(value = "素材信息",required = true)
    private List<ReportMaterialDTO> materialList;

    @ApiModelProperty(value = "设备信息",required = true)
    private List<ReportDeviceDTO> deviceList;

    @ApiModelProperty(value = "磁盘信息",required = true)
    private AppReportDiskInfoDTO disInfo;
}
