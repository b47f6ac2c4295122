/*
 * Carries an approval process between API clients and the server, with Swagger annotations
 * describing each field and Bean Validation constraints checking it, while Lombok's @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.talberel.approve.dto;

import com.talberel.approve.constant.ApprovalStatus;
import com.talberel.group.GroupUpdate;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@ApiModel(value = "审批流程DTO")
@Data
public class ApprovalDTO {

    @ApiModelProperty(value = "审批流程id",required = false,example = "2")
    @Min(value = 0, groups = GroupUpdate.class)
    private Long id;

    /**
     * Like id, this is checked only under GroupUpdate.
     */
    @ApiModelProperty(value = "审批规则id",required = false,example = "2")
    @Min(value = 0, groups = GroupUpdate.class)
    private Long approvalRulesId;
    @ApiModelProperty(value = "审批流程名称,名称总长度100", required = true, example = "张三审批流程")
    @NotBlank
    @Length(max = 50)
    private String approvalProcessName;

    @ApiModelProperty(value = "发起人账号", required = true)
    private List<OneNodeOfRuleUserDTO> startUsers;

    @ApiModelProperty(value = "审批节点信息,单节点审批人最多3人,最多10个审批节点,每个审批节点的人员不能有重复", required = true)
    private List<OneNodeOfRuleDTO> approvalNodes;

    @ApiModelProperty(value = "备注", required = false)
    private String desc;

    @ApiModelProperty(value = "是否启用,1：启用,0：禁用", required = true, example = "1")
    @Min(ApprovalStatus.DISABLE)
    @Max(ApprovalStatus.ENABLE)
    private Integer enableStatus;

    /**
     * This stays 1 when the field is not set, and values outside 1 to 3 fail validation.
     */
    @ApiModelProperty(value = "支持的审批类型,1：计划审批,2：节目审批,3：素材审批,多个同时支持以逗号分隔", required = false, example = "1")
    @Min(1)
    @Max(3)
    private Integer approvalType = 1;

    /**
     * No constraint applies, so any string or null is accepted.
     */
    @ApiModelProperty(value = "组织编码",required = false ,example = "001001")
    private String departmentCode;

}
