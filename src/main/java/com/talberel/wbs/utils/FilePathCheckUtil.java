/*
 * Helpers that vet file names: one maps null to an empty string, and the other reports whether a
 * name holds a parent-directory or separator fragment.
 */
package com.talberel.wbs.utils;

/**
 * 文件路径校验工具类
 */
public class FilePathCheckUtil {

    /**
     * 不允许出现在文件名中的路径片段（防止跳出目标目录）
     */
    private static final String[] BLACK_LIST = {"..", "/", "\\"};

    private FilePathCheckUtil() {
    }

    /**
     * 校验字符串非空，为null时返回空串
     */
    public static String verifyNonNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 是否为黑名单路径（含 ..、/ 或 \）
     */
    public static boolean isBlackPath(String path) {
        // Null is not treated as blacklisted, so callers must check for null themselves.
        if (path == null) {
            return false;
        }
        for (String black : BLACK_LIST) {
            // This is a plain substring match, so "a..b.txt" is also rejected because it contains
            // "..".
            if (path.contains(black)) {
                return true;
            }
        }
        return false;
    }
}
