/*
 * Full parameter set for sending a publish plan: the shared publish settings plus date and content
 * configuration, pre-download time and target devices.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("发布计划参数DTO")
@Data
public class PlayPublishSendNewDTO extends PlayPublishCommonDTO {
    /**
     * Kept as raw JSON text; nothing here parses or checks it.
     */
    @ApiModelProperty(value = "日期时间与节目内容配置json",example = "")
    private String playTimeJson;
    @ApiModelProperty(value = "预下载时间",example = "")
    private String preDownloadTime;
    /**
     * Holds device serial numbers, per its description.
     */
    @ApiModelProperty(value = "设备序列号列表",example = "")
    private List<String> deviceGroupList;
}
