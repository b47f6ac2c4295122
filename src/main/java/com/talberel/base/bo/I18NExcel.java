/*
 * Holds one translation row: a key plus five per-language string values. It is filled either all
 * at once by the constructor or field by field through the setters, and toString prints every
 * field.
 */
package com.talberel.base.bo;

public class I18NExcel {
	private String enValue;
	private String ptValue;
	private String frValue;
	private String plValue;
	private String zhValue;
	private String key;
	public String getEnValue() {
		return enValue;
	}
	public void setEnValue(String enValue) {
		this.enValue = enValue;
	}
	public String getPtValue() {
		return ptValue;
	}
	public void setPtValue(String ptValue) {
		this.ptValue = ptValue;
	}
	public String getFrValue() {
		return frValue;
	}
	public void setFrValue(String frValue) {
		this.frValue = frValue;
	}
	public String getPlValue() {
		return plValue;
	}
	public void setPlValue(String plValue) {
		this.plValue = plValue;
	}
	public String getZhValue() {
		return zhValue;
	}
	public void setZhValue(String zhValue) {
		this.zhValue = zhValue;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	@Override
	public String toString() {
		// Null fields print as the text null, because StringBuilder.append writes a null String
		// that way.
		final StringBuilder sb = new StringBuilder("I18NExcel [enValue=").append(this.enValue).append(", ptValue=")
				.append(this.ptValue).append(", frValue=").append(this.frValue).append(", plValue=")
				.append(this.plValue).append(", zhValue=").append(this.zhValue).append(", key=").append(this.key)
				.append("]");
		return sb.toString();
	}
	/**
	 * The parameter order is key, zh, en, pt, fr, pl, which is not the field order. Positional
	 * callers must follow this signature, or values will land in the wrong language.
	 */
	public I18NExcel(String key,String zhValue,String enValue, String ptValue, String frValue, String plValue) {
		super();
		this.key = key;
		this.zhValue = zhValue;
		this.enValue = enValue;
		this.ptValue = ptValue;
		this.frValue = frValue;
		this.plValue = plValue;
	}
	
}
