/*
 * Holds one approval process record as a Lombok @Data bean, so getters, setters, equals, hashCode
 * and toString are generated for every field, while the Swagger annotations describe each field
 * for the API documentation. The rule appears both as the required approvalRulesId and as the
 * optional nested approvalRule object.
 */
package com.talberel.approve.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @Description 用户审批流程信息
 **/
@Data
@ApiModel(value = "用户审批流程信息")
public class ApprovalMsgOfUser {

    @ApiModelProperty(value = "主键", name = "id", required = false, example = "1")
    private Long id;

    @ApiModelProperty(value = "审批流程名称", name = "approvalProcessName", required = true, example = "张三审批流程")
    private String approvalProcessName;

    @ApiModelProperty(value = "发起人账号id", name = "startUserIds", required = true, example = "1")
    private String startUserIds;

    @ApiModelProperty(value = "审批规则id", name = "approvalRulesId", required = true, example = "1")
    private Long approvalRulesId;

    @ApiModelProperty(value = "审批规则详情", name = "approvalRule", required = false)
    private ApprovalRule approvalRule;

    @ApiModelProperty(value = "发起人所属组织code", name = "orgCode", required = false, example = "001")
    private String orgCode;

    @ApiModelProperty(value = "创建用户id", name = "createUserId", required = false, example = "1")
    private Integer createUserId;

    @ApiModelProperty(value = "创建时间", name = "createDate", required = false, example = "2020-03-23 21:22:22")
    private Date createDate;

    @ApiModelProperty(value = "修改时间", name = "updateDate", required = false, example = "2020-03-24 21:22:22")
    private Date updateDate;

    /**
     * Swagger shows this field as enable rather than enableStatus; its label gives 1 as enabled
     * and 0 as disabled, though the Integer type also accepts other values and null.
     */
    @ApiModelProperty(value = "是否启用,1：启用,0：禁用", name = "enable", required = true, example = "1")
    private Integer enableStatus;

    @ApiModelProperty(value = "描述", name = "desc", required = false, example = "节目计划审批流程信息")
    private String desc;

    @ApiModelProperty(value = "审批流程名称的拼音首字母", name = "pinyinCaptal", required = false)
    private String pinyinCapital;

    /**
     * Starts at 1, the plan approval type, so a new instance, or a deserialized request that omits
     * the field, holds 1 rather than null.
     */
    @ApiModelProperty(value = "支持的审批类型,1：计划审批,2：节目审批,3：素材审批,", name = "approvalType", required = false, example = "1")
    private Integer approvalType = 1;

}
