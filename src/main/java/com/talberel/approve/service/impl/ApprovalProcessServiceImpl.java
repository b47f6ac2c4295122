/*
 * Runs a single-step approval flow on top of ApprovalProcessMapper. Starting a process writes a
 * pending process row plus two node-flow rows: step 0 for the applicant and step 1 left pending.
 * Approving finds the last pending node-flow for a process or business number, stamps the decision
 * and the current user on it and on the process, then hands the result to the
 * AbstractApprovalCompleteCore whose business type matches. Recall, delete and bulk status updates
 * pass straight through to the mapper, and an exception anywhere in a transactional method rolls
 * back its writes, including a callback exception.
 */
package com.talberel.approve.service.impl;

import cn.hutool.crypto.SecureUtil;
import com.talberel.approve.bo.BusinessResultBO;
import com.talberel.approve.dto.ApprovalProcessQueryDTO;
import com.talberel.approve.dto.ApproveProcessDTO;
import com.talberel.approve.dto.ApproveRequestDTO;
import com.talberel.approve.entity.ApprovalProcessNodeFlow;
import com.talberel.approve.enumConstant.EnumApprovalStatus;
import com.talberel.approve.enumConstant.EnumApproveBusinessType;
import com.talberel.approve.mapper.ApprovalProcessMapper;
import com.talberel.approve.service.ApprovalProcessService;
import com.talberel.base.entity.User;
import com.talberel.base.service.I18NService;
import com.talberel.base.service.impl.AbstractApprovalCompleteCore;
import com.talberel.base.util.ShiroUtils;
import com.talberel.wbs.enumConstant.EnumI18nConstants;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 审批流程服务：单节点审批。发起时记录申请节点(0)与待审核节点(1)，
 * 审批（通过/驳回）时记录审批人与意见，并回调该业务类型的 AbstractApprovalCompleteCore。
 */
@Service
public class ApprovalProcessServiceImpl implements ApprovalProcessService {
    private static final Logger log = LoggerFactory.getLogger(ApprovalProcessServiceImpl.class);

    /** 申请节点 */
    private static final int START_NODE_STEP = 0;
    /** 审批节点 */
    private static final int APPROVE_NODE_STEP = 1;

    @Autowired
    private ApprovalProcessMapper approvalProcessMapper;
    @Autowired
    private I18NService i18NService;
    /** 各业务类型的审批完结回调，审批时按 getBusinessType() 选取 */
    @Autowired
    private ObjectProvider<AbstractApprovalCompleteCore> approvalCompleteCores;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResultMessage startApprovalProcess(ApproveRequestDTO approveRequestDTO) {
        // simpleUUID yields a UUID without dashes, and it becomes the id shared by the process row
        // and both node-flow rows.
        String processId = SecureUtil.simpleUUID();
        // The process itself starts as NO_APPROVE, the same status the step-1 node gets.
        approvalProcessMapper.insertProcess(processId, approveRequestDTO, EnumApprovalStatus.NO_APPROVE.getCode());
        // 申请节点：申请人发起
        ApprovalProcessNodeFlow startFlow = new ApprovalProcessNodeFlow();
        startFlow.setProcessId(processId);
        startFlow.setBusinessNo(approveRequestDTO.getBusinessNo());
        startFlow.setNodeStep(START_NODE_STEP);
        startFlow.setStatus(EnumApprovalStatus.CREATE.getCode());
        // getUserId() is unboxed here, so a request without a userId throws NullPointerException
        // and the transaction undoes the process row already inserted.
        startFlow.setUserId(approveRequestDTO.getUserId().longValue());
        startFlow.setUserName(approveRequestDTO.getUserName());
        approvalProcessMapper.insertNodeFlow(startFlow);
        // 审批节点：待审核
        ApprovalProcessNodeFlow approveFlow = new ApprovalProcessNodeFlow();
        approveFlow.setProcessId(processId);
        approveFlow.setBusinessNo(approveRequestDTO.getBusinessNo());
        approveFlow.setNodeStep(APPROVE_NODE_STEP);
        approveFlow.setStatus(EnumApprovalStatus.NO_APPROVE.getCode());
        // No handler is set on the pending node; approveProcess fills in whoever decides.
        approvalProcessMapper.insertNodeFlow(approveFlow);
        log.info("发起审批流程：{}，业务编号：{}，业务类型：{}", processId, approveRequestDTO.getBusinessNo(), approveRequestDTO.getBusinessType());
        // The new process id is the success payload.
        return ResultMessage.createSuccessResult(processId);
    }

