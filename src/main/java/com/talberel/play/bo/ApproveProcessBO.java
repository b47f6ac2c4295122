/*
 * Carries one step of an approval flow: who reviewed it, at which node level, with what status,
 * note and time, and who reviews next. Lombok @Data generates getters, setters, equals, hashCode
 * and toString from the fields. The Swagger annotations only describe the fields in API docs, so
 * required = true is documentation and is not checked by this class.
 */
package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * <p>
 *     审核进度
 * </p>
 *
 */
@Data
@ApiModel("审批进度BO")
public class ApproveProcessBO {

    /**
     * The flow ID and nextUserIds are Strings, while approveUserId is a Long.
     */
    @ApiModelProperty(value = "审核流程节点流水ID", example = "100")
    private String flowId;

    /**
     * 审核人ID
     */
    @ApiModelProperty(value = "审核人ID" , required = true , example = "100")
    private Long approveUserId;

    /**
     * 审核人名称
     */
    @ApiModelProperty(value = "审核人名称" , required = true , example = "张三")
    private String approveUserName;

    /**
     * 审核节点进度[0：初始化，1：一级，2：二级，……]
     */
    @ApiModelProperty(value = "审核节点进度[0：初始化，1：一级，2：二级，……]" , required = true , example = "1")
    private Integer approveNodeStep;

    /**
     * 审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]
     */
    @ApiModelProperty(value = "审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]" , required = true , example = "1")
    private Integer approveStatus;

    /**
     * 审核描述
     */
    @ApiModelProperty(value = "审核描述" , example = "OK")
    private String approveDesc;

    /**
     * 审核时间
     */
    @ApiModelProperty(value = "审核时间" , example = "2020-08-06 09:20:00")
    private Date approveTime;

    /**
     * 下级审核人编号
     */
    @ApiModelProperty(value = "下级审核人编号" , example = "100")
    private String nextUserIds;

    /**
     * 下级审核人名称
     */
    @ApiModelProperty(value = "下级审核人名称" , example = "李四")
    private String nextUserName;
}
