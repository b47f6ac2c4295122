/*
 * Lists seven play-plan kinds, each with an int code from 0 to 6 and a description. find scans the
 * constants in declaration order and returns the one whose code matches, or null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述:   播放计划类型枚举
 */
public enum  EnumOldPlayPlanType {

    NORMAL_PLAN(0, "普通计划"),
    DAILY_PLAN(1, "日常计划"),
    INDENT_PLAN(2, "及时计划"),
    AD_PLAN(3, "广告计划"),
    FREE_PLAN(4,"垫片计划"),
    POLLING_PLAN(5,"轮询计划"),
    LOGO_PLAN(6,"Logo");

    /**
     * Public, so callers can read code and desc directly as well as through getCode and getDesc.
     */
    public int code;
    public String desc;

    EnumOldPlayPlanType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * find(3) returns AD_PLAN and find(6) returns LOGO_PLAN; a code outside 0 to 6, such as 7,
     * returns null.
     */
    public static EnumOldPlayPlanType find(int code){
        for(EnumOldPlayPlanType playType : EnumOldPlayPlanType.values()){
            if(playType.getCode()==code){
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
