/*
 * Gives each of the two kinds, program and template, a fixed integer code and a description, and
 * find() maps a code back to its constant.
 */
package com.talberel.program.enumModel;

/**
 * @description: 节目,模板类型
 */
public enum EnumProgramTemplateType {
	PROGRAM(1, "节目"),  TEMPLATE(2, "模板");

	private int code;
	private String desc;

	EnumProgramTemplateType(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * This scans values() in order. An unknown code such as 3 returns null, so callers must check
	 * for it.
	 */
	public static EnumProgramTemplateType find(int code) {
		for (EnumProgramTemplateType templateType : EnumProgramTemplateType.values()) {
			if (templateType.getCode() == code) {
				return templateType;
			}
		}
		return null;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
}
