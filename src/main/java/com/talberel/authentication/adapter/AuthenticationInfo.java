/*
 * Holds the license state in mutable static fields shared by the whole application. It starts as
 * unauthorized and not default, and DogCheckJob overwrites the values on each check.
 */
package com.talberel.authentication.adapter;

public class AuthenticationInfo {

    public static String dogLicenseTime = "";

    public static String dogLicenseNum = "";

    public static String dogLicenseVersion = "";

    public static Boolean isDefault = false;
    //默认license资源个数
    public static Integer DEFAULT_NUM = 20;

    public static Boolean isSoftDog = false;

    public static Boolean isValid = false;

    // 授权类型 参考 AuthType
    public static Integer authType = AuthType.UNAUTHORIZED;

}
