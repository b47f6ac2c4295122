/*
 * Describes one step of an approval chain, linking the users at depth nodeStep to the next step's
 * users and to its rule through approvalRuleId.
 */
package com.talberel.approve.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "审批节点信息")
@Data
public class ApprovalNode implements Serializable {

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("当前节点深度")
    private Integer nodeStep;

    @ApiModelProperty("当前节点用户id串")
    private String nodeUserIds;

    @ApiModelProperty("当前节点用户名")
    private String nodeUserNames;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("下一节点")
    private String nextUserIds;

    @ApiModelProperty("下一节点")
    private String nextUserNames;

    /**
     * A String, so the finish flag is the text 1 or 0, not a number.
     */
    @ApiModelProperty("是否结束 1 结束 0 未结束")
    private String isFinish;

    @ApiModelProperty("审批规则id")
    private Long approvalRuleId;

}
