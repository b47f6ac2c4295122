/*
 * Lists two page-turn modes keyed by the string codes "0" and "1". find matches the code
 * case-sensitively and returns null for any other string or null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述:  翻页方式类型枚举
 */

public enum EnumPDFPageType {

    TURN("0","turn"),
    MOVEUP("1","moveup");

    private String type;
    private String desc;

    EnumPDFPageType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * find("1") returns MOVEUP, while find("01") or find(" 1") returns null, because matching is
     * plain string equality rather than numeric parsing.
     */
    public static EnumPDFPageType find(String type){
        for(EnumPDFPageType pageType: EnumPDFPageType.values()){
            if(pageType.getType().equals(type)){
                return pageType;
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
