/*
 * Translates a text page style type (show, up, left) into its older page-turning code string.
 */
package com.talberel.play.constant;

public enum TextPageStyle {
    NOW("show","0"),
    UP("up","5"),
    ROLL("left","6"),
    ;

    private String type;

    private String pageTurningStyle;

    TextPageStyle(String type,String pageTurningStyle){
        this.type =type;
        this.pageTurningStyle =pageTurningStyle;
    }

    /**
     * The match is case-sensitive, and "left" returns "6". An unknown type yields an empty string,
     * and a null type throws NullPointerException because equals is called on it.
     */
    public static String getOldPageStyleByType(String type){
        for(TextPageStyle pageStyle : TextPageStyle.values()){
            if(type.equals(pageStyle.type)){
                return pageStyle.pageTurningStyle;
            }
        }
        return "";
    }


}
