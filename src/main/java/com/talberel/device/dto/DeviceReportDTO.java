/*
 * Filters a paged device report by screen IDs, terminal status and department code, and inherits
 * the paging fields from PageQueryDTO; @Data adds accessors for these package-private fields.
 */
package com.talberel.device.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "设备离线统计")
@Data
public class DeviceReportDTO extends PageQueryDTO {
    @ApiModelProperty(value = "诱导屏id")
    List<String> screenIds;
    @ApiModelProperty(value = "终端状态0:离线；1：在线", required = true, example = "0")
    Long guideStatus;
    @ApiModelProperty(value = "部门编码")
    String departmentCode;
}
