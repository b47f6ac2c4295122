package com.talberel.wbs.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 颜色工具类，处理 rgba(r, g, b, a) 格式的颜色
 */
public class ColorUtils {

    private ColorUtils() {
    }

    /**
     * rgba 颜色是否完全透明（透明度为0）
     */
    public static boolean isRgbaTransparent(String rgba) {
        return new BigDecimal(rgbaParts(rgba)[3]).compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * rgba(r, g, b, a) 转为 rgb(r, g, b)
     */
    public static String rgba2rgb(String rgba) {
        String[] parts = rgbaParts(rgba);
        return "rgb(" + parts[0] + "," + parts[1] + "," + parts[2] + ")";
    }

    /**
     * rgb(r, g, b) 转为16进制颜色，如 rgb(255,0,0) 为 #FF0000
     */
    public static String rgb2Hex(String rgb) {
        String[] parts = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')')).split(",");
        return String.format("#%02X%02X%02X", Integer.parseInt(parts[0].trim()),
                Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
    }

    /**
     * rgba 颜色的不透明度百分比（0-100），如 rgba(0,0,0,0.5) 为 50
     */
    public static Integer getRgbaopacity(String rgba) {
        return new BigDecimal(rgbaParts(rgba)[3]).multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * 拆分 rgba(r, g, b, a) 的四个分量，缺少透明度时视为1
     */
    private static String[] rgbaParts(String rgba) {
        String[] parts = rgba.substring(rgba.indexOf('(') + 1, rgba.lastIndexOf(')')).split(",");
        String[] result = new String[]{"0", "0", "0", "1"};
        for (int i = 0; i < parts.length && i < result.length; i++) {
            result[i] = parts[i].trim();
        }
        return result;
    }
}
