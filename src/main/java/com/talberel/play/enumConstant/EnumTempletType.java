/*
 * Lists two resolution template kinds, accurate (2) and attendance (3), with public code and desc
 * fields. find returns the constant for an int code, or null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 分辨率模版枚举
 */
public enum EnumTempletType {

    ACCURATE(2, "accurate"),
    ATTENDANCE(3, "attendance");

    EnumTempletType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int code;
    public String desc;

    /**
     * find(3) returns ATTENDANCE and find(1) returns null. Lookup here uses ints, unlike
     * EnumOldTempletType, which keys on strings such as "16-9-11".
     */
    public static EnumTempletType find(int code){
        for(EnumTempletType templetTypeType : EnumTempletType.values()){
            if(templetTypeType.getCode()==code){
                return templetTypeType;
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
