/*
 * Defines the approval states. Each pairs a numeric code with a Chinese label and an
 * internationalization key, and find maps a stored code back to its state.
 */
package com.talberel.approve.enumConstant;

/**
 * @Description : 审核状态
 */
public enum  EnumApprovalStatus {
	CREATE(0, "创建", "create.plan"),
	NO_APPROVE(1, "待审核", "under.approval"),
	APPROVING(2, "审核中", ""),
	APPROVE_PASS(3, "审核通过", "approve"),
	REJECT(4, "驳回", "reject"),
	RECALL(5, "召回", "revoke"),
	EXPIRE(6, "过期", "expire");

	private int code;
	private String desc;
	//国际化key
	private String i18Key;
	EnumApprovalStatus(int code, String desc,String i18Key) {
		this.code = code;
		this.desc = desc;
		this.i18Key = i18Key;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public String getI18Key() {
		return i18Key;
	}

	/**
	 * Scans values() in declaration order. An unknown code such as 7 returns null instead of
	 * throwing, so callers must check for null.
	 */
	public static EnumApprovalStatus find(int approvalStatusCode) {
		for(EnumApprovalStatus approvalStatus : EnumApprovalStatus.values()) {
			if (approvalStatus.getCode() == approvalStatusCode) {
				return approvalStatus;
			}
		}
		return null;
	}
}
