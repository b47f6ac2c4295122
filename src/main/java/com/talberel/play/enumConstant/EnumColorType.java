/*
 * Names the colour formats a value may take; find matches the input against each type ignoring
 * case, so "RGBA" and "rgba" both give RGBA, and unknown or null input returns null.
 */
package com.talberel.play.enumConstant;

public enum  EnumColorType {

    TRANSPARENT("transparent", "透明"),
    RGBA("rgba", "rgba颜色格式"),
    HSLA("hsla", "hsla颜色格式"),
    HEX("hex", "16进制颜色格式");

    private String type;
    private String desc;
    EnumColorType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }
    public static EnumColorType find(String type) {
        for (EnumColorType materialType : EnumColorType.values()) {
            if (materialType.getType().equalsIgnoreCase(type)) {
                return materialType;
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
