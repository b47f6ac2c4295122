/*
 * Builds an initials string by looking each character up in pinyin4j and keeping the first letter
 * of its first reading. Characters with no reading pass through unchanged.
 */
package com.talberel.wbs.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 拼音工具类
 */
public class PinYin4jUtils {

    private static final Logger log = LoggerFactory.getLogger(PinYin4jUtils.class);

    private PinYin4jUtils() {
    }

    /**
     * 取字符串的拼音首字母（大写），非汉字字符原样保留
     */
    public static String getHeadByString(String str) {
        return getHeadByString(str, true);
    }

    /**
     * 取字符串的拼音首字母，非汉字字符原样保留
     *
     * @param str       字符串
     * @param isCapital 汉字首字母是否大写
     * @return 首字母串，str 为空时返回空串
     */
    public static String getHeadByString(String str, boolean isCapital) {
        if (str == null) {
            return "";
        }
        // The format is built on each call, so the method shares no state between threads.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(isCapital ? HanyuPinyinCaseType.UPPERCASE : HanyuPinyinCaseType.LOWERCASE);
        // Tones are dropped, so a reading never carries a tone digit and its first character is a
        // letter.
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder head = new StringBuilder();
        for (char c : str.toCharArray()) {
            String[] pinyins = null;
            try {
                // pinyin4j returns null for characters that are not Chinese, such as "A" or "1",
                // which sends them to the else branch unchanged.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // A bad format combination is only logged, and the character is then kept as it
                // is.
                log.error("pinyin format error", e);
            }
            if (pinyins != null && pinyins.length > 0 && !pinyins[0].isEmpty()) {
                // For example, "北京A1" gives "BJA1" when isCapital is true. Letters that are not
                // Chinese keep their own case whatever isCapital says.
                head.append(pinyins[0].charAt(0));
            } else {
                head.append(c);
            }
        }
        return head.toString();
    }
}
