/*
 * Pairs each temperature unit with a string code: "1" for Fahrenheit, with symbol F, and "0" for
 * Celsius, with symbol C. styleChange turns a symbol into its code.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 温度类型枚举
 */
public enum EnumTemperatureType {

    FAHRENHEIT("1","F"),
    CENTIGRADE("0","C");// 摄氏

    private String prefix;
    private String desc;

    EnumTemperatureType(String prefix, String desc) {
        this.prefix = prefix;
        this.desc = desc;
    }

    /**
     * 切换温度类型
     * @param temperatureType
     * @return
     */
    public String styleChange(String temperatureType) {
        // Scans every constant, so the result does not depend on which constant styleChange is
        // called on. styleChange("F") returns "1", while "f" or "X" returns null because the match
        // is case-sensitive.
        for (EnumTemperatureType style : EnumTemperatureType.values()) {
            if (style.getDesc().equals(temperatureType)) {
                return style.prefix;
            }
        }
        return null;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getDesc() {
        return desc;
    }

}
