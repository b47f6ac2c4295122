package com.talberel.approve.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 审批流程查询类
 **/
@Data
@ApiModel("审批流程查询")
public class ApprovalQueryDTO extends PageQueryDTO {

    /**
     * 审批流程名称
     */
    @ApiModelProperty(value = "审批规则名称", example = "发布规则")
    private String approvalProcessName;
    /**
     * 发起人姓名
     */
    @ApiModelProperty(value = "发起人姓名", example = "张三")
    private String startUserName;
    /**
     * 审批人姓名
     */
    @ApiModelProperty(value = "审批人姓名", example = "李四")
    private String approvalUserName;
    /**
     * 状态 ,1 启用 0 禁用
     */
    @ApiModelProperty(value = "状态 ,1 启用 0 禁用", example = "1")
    private Integer enableStatus;
    /**
     * 开始时间
     */
    @ApiModelProperty(value = "开始时间 ", example = "2020/01/01")
    private Date startTime;
    /**
     * 结束时间
     */
    @ApiModelProperty(value = "结束时间", example = "2020/01/01")
    private Date endTime;
    /**
     * 搜索关键字
     */
    @ApiModelProperty(value = "搜索关键字", example = "审批")
    private String searchKey;
}
