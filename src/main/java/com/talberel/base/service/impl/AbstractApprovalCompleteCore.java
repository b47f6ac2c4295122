package com.talberel.base.service.impl;

import com.talberel.approve.bo.BusinessResultBO;
import com.talberel.approve.enumConstant.EnumApproveBusinessType;
import com.talberel.wbs.http.ResultMessage;

/**
 * 审批完成回调：审批服务按 {@link #getBusinessType()} 找到对应的实现，审批结束时调用 {@link #callback}。
 */
public abstract class AbstractApprovalCompleteCore {

    /**
     * 审批结束后的业务处理
     */
    public abstract ResultMessage callback(BusinessResultBO businessResultBO);

    /**
     * 处理的业务类型
     */
    public abstract EnumApproveBusinessType getBusinessType();
}
