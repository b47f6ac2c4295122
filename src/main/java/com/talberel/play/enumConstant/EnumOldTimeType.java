/*
 * Lists five plan time kinds (day, week, month, custom and holiday), numbered 1 to 5. find returns
 * the constant whose int type matches, or null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述:   播放时间类型枚举
 */
public enum EnumOldTimeType {

    DAY(1,"日计划"),
    WEEK(2,"周计划"),
    MONTH(3,"月计划"),
    CUSTOM(4,"自定义计划"),
    HOLIDAY(5,"节假日计划");

    private int type;
    private String desc;

    EnumOldTimeType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * find(5) returns HOLIDAY, while 0 or 6 returns null; the codes run in declaration order with
     * no gaps.
     */
    public static EnumOldTimeType find(int type){
        for(EnumOldTimeType timeType : EnumOldTimeType.values()){
            if(timeType.getType()==type){
                return timeType;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

}
