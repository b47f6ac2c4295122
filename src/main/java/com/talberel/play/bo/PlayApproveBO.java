package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 播放审批列表
 *
 */
@ApiModel("播放审批列表BO")
@Data
public class PlayApproveBO {

    /**
     * {@link ApiModelProperty} 播放计划编号
     */
	@ApiModelProperty(value = "播放计划编号", required = true, example = "10")
	private String playId;
	
    /**
     * {@link ApiModelProperty} 审批编号
     */
	@ApiModelProperty(value = "审批编号", required = true, example = "10")
	private String approveId;

    /**
     * {@link ApiModelProperty} 播放名称
     */
	@ApiModelProperty(value = "播放名称", required = true, example = "播放000000")
	private String playName;
	
    /**
     * {@link ApiModelProperty} 播放模式[1：轮播，2：垫片]
     */
	@ApiModelProperty(value = "播放模式[1：轮播，2：垫片]", required = true, example = "1")
	private Integer playModel;
	
    /**
     * {@link ApiModelProperty} 日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]
     */
	@ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]", required = true, example = "1")
	private Integer timeType;

    /**
     * {@link ApiModelProperty} 日期JSON字符串
     */
	@ApiModelProperty(value = "日期JSON字符串", example = "")
	private String playTimeJson;
	
    /**
     * {@link ApiModelProperty} 审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]
     */
	@ApiModelProperty(value = "审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]", required = true, example = "0")
	private Integer approveStatus;
	
    /**
     * {@link ApiModelProperty} 审核用户编号
     */
	@ApiModelProperty(value = "审核用户编号", example = "1000")
	private Integer approveUserId;
	
    /**
     * {@link ApiModelProperty} 审核用户名称
     */
	@ApiModelProperty(value = "审核用户名称", example = "张三")
	private String approveUserName;
	
    /**
     * {@link ApiModelProperty} 有效期
     */
	@ApiModelProperty(value = "有效期", required = true, example = "有效")
	private Boolean validPeriod;
	
    /**
     * {@link ApiModelProperty} 创建用户ID
     */
	@ApiModelProperty(value = "创建用户ID", required = true, example = "11111")
	private Integer createUserId;
	
    /**
     * {@link ApiModelProperty} 创建用户名
     */
	@ApiModelProperty(value = "创建用户名", required = true, example = "张三")
	private String createUserName;

    /**
     * {@link ApiModelProperty} 创建时间
     */
	@ApiModelProperty(value = "创建时间", required = true, example = "2020-08-06 09:00:00")
	private Date createTime;
	
    /**
     * {@link ApiModelProperty} 节目关联数量
     */
	@ApiModelProperty(value = "节目关联数量", required = true, example = "10")
	private Integer programRelationCount;

}
