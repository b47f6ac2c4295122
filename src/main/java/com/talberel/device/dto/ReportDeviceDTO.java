package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;

import lombok.Data;

/**
 * @Description 首页设备统计（HomePageReportDto/AppHomePageReportDto 的列表元素，无调用方读取其字段）
 */
@ApiModel("设备统计")
@Data
public class ReportDeviceDTO {
}
