/*
 * Exposes one POST endpoint, /service/approve/approveProcess, which reads an approval decision
 * from the JSON body and passes it unchanged to ApprovalProcessService, returning that service's
 * ResultMessage as the response.
 */
package com.talberel.approve.controller;

import com.talberel.approve.dto.ApproveProcessDTO;
import com.talberel.approve.service.ApprovalProcessService;
import com.talberel.wbs.http.ResultMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 审批流程
 */
@RestController
@RequestMapping("/service/approve")
public class ApprovalProcessController {

    @Autowired
    private ApprovalProcessService approvalProcessService;

    /**
     * 审批（通过/驳回）
     */
    @PostMapping("/approveProcess")
    public ResultMessage approveProcess(@RequestBody ApproveProcessDTO approveProcessDTO) {
        // Validation, the pending-node lookup and the business callback all happen in the service;
        // the controller adds nothing of its own.
        return approvalProcessService.approveProcess(approveProcessDTO);
    }
}
