package com.talberel.wbs.utils;

/**
 * 节目文本处理工具类
 * <p>
 * Text edited on the web page arrives wrapped in div tags, which devices do not render.
 */
public class ProgramTextUtil {

    private static final String DIV_TAG_REGEX = "(?i)</?div[^>]*>";

    private static final String SPACE_ENTITY_REGEX = "(?i)&nbsp;?";

    private ProgramTextUtil() {
    }

    /**
     * 去掉文本中的 div 标签
     */
    public static String replaceDiv(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll(DIV_TAG_REGEX, "");
    }

    /**
     * 去掉文本中的 div 标签，并将 &amp;nbsp; 换为空格
     */
    public static String replaceDivSpace(String text) {
        if (text == null) {
            return null;
        }
        return replaceDiv(text).replaceAll(SPACE_ENTITY_REGEX, " ");
    }
}