    @Override
    public List<ApprovalProcessNodeFlow> selectByParam(ApprovalProcessQueryDTO queryDTO) {
        return approvalProcessMapper.selectByParam(queryDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void recallApproveProcess(String businessNo) {
        User user = ShiroUtils.getCurrentUser();
        // Only rows still NO_APPROVE are moved to RECALL, with the current Shiro user recorded as
        // the one who recalled them; already decided rows are not matched.
        approvalProcessMapper.updatePendingByBusinessNo(businessNo, EnumApprovalStatus.NO_APPROVE.getCode(),
                EnumApprovalStatus.RECALL.getCode(), user.getUserId(), user.getUserName());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteApproveRelation(String businessNo) {
        approvalProcessMapper.deleteByBusinessNo(businessNo);
    }

    @Override
    public void updateStatusByBusinessNoList(List<String> businessNoList, int status) {
        approvalProcessMapper.updateStatusByBusinessNoList(businessNoList, status);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResultMessage approveProcess(ApproveProcessDTO approveProcessDTO) {
        Integer approveStatus = approveProcessDTO.getApproveStatus();
        // Only APPROVE_PASS (3) and REJECT (4) are accepted as decisions; a null or any other
        // status is rejected before anything is read.
        if (approveStatus == null || (approveStatus != EnumApprovalStatus.APPROVE_PASS.getCode()
                && approveStatus != EnumApprovalStatus.REJECT.getCode())) {
            return ResultMessage.createFailedResult(i18NService.getMessage("validate.params.invalid"));
        }
        // At least one of processId or businessNo must be present, and both are passed into the
        // query.
        if (approveProcessDTO.getProcessId() == null && approveProcessDTO.getBusinessNo() == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("validate.params.invalid"));
        }
        // 待审核的审批节点
        ApprovalProcessQueryDTO queryDTO = ApprovalProcessQueryDTO.builder()
                .processId(approveProcessDTO.getProcessId())
                .businessNo(approveProcessDTO.getBusinessNo())
                .status(EnumApprovalStatus.NO_APPROVE.getCode())
                .build();
        // The mapper returns rows in flow order, so the last element is the most recent pending
        // node.
        List<ApprovalProcessNodeFlow> pendingList = approvalProcessMapper.selectByParam(queryDTO);
        if (CollectionUtils.isEmpty(pendingList)) {
            // No pending node means the process was already decided or recalled, or none exists,
            // so the AUDIT_END message is returned.
            return ResultMessage.createFailedResult(i18NService.getMessage(EnumI18nConstants.AUDIT_END.getCode()));
        }
        ApprovalProcessNodeFlow nodeFlow = pendingList.get(pendingList.size() - 1);
        // valueOf throws if the stored type is null or is not an EnumApproveBusinessType name;
        // this happens before any update, so nothing is changed.
        EnumApproveBusinessType businessType = EnumApproveBusinessType.valueOf(approvalProcessMapper.selectBusinessTypeByProcessId(nodeFlow.getProcessId()));

        // 记录审批结果
        User user = ShiroUtils.getCurrentUser();
        nodeFlow.setStatus(approveStatus);
        nodeFlow.setApproveDesc(approveProcessDTO.getApproveDesc());
        nodeFlow.setUserId(user.getUserId().longValue());
        nodeFlow.setUserName(user.getUserName());
        approvalProcessMapper.updateNodeFlow(nodeFlow);
        // The node and the process get the same status, so both reflect the decision.
        approvalProcessMapper.updateProcessStatus(nodeFlow.getProcessId(), approveStatus);
        log.info("审批流程：{}，业务编号：{}，审批人：{}，结果：{}", nodeFlow.getProcessId(), nodeFlow.getBusinessNo(), user.getUserName(), approveStatus);

        // 回调业务
        BusinessResultBO businessResultBO = BusinessResultBO.builder()
                .businessNo(nodeFlow.getBusinessNo())
                .businessType(businessType)
                .approveStatus(approveStatus)
                .approveDesc(approveProcessDTO.getApproveDesc())
                .build();
        // Each AbstractApprovalCompleteCore bean is checked, and the first one met whose business
        // type matches handles the callback; its ResultMessage becomes the response.
        for (AbstractApprovalCompleteCore completeCore : approvalCompleteCores) {
            if (completeCore.getBusinessType() == businessType) {
                return completeCore.callback(businessResultBO);
            }
        }
        // With no matching callback the decision stays recorded and a plain success is returned.
        return ResultMessage.createSuccessResult();
    }
}
