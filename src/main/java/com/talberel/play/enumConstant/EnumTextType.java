/*
 * Holds one TEXT constant, keyed by "texts". find compares a string with that key ignoring case,
 * and returns null when nothing matches or the argument is null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述:文本类型枚举
 */
public enum EnumTextType {

    TEXT("texts","文本");

    private String type;
    private String desc;

    EnumTextType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * find("Texts") returns TEXT, but find("text") returns null because the stored key ends in s.
     */
    public static EnumTextType find(String type){
        for(EnumTextType materialType : EnumTextType.values()){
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
