/*
 * Lists five scheduling kinds (by time slot, by duration, by count, by week and custom), coded 1
 * to 5. find returns the constant whose int type matches, or null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 时间类型枚举
 */
public enum  EnumTimeType {

    INTERVAL(1,"按时段"),
    DURATION(2,"按时长"),
    FREQUENCY(3,"按次数"),
    WEEK(4,"按周"),
    CUSTOM(5,"自定义");

    private int type;
    private String desc;

    EnumTimeType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * find(3) returns FREQUENCY, while 0 or 6 returns null. The same numbers mean different kinds
     * in EnumOldTimeType, where 4 is CUSTOM and 5 is HOLIDAY.
     */
    public static EnumTimeType find(int type){
        for(EnumTimeType timeType : EnumTimeType.values()){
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
