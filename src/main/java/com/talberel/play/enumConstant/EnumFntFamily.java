/*
 * Numbers fourteen font family names from 1 to 14; getStr returns the font name for a constant,
 * and find scans values() for a code and returns null when none matches.
 */
package com.talberel.play.enumConstant;

public enum EnumFntFamily {

    /**
     * Codes follow declaration order, so FNT_n has code n, and the name given here is the exact
     * text getStr hands back, spaces and capitals included.
     */
    FNT_1(1, "Microsoft YaHei"),
    FNT_2(2, "Arial"),
    FNT_3(3, "American Typewriter"),
    FNT_4(4, "Aller"),
    FNT_5(5, "Trebuchet MS"),
    FNT_6(6, "Helvetica Neue"),
    FNT_7(7, "Future"),
    FNT_8(8, "Franklin Gothic"),
    FNT_9(9, "Felix Titling"),
    FNT_10(10, "Eras Light"),
    FNT_11(11, "DS-DigitalBold"),
    FNT_12(12, "Calibri"),
    FNT_13(13, "Chalkboard"),
    FNT_14(14, "Century Gothic"),
    ;

    private Integer code;

    private String fontName;

    EnumFntFamily(Integer code, String fontName) {
        this.code = code;
        this.fontName = fontName;
    }

    public static EnumFntFamily find(Integer code) {
        for (EnumFntFamily playModel : EnumFntFamily.values()) {
            if (playModel.getCode() == code) {
                return playModel;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getStr() {
        return fontName;
    }

}
