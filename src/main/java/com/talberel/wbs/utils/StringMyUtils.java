/*
 * Derives a file name from a URL: the MD5 hex digest of the address without its query, plus the
 * extension of the last path segment.
 */
package com.talberel.wbs.utils;

import cn.hutool.crypto.SecureUtil;
import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具类
 */
public class StringMyUtils {

    private StringMyUtils() {
    }

    /**
     * 由文件地址生成 md5 文件名：地址（去掉 ? 后的参数）的 md5 值加原扩展名
     */
    public static String MD5FileName(String fileUrl) {
        // The query is cut first, so the same file with different parameters maps to one name.
        String url = StringUtils.substringBefore(fileUrl, "?");
        String name = url.substring(url.lastIndexOf('/') + 1);
        String md5 = SecureUtil.md5(url);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? md5 + name.substring(dot) : md5;
    }
}
