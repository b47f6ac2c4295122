/*
 * Carries one row of a play-plan list between the service and API layers. Lombok's @Data generates
 * the accessors, equals, hashCode and toString, and the Swagger annotations document each field,
 * including the numeric codes its enumerated fields accept.
 */
package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@ApiModel("播放计划列表BO")
@Data
public class PlayProgramBO {

    @ApiModelProperty(value = "播放计划ID",required = true,example = "10")
    private String playId;

    @ApiModelProperty(value = "播放计划名称",required = true,example = "播放计划0000")
    private String playName;

    /**
     * Mode, play type, program type and date type are small integer codes whose allowed values
     * appear only in the Swagger text, so nothing here rejects an unlisted code.
     */
    @ApiModelProperty(value = "播放模式[1：轮播，2：垫片]",required = true,example = "1")
    private Integer playModel;

    @ApiModelProperty(value = "播放类型[1：计划，2：插播]",required = true,example = "1")
    private Integer playType;

    @ApiModelProperty(value = "节目类型[1：混合，2：通知，3：字幕]",required = true,example = "1")
    private Integer programType;

    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]",required = true,example = "1")
    private Integer timeType;

    /**
     * Status codes run from 0 to 5, covering unpublished, under review, published, rejected,
     * recalled and offline.
     */
    @ApiModelProperty(value = "播放状态[0：未发布,1：审核中,2：已发布，3：已驳回,4：已召回，5：已下线]",required = true,example = "0")
    private Integer status;

    @ApiModelProperty(value = "创建用户名",example = "张三")
    private String createUserName;

    @ApiModelProperty(value = "创建时间",example = "2020-08-06 09:00:00")
    private Date createTime;

    @ApiModelProperty(value = "更新时间",example = "2020-08-06 09:00:00")
    private Date updateTime;

    @ApiModelProperty(value = "审核用户",example = "张三")
    private String approvalUser;

    @ApiModelProperty(value = "有效期",example = "有效")
    private Boolean validPeriod;

    /* 关联分组 */
    @ApiModelProperty(value = "播放分组编号",example = "10")
    private Long groupId;

    @ApiModelProperty(value = "计划关联设备数",example = "10")
    private Integer relatedDeviceCount;

    @ApiModelProperty(value = "计划关联节目数",example = "10")
    private Integer relatedProgramCount;
}
