package com.talberel.approve.enumConstant;

/**
 * @Description : 审批业务类型
 */
public enum EnumApproveBusinessType {
	/** 播放计划审批 */
	PLAY_PLAN
}
