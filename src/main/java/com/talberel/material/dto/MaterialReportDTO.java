/*
 * Filter for paged material statistics, with equality ignoring the inherited paging fields. It
 * holds a name, a time window, minimum totals, an author, departments and devices. The fields
 * without a modifier still get Lombok accessors.
 */
package com.talberel.material.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 素材统计信息参数
 *
 */
@ApiModel("素材统计参数") @Data
@EqualsAndHashCode(callSuper = false)
public class MaterialReportDTO extends PageQueryDTO {

    @ApiModelProperty(value = "fileName",example = "公益广告.mp4")
    String fileName;

    /**
     * Start and end are kept as plain strings, so their format is not checked by this class.
     */
    @ApiModelProperty(value = "开始时间", example = "2020-09-14 00:00")
    String startDate;

    @ApiModelProperty(value = "结束时间",  example = "2020-09-15 00:00")
    String  endDate;

    /**
     * Each total acts as a lower bound, as the ">=" labels show, and null leaves it unset.
     */
    @ApiModelProperty(value = "投放总时长(h)>=", example = "5")
    Long totalTime;

    @ApiModelProperty(value = "投放总次数>=", example = "500")
    Long totalNum;

    @ApiModelProperty(value = "投放总终端数>=", example = "50")
    Long totalDevice;

    @ApiModelProperty(value = "作者")
    Integer author;

    @ApiModelProperty(value = "组织编码", name = "deptCodes", required = false, example = "1")
    private List<String> deptCodes;

    @ApiModelProperty(value = "设备序列号")
    private List<String> screenIds;
}
