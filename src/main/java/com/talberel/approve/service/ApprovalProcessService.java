package com.talberel.approve.service;

import com.talberel.approve.dto.ApprovalProcessQueryDTO;
import com.talberel.approve.dto.ApproveProcessDTO;
import com.talberel.approve.dto.ApproveRequestDTO;
import com.talberel.approve.entity.ApprovalProcessNodeFlow;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

/**
 * 审批流程服务
 */
public interface ApprovalProcessService {

    /**
     * 发起审批流程
     * @param approveRequestDTO 业务编号、业务类型、申请人
     * @return 成功时返回审批流程编号
     */
    ResultMessage startApprovalProcess(ApproveRequestDTO approveRequestDTO);

    /**
     * 按条件查询审批节点流水（按流水顺序）
     * @param queryDTO
     * @return
     */
    List<ApprovalProcessNodeFlow> selectByParam(ApprovalProcessQueryDTO queryDTO);

    /**
     * 召回业务的待审核流程
     * @param businessNo 业务编号
     */
    void recallApproveProcess(String businessNo);

    /**
     * 删除业务的审批流程
     * @param businessNo 业务编号
     */
    void deleteApproveRelation(String businessNo);

    /**
     * 批量更新业务的审批流程状态
     * @param businessNoList 业务编号列表
     * @param status 状态
     */
    void updateStatusByBusinessNoList(List<String> businessNoList, int status);

    /**
     * 审批（通过或驳回），记录审批结果并回调业务
     * @param approveProcessDTO 审批状态(3通过/4驳回)、审批意见、审批流程编号或业务编号
     * @return 业务回调结果
     */
    ResultMessage approveProcess(ApproveProcessDTO approveProcessDTO);
}
