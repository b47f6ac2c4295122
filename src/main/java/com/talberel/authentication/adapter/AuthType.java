/*
 * Integer codes for how the application is licensed: none, software dongle, or hardware dongle.
 */
package com.talberel.authentication.adapter;

public class AuthType {

    /**
     * 未授权
     */
    public static final int UNAUTHORIZED = 1;

    /**
     * 软加密狗
     */
    public static final int SOFT_DOG = 2;

    /**
     * 硬加密狗
     */
    public static final int HARD_DOG = 3;
}
