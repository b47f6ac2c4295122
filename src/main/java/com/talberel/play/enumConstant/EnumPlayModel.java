/*
 * Lists three play modes (loop, filler and interruption message), coded 1 to 3 and stored as
 * Integer. find returns the constant with the given code, or null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 播放模式枚举
 */
public enum  EnumPlayModel {

    LOOP_PLAY(1, "轮循计划"),
    FILLER_PIECE(2, "垫片计划"),
    INTER_CUT(3, "插播消息");

    private Integer code;
    private String desc;

    EnumPlayModel(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * find(3) returns INTER_CUT; a code outside 1 to 3 falls through the loop and returns null.
     */
    public static EnumPlayModel find(Integer code){
        for(EnumPlayModel playModel : EnumPlayModel.values()){
            if(playModel.getCode() == code){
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
