package com.talberel.approve.mapper;

import com.talberel.approve.dto.ApprovalProcessQueryDTO;
import com.talberel.approve.dto.ApproveRequestDTO;
import com.talberel.approve.entity.ApprovalProcessNodeFlow;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 审批流程mapper层（表 approval_process、approval_process_node_flow）
 */
public interface ApprovalProcessMapper {

    /**
     * 新增审批流程
     * @param processId 审批流程编号
     * @param request 审批申请
     * @param status 流程状态
     * @return
     */
    int insertProcess(@Param("processId") String processId, @Param("request") ApproveRequestDTO request, @Param("status") int status);

    /**
     * 新增审批节点流水
     * @param nodeFlow
     * @return
     */
    int insertNodeFlow(ApprovalProcessNodeFlow nodeFlow);

    /**
     * 按条件查询审批节点流水（按流水顺序）
     * @param queryDTO
     * @return
     */
    List<ApprovalProcessNodeFlow> selectByParam(ApprovalProcessQueryDTO queryDTO);

    /**
     * 查询审批流程的业务类型
     * @param processId 审批流程编号
     * @return 业务类型名称
     */
    String selectBusinessTypeByProcessId(String processId);

    /**
     * 更新节点流水的处理结果（状态、处理人、审核描述）
     * @param nodeFlow
     * @return
     */
    int updateNodeFlow(ApprovalProcessNodeFlow nodeFlow);

    /**
     * 更新审批流程状态
     * @param processId 审批流程编号
     * @param status 状态
     * @return
     */
    int updateProcessStatus(@Param("processId") String processId, @Param("status") int status);

    /**
     * 召回业务的待审核流程：待审核的节点流水与流程改为召回
     * @param businessNo 业务编号
     * @param fromStatus 待审核状态
     * @param toStatus 召回状态
     * @param userId 操作用户编号
     * @param userName 操作用户名称
     * @return
     */
    int updatePendingByBusinessNo(@Param("businessNo") String businessNo, @Param("fromStatus") int fromStatus, @Param("toStatus") int toStatus,
                                  @Param("userId") Integer userId, @Param("userName") String userName);

    /**
     * 删除业务的审批流程与节点流水
     * @param businessNo 业务编号
     * @return
     */
    int deleteByBusinessNo(String businessNo);

    /**
     * 批量更新业务的审批流程状态
     * @param businessNoList 业务编号列表
     * @param status 状态
     * @return
     */
    int updateStatusByBusinessNoList(@Param("businessNoList") List<String> businessNoList, @Param("status") int status);
}
