/*
 * Copies properties from one bean onto another with Spring BeanUtils.
 */
package com.talberel.wbs.utils;

import org.springframework.beans.BeanUtils;

/**
 * 对象转换工具类
 */
public class BaseConvert {

    private BaseConvert() {
    }

    /**
     * DTO 转 PO：复制同名属性
     */
    public static void convertDTOToPO(Object dto, Object po) {
        // Properties are matched by name and assignable type, and null source values overwrite the
        // target's values too.
        BeanUtils.copyProperties(dto, po);
    }
}
