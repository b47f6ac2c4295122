/*
 * Holds one TIME constant, keyed by "time". find compares a string with that key ignoring case,
 * and returns null for any other string or null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 时间类型枚举
 */
public enum EnumPTimeType {

    TIME("time","天气");

    private String type;
    private String desc;

    EnumPTimeType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * find("TIME") returns TIME, while find("times") returns null because the whole string must
     * match.
     */
    public static EnumPTimeType find(String type){
        for(EnumPTimeType materialType : EnumPTimeType.values()){
            if(materialType.getType().equalsIgnoreCase(type)){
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
