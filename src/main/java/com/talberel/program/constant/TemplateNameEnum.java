/*
 * Lists the layout templates. Each one pairs a Chinese display name with an internationalization
 * key, and getEnumByName maps a display name back to its constant.
 */
package com.talberel.program.constant;

/**
 * <p>
 * 模板名称枚举类
 * </p>
 */
public enum TemplateNameEnum {


    PRECISION_V("精准投放-竖屏", "template.precise.ver"),
    PRECISION_H("精准投放-横屏", "template.precise.hor"),
    FACE_V("人脸考勤-竖屏", "template.face.ver"),
    FACE_H("人脸考勤-横屏", "template.face.hor"),
    ONE_SPLIT_V("1分割-竖屏", "one.split.ver"),
    ONE_SPLIT_H("1分割-横屏", "one.split.hor"),
    FOUR_SPLIT_1_H("4分割_1-横屏", "four.split.one.hor"),
    FOUR_SPLIT_1_V("4分割_1-竖屏", "four.split.one.ver"),
    TWO_SPLIT_1_H("2分割_1-横屏", "two.split.one.hor"),
    TWO_SPLIT_2_H("2分割_2-横屏", "two.split.two.hor"),
    THREE_SPLIT_1_H("3分割_1-横屏", "three.split.one.hor"),
    THREE_SPLIT_2_H("3分割_2-横屏", "three.split.two.hor"),
    THREE_SPLIT_3_H("3分割_3-横屏", "three.split.three.hor"),
    FOUR_SPLIT_2_H("4分割_2-横屏", "four.split.two.hor"),
    TWO_SPLIT_1_V("2分割_1-竖屏", "two.split.one.ver"),
    TWO_SPLIT_2_V("2分割_2-竖屏", "two.split.two.ver"),
    THREE_SPLIT_V("3分割-竖屏", "three.split.ver"),
    FOUR_SPLIT_2_V("4分割_2-竖屏", "four.split.two.ver");


    /**
     * 模板名称
     */
    private String name;

    /**
     * 国际化key
     */
    private String i18Key;

    TemplateNameEnum(String name, String i18Key) {
        this.name = name;
        this.i18Key = i18Key;
    }


    /**
     * The loop scans every constant and does not stop at a match, so the last equal name would
     * win; since the names here are distinct, at most one matches. For example, "1分割-竖屏" yields
     * ONE_SPLIT_V. A null or unknown name returns null.
     */
    public static TemplateNameEnum getEnumByName(String name) {
        TemplateNameEnum result = null;

        for (TemplateNameEnum enumType : TemplateNameEnum.values()) {
            if (enumType.getName().equals(name)) {
                result = enumType;
            }
        }
        return result;
    }


    public String getName() {
        return name;
    }

    /**
     * Each enum constant is a single shared instance, so this renames the constant for every
     * caller and changes what getEnumByName will match.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getI18Key() {
        return i18Key;
    }

    /**
     * Likewise, this changes the key that all code using this constant will read.
     */
    public void setI18Key(String i18Key) {
        this.i18Key = i18Key;
    }
}
