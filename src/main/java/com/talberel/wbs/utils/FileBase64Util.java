/*
 * Converts between Base64 text and bytes. Decoding uses the MIME decoder, and encoding reads the
 * whole stream into memory before producing one unwrapped line of text.
 */
package com.talberel.wbs.utils;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 文件 Base64 编解码工具类
 */
public class FileBase64Util {

    private FileBase64Util() {
    }

    /**
     * Base64 文本解码为字节，忽略换行等非 Base64 字符
     */
    public static byte[] base64ToBytes(String base64) {
        // The MIME decoder skips characters outside the Base64 alphabet, so text wrapped at 76
        // columns still decodes. A null argument fails at getBytes.
        return Base64.getMimeDecoder().decode(base64.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * 读取输入流并编码为 Base64 文本，读取后关闭输入流
     */
    public static String in2Base64(InputStream in) throws IOException {
        try {
            return Base64.getEncoder().encodeToString(IOUtils.toByteArray(in));
        } finally {
            // The close is in finally, so the caller's stream is released even when reading it
            // fails.
            in.close();
        }
    }
}
