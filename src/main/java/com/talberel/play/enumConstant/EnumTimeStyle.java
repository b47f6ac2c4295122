/*
 * Maps integer style ids to date-time format patterns, each with a description of its layout.
 * styleChange looks up a pattern by id across all constants, and getPrefix returns the pattern of
 * one constant.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述:时间样式枚举
 */
public enum EnumTimeStyle {

    /**
     * The patterns use standard date-format letters: hh is the 12-hour clock, HH the 24-hour
     * clock, a the AM/PM marker and EEE the short weekday name.
     */
    STYLE31(31,"hh:mm a","小时(12):分钟 上午/下午"),
    STYLE32(32,"hh:mm a EEE","小时(12):分钟 上午/下午 星期"),
    STYLE33(33,"HH:mm:ss EEE","小时(24):分钟:秒钟 星期"),
    STYLE34(34,"HH:mm EEE","小时(24):分钟 星期"),
    STYLE35(35,"yyyy-MM-dd","年-月-日"),
    STYLE36(36,"MM-dd-yyyy","月-日-年"),
    STYLE37(37,"dd-MM-yyyy","日-月-年"),
    STYLE38(38,"yyyy/MM/dd","年/月/日"),
    STYLE39(39,"MM/dd/yyyy","月/日/年"),
    /**
     * STYLE40 uses id 310 rather than 40 and has the same pattern, dd-MM-yyyy, as STYLE37, so ids
     * 37 and 310 give the same output.
     */
    STYLE40(310,"dd-MM-yyyy","日-月-年");

    private Integer style;
    private String prefix;
    private String desc;

    EnumTimeStyle(Integer style, String prefix, String desc) {
        this.style = style;
        this.prefix = prefix;
        this.desc = desc;
    }

    /**
     * 切换时间样式
     * @param timeStyle
     * @return
     */
    public String styleChange(Integer timeStyle) {
        // Ignores the constant it is called on. styleChange(33) returns "HH:mm:ss EEE",
        // styleChange(40) returns null, and a null argument also returns null because
        // Integer.equals(null) is false.
        for (EnumTimeStyle style : EnumTimeStyle.values()) {
            if (style.getStyle().equals(timeStyle)) {
                return style.prefix;
            }
        }
        return null;
    }

    public Integer getStyle() {
        return style;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getDesc() {
        return desc;
    }

}
