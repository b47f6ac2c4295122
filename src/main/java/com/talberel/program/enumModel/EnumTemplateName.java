/*
 * Lists the template background images. Each constant pairs an image file name, held in type, with
 * a description, and find() turns a file name back into its constant. The constant identifiers do
 * not match the file names exactly: they use underscores where most file names use hyphens and
 * they drop the .png suffix. So lookups must go through type and not through name() or valueOf().
 */
package com.talberel.program.enumModel;

public enum EnumTemplateName {

	attendance_1920x1080("attendance_1920x1080.png","人脸考勤全屏"),
	/**
	 * Most layouts come in pairs, a base file and an -en file whose description marks it as the
	 * English version.
	 */
	attendanceH_bg_1cut("attendanceH-bg-1cut.png","人脸考勤横屏一分割"),
	attendanceH_bg_1cut_en("attendanceH-bg-1cut-en.png","人脸考勤横屏一分割英文"),
	attendanceH_bg_3cut("attendanceH-bg-3cut.png","人脸考勤横屏三分割"),
	attendanceH_bg_3cut_en("attendanceH-bg-3cut-en.png","人脸考勤横屏三分割英文"),
	attendanceH_bg_4cut("attendanceH-bg-4cut.png","人脸考勤横屏四分割"),
	attendanceH_bg_4cut_en("attendanceH-bg-4cut-en.png","人脸考勤横屏四分割英文"),
	attendanceH_bg_21cut("attendanceH-bg-21cut.png","人脸考勤横屏左右二分格"),
	attendanceH_bg_21cut_en("attendanceH-bg-21cut-en.png","人脸考勤横屏左右二分格英文"),
	attendanceH_bg_22cut("attendanceH-bg-22cut.png","人脸考勤横屏上下二分割"),
	attendanceH_bg_22cut_en("attendanceH-bg-22cut-en.png","人脸考勤横屏上下二分割英文"),
	attendanceH_full("attendanceH-full.png","人脸考勤横屏无分割"),
	attendanceH_full_en("attendanceH-full-en.png","人脸考勤横屏无分割英文"),
	attendanceV_bg_1cut("attendanceV-bg-1cut.png","人脸考勤竖屏一分割"),
	attendanceV_bg_1cut_en("attendanceV-bg-1cut-en.png","人脸考勤竖屏一分割英文"),
	attendanceV_bg_3cut("attendanceV-bg-3cut.png","人脸考勤竖屏三分割"),
	attendanceV_bg_3cut_en("attendanceV-bg-3cut-en.png","人脸考勤竖屏三分割英文"),
	attendanceV_bg_4cut("attendanceV-bg-4cut.png","人脸考勤竖屏四分割"),
	attendanceV_bg_4cut_en("attendanceV-bg-4cut-en.png","人脸考勤竖屏四分割英文"),
	attendanceV_bg_21cut("attendanceV-bg-21cut.png","人脸考勤竖屏左右二分割"),
	attendanceV_bg_21cut_en("attendanceV-bg-21cut-en.png","人脸考勤竖屏左右二分割英文"),
	attendanceV_bg_22cut("attendanceV-bg-22cut.png","人脸考勤竖屏上下二分割"),
	attendanceV_bg_22cut_en("attendanceV-bg-22cut-en.png","人脸考勤竖屏上下二分割英文"),
	attendanceV_full("attendanceV-full.png","人脸考勤竖屏无分割"),
	attendanceV_full_en("attendanceV-full-en.png","人脸考勤竖屏无分割英文"),
	bg_accurate_1080x1920("bg_accurate_1080x1920.png","精准投放竖屏"),
	bg_accurate_1080x1920_clock("bg_accurate_1080x1920_clock.png","精准投放竖屏时钟"),
	bg_accurate_1080x1920_clock_en("bg_accurate_1080x1920_clock-en.png","精准投放竖屏时钟英文"),
	bg_accurate_1920x1080("bg_accurate_1920x1080.png","精准投放横屏"),
	bg_accurate_1920x1080_clock("bg_accurate_1920x1080_clock.png","精准投放横屏时钟"),
	bg_accurate_1920x1080_clock_en("bg_accurate_1920x1080_clock-en.png","精准投放横屏时钟英文"),
	attendanceH_bg_1("attendanceH-bg-1.png","人脸考勤横屏一分割2"),
	attendanceV_bg_1cut_1("attendanceV-bg-1cut_1.png","人脸考勤竖屏一分割2"),
	bg_accurate_1920x1080_block("bg_accurate_1920x1080_block.png","精准投放横屏block");

	/**
	 * This is the full image file name including its .png extension. It is the key that find()
	 * matches against.
	 */
	private String type;
	private String desc;
	
	EnumTemplateName(String type, String desc) {
		this.type = type;
		this.desc = desc;
	}

	public static EnumTemplateName find(String type) {
		for (EnumTemplateName materialName : EnumTemplateName.values()) {
			// The comparison ignores case, so "ATTENDANCEH-BG-1CUT.PNG" matches
			// attendanceH_bg_1cut. A null argument makes equalsIgnoreCase return false for every
			// constant, so find() falls through and returns null. The first match wins, and every
			// type string listed is distinct.
			if (materialName.getType().equalsIgnoreCase(type)) {
				return materialName;
			}
		}
		return null;
	}

	public String getType() {
		return type;
	}

	public String getDesc() {
		return desc;
	}
	
}
