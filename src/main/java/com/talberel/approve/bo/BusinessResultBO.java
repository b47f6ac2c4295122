/*
 * Holds an approval outcome keyed by business number and typed business kind, with status and
 * comment, and has no validation annotations.
 */
package com.talberel.approve.bo;

import com.talberel.approve.enumConstant.EnumApproveBusinessType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel(value = "审批结果回调DTO")
@Data
@Builder
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class BusinessResultBO {

    /**业务单号**/
    @ApiModelProperty(value = "审批流程编号", example = "10000")
    private String businessNo;

    /**业务类型**/
    @ApiModelProperty(value = "业务类型", example = "1")
    private EnumApproveBusinessType businessType;

    /**审核状态 0:已创建 1:待审核 2:审核中 3:审核通过 4:驳回 5:召回 6:过期**/
    @ApiModelProperty(value = "审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]", example = "0")
    private Integer approveStatus;

    /**审批意见**/
    @ApiModelProperty(value = "审批意见", example = "OK")
    private String approveDesc;

}
