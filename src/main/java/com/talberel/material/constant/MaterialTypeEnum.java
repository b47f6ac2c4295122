/*
 * Maps each material kind to its stored integer code, 1 to 10, and finds a kind from its code.
 */
package com.talberel.material.constant;

/**
 * 素材类型
 * 1：视频、2：音频、3：图片、4：文本 、5：swf、6：文档、7：消息通知、8：文件夹、9：共享图库、10：分享用户
 */
public enum MaterialTypeEnum {

    VIDEO(1),
    AUDIO(2),
    PICTURE(3),
    TEXT(4),
    FLASH(5),
    DOC(6),
    NOTICE(7),
    DIR(8),
    SHARED_LIBRARY(9),
    SHARED_USER(10);

    private Integer type;

    MaterialTypeEnum(Integer type){
        this.type=type;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Checks every constant without stopping early, and returns the one whose code matches. Codes
     * are unique, so at most one can match. An unknown or null code returns null.
     */
    public static MaterialTypeEnum getByCode(Integer code) {
        MaterialTypeEnum result = null;
        for (MaterialTypeEnum enumType : MaterialTypeEnum.values()) {
            if (enumType.getType().equals(code)) {
                result = enumType;
            }
        }
        return result;
    }
}
