/*
 * Holds shared numbers; DIV_NUM turns bytes into megabytes, for example 5242880 / DIV_NUM = 5.
 */
package com.talberel.wbs.constant;

/**
 * 公共常量
 */
public class Constants {

    private Constants() {
    }

    /**
     * 普通管理员角色ID，角色ID大于此值的为非管理员角色
     */
    public static final int GENERAL_ADMINISTRATOR_ID = 2;

    /**
     * 字节转换为MB的除数（1024 * 1024）
     */
    public static final Integer DIV_NUM = 1024 * 1024;
}
