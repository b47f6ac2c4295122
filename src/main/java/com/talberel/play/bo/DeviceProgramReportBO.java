package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 终端设备上报正在播放计划节目信息
 *
 */
@ApiModel("终端设备上报正在播放计划节目BO")
@Data
public class DeviceProgramReportBO {

    /**
     * {@link ApiModelProperty} 设备编号
     */
	@ApiModelProperty(value = "设备编号", required = true, example = "")
	private Integer deviceId;
	
    /**
     * {@link ApiModelProperty} 设备序列号
     */
	@ApiModelProperty(value = "设备序列号", required = true, example = "C912DF123213")
	private String deviceNo;
	
    /**
     * {@link ApiModelProperty} 播放计划编号
     */
	@ApiModelProperty(value = "播放计划编号", required = true, example = "")
	private String playPlanId;
	
    /**
     * {@link ApiModelProperty} 节目编号编号
     */
	@ApiModelProperty(value = "节目编号编号", required = true, example = "")
	private String programId;

}
