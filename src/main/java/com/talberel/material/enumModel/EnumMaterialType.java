/*
 * Pairs each material kind with a numeric code and a description; find maps a code back to its
 * constant.
 */
package com.talberel.material.enumModel;

public enum EnumMaterialType {
    VIDEO(1, "视频"),
    AUDIO(2, "音频"),
    PICTURE(3, "图片"),
    TEXT(4, "文本"),
    FLASH(5, "动画"),
    DOC(6, "文档"),
    NOTICE(7, "公告"),
    DIR(8, "文件夹"),
    SHARED_LIBRARY(9, "共享库"),
    SHARED_USER(10,"共享库中用户"),


    ;
    private int type;
    private String desc;

    EnumMaterialType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {

        return type;
    }

    /**
     * Scans values() in order; an unmatched code such as 11 returns null, so callers must check
     * for it.
     */
    public static EnumMaterialType find(int type) {
        for (EnumMaterialType enumType : EnumMaterialType.values()) {
            if (enumType.getType() == type) {
                return enumType;
            }
        }
        return null;
    }
}
