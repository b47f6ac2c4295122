package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 查询节目列表分页信息
 *
 */
@ApiModel("查询节目列表分页BO")
@Data
public class DeviceProgramPageBO {

    /**
     * {@link ApiModelProperty} 播放日期
     */
	@ApiModelProperty(value = "播放日期", example = "2020-10-10")
	private Date playDate;
	
    /**
     * {@link ApiModelProperty} 节目列表
     */
	@ApiModelProperty(value = "节目列表", example = "1000")
	private List<DeviceProgramBO> deviceProgramBOList;

}
