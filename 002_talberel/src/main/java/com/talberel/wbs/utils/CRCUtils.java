package com.talberel.wbs.utils;

import java.nio.charset.StandardCharsets;

/**
 * CRC 校验工具类
 */
public class CRCUtils {

    private CRCUtils() {
    }

    /**
     * 字符串（UTF-8）的 CRC16 校验值（CRC-16/MODBUS：多项式 0xA001 反序，初值 0xFFFF）
     */
    public static Integer encodeCRC16(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return crc;
    }
}
