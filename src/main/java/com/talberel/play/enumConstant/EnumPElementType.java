/*
 * Lists seven element cell kinds, each with a type name, a prefix and a description. The enum has
 * no lookup method, so a caller must scan values() and compare getType.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述:  元素类型枚举
 */
public enum EnumPElementType {

    IMG("PImgCell","","图片"),
    VIDEO("PVideoCell","","视频"),
    FILE("PFileCell","","文件"),
    /**
     * The type of TEXT begins with a lowercase p, unlike the other constants, so a case-sensitive
     * comparison must use exactly this spelling.
     */
    TEXT("pTextCell","","文本"),
    WEB("PWebpageCell","","网页"),
    MONITOR("PRealTimeVideoCell","","实时视频"),
    AUDIO("PAudioCell","","音频");

    private String type;
    private String prefix;
    private String desc;

    EnumPElementType(String type, String prefix, String desc) {
        this.type = type;
        this.prefix = prefix;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getDesc() {
        return desc;
    }

}
