/*
 * Defines role levels as int codes 1 to 3, with string twins for comparisons as text. Nothing
 * links each pair, so keep both equal when editing.
 */
package com.talberel.base.constant;

public class RoleType {
    /**
     * 普通用户
     */
    public final static int GENERAL_USER = 1;

    /**
     * 普通管理员
     */
    public final static int GENERAL_MANAGER = 2;

    /**
     * 系统管理员
     */
    public final static int SYSTEM_MANAGER = 3;

    public final static String GENERAL_USER_STR = "1";
    public final static String GENERAL_MANAGER_STR = "2";
    public final static String SYSTEM_MANAGER_STR = "3";
}
