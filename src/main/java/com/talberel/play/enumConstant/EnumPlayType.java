/*
 * Lists two play kinds, a play plan (1) and an interruption message (2). find returns the constant
 * with the matching int code, or null for anything else, such as 0 or 3.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 播放类型枚举
 */
public enum EnumPlayType {

    PLAY_PLAN(1, "播放计划"),
    PLAY_INFO(2, "插播消息");

    private int code ;
    private String desc;

    EnumPlayType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static EnumPlayType find(int code){
        for(EnumPlayType playType : EnumPlayType.values()){
            if(playType.getCode() == code){
                return playType;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }


}
