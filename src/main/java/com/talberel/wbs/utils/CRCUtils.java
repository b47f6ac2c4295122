/*
 * Computes a CRC16 checksum over the UTF-8 bytes of a string using hutool's CRC16.
 */
package com.talberel.wbs.utils;

import cn.hutool.core.io.checksum.CRC16;

import java.nio.charset.StandardCharsets;

/**
 * CRC 校验工具类
 */
public class CRCUtils {

    private CRCUtils() {
    }

    /**
     * 字符串（UTF-8）的 CRC16 校验值
     */
    public static Integer encodeCRC16(String str) {
        // A null string throws here.
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        CRC16 crc16 = new CRC16();
        crc16.update(bytes, 0, bytes.length);
        // The long checksum value is narrowed to int.
        return (int) crc16.getValue();
    }
}
