/*
 * Carries an approval callback's result: a required status code, an optional comment, and the
 * required process and business numbers; the validation annotations only take effect where a
 * caller validates the object, such as with @Valid.
 */
package com.talberel.approve.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 〈审批回调信息〉
 */
@ApiModel(value = "审批结果BO")
@Data
public class ApproveResultBO {

    /**审核状态 0:已创建 1:待审核 2:审核中 3:审核通过 4:驳回 5:召回 6:过期**/
    @ApiModelProperty(value = "审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]", example = "0")
    @NotNull(message = "审批状态不能为空")
    private Integer approveStatus;

    /**
     * Unlike the other fields, carries no constraint, so null or blank passes validation.
     */
    @ApiModelProperty(value = "审批意见", example = "通过")
    private String approveDesc;

    /**业务审批流程编号**/
    @ApiModelProperty(value = "审批流程编号", example = "10000")
    @NotBlank(message = "审批编号不能为空")
    private String processId;

    /**业务单号**/
    @ApiModelProperty(value = "业务编号", example = "10000")
    @NotBlank(message = "业务编号不能为空")
    private String businessNo;

}
