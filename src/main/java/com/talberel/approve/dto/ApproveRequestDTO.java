/*
 * Describes a request to open an approval: the business number, the business type as an enum, and
 * the applicant's id and name. It follows the same Lombok and Swagger pattern as the process DTO.
 */
package com.talberel.approve.dto;

import com.talberel.approve.enumConstant.EnumApproveBusinessType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@ApiModel(value = "审批流程请求DTO")
public class ApproveRequestDTO {

    /**
     * 业务编号
     */
    @ApiModelProperty(value = "业务编号", example = "1000")
    private String businessNo;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", example = "1")
    private EnumApproveBusinessType businessType;

    /**
     * 申请审批人编号
     */
    @ApiModelProperty(value = "申请审批人编号", example = "10000")
    private Integer userId;

    /**
     * 申请审批人名称
     */
    @ApiModelProperty(value = "申请审批人名称", example = "张三")
    private String userName;
}
