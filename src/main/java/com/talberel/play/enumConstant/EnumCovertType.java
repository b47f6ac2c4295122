/*
 * Numbers two plan conversion kinds as 1 and 2, each with a Chinese label describing the
 * conversion, and find scans values() in declaration order for the given code, returning null when
 * none matches.
 */
package com.talberel.play.enumConstant;

public enum EnumCovertType {

    LOOP_PLAY_TO_NORMAL_CUSTOM(1, "转换为2.3普通计划-自定义"),
    FILLER_PIECE_TO_POLLING_DAY(2,"转换为2.3轮询计划-按日");

    private Integer code;

    private String desc;

    EnumCovertType(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static EnumCovertType find(Integer code) {
        for (EnumCovertType playModel : EnumCovertType.values()) {
            if (playModel.getCode() == code) {
                return playModel;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
