/*
 * Lists three template kinds, each keyed by a hyphenated string code with a lowercase name. find
 * matches the code exactly and case-sensitively, and returns null when nothing matches.
 */
package com.talberel.play.enumConstant;

public enum  EnumOldTempletType {

    ACCURATE("11-21-1", "accurate"),
    ATTENDANCE1("16-9-11", "attendance1"),
    ATTENDANCE2("9-16-11", "attendance2");

    //历史款
    EnumOldTempletType(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String code;
    public String desc;

    /**
     * find("16-9-11") returns ATTENDANCE1 and find("9-16-11") returns ATTENDANCE2, so the order of
     * the segments matters; a null code yields null because equals(null) is false.
     */
    public static EnumOldTempletType find(String code){
        for(EnumOldTempletType templetTypeType : EnumOldTempletType.values()){
            if(templetTypeType.getCode().equals(code)){
                return templetTypeType;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
