/*
 * Publish message for older devices, built on the common publish fields. It adds a pre-download
 * window, bandwidth, target screens and play date and time ranges packed into delimited strings.
 * It also carries nested lists of programs and corner banners.
 */
package com.talberel.play.dto;

import com.talberel.play.dto.program.PlayPublishOldBannerDTO;
import com.talberel.play.dto.program.PlayPublishOldProgramDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("计划发布(旧设备)DTO")
@Data
public class PlayPublishSendOldDTO extends PlayPublishCommonDTO {
    @ApiModelProperty(value = "导视屏编码", example = "")
    private String guideScreenCode;
    @ApiModelProperty(value = "更新日期", example = "2020-08-08")
    private String upDate;
    @ApiModelProperty(value = "预下载开始时间", example = "00:00:00")
    private String preTime;
    @ApiModelProperty(value = "预下载结束时间", example = "23:59:59")
    private String preEndTime;
    @ApiModelProperty(value = "下载带宽", example = "10")
    private Integer netBindWidth;
    @ApiModelProperty(value = "文件请求端口", example = "9091")
    private String fileRequestPort;
    @ApiModelProperty(value = "屏幕编号列表", example = "")
    private List<String> screenIds;
    /**
     * Start and end dates are joined by an asterisk in one string, for example
     * 2020-08-08*2020-08-10.
     */
    @ApiModelProperty(value = "播放日期", example = "2020-08-08*2020-08-10")
    private String playDates;
    /**
     * Start and end times are joined by a hyphen in one string, for example 09:00:00-10:00:00.
     */
    @ApiModelProperty(value = "播放时间", example = "09:00:00-10:00:00")
    private String playTimes;
    /**
     * A list of lists, where each inner list is one group of program entries; the banner list
     * below has the same nesting.
     */
    @ApiModelProperty(value = "节目计划列表", example = "")
    private List<List<PlayPublishOldProgramDTO>> playPlanList;
    @ApiModelProperty(value = "角标提示列表", example = "")
    private List<List<PlayPublishOldBannerDTO>> playPlanBannerList;
}
