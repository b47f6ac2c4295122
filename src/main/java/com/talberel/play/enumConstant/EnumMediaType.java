/*
 * Holds one media type, keyed by the string "media". find matches a string against that key
 * ignoring case, and returns null for any other string or a null argument.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 流媒体类型枚举
 */
public enum EnumMediaType {

    MEDIA("media", "流媒体");

    private String type;
    private String desc;

    EnumMediaType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * find("MEDIA") and find("Media") both return MEDIA because equalsIgnoreCase ignores case,
     * while find("medias") returns null since the whole string must match.
     */
    public static EnumMediaType find(String type) {
        for (EnumMediaType materialType : EnumMediaType.values()) {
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
