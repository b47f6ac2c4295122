/*
 * Rewrites a properties file in place: it loads all existing entries, overlays the given map and
 * stores the result under a new header comment.
 */
package com.talberel.wbs.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

/**
 * 文件工具类
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 更新 properties 文件中的键值（没有的键新增），其余键保留
     *
     * @param path     properties 文件路径
     * @param values   要写入的键值
     * @param comments 文件头注释
     */
    public static void updateProperties(String path, Map<String, String> values, String comments) throws IOException {
        Properties properties = new Properties();
        // The file must already exist; if it is missing, this throws before anything is written.
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        }
        // Keys in values replace existing ones. A null key or value makes putAll throw, since
        // Properties rejects nulls.
        properties.putAll(values);
        // Opening the output stream truncates the file, and the file's original comment lines are
        // not kept by store.
        try (OutputStream out = new FileOutputStream(path)) {
            properties.store(out, comments);
        }
    }
}
