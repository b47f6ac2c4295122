/*
 * Result codes held as strings with a default message; ResultMessage uses SUCCESS for success
 * results and FAILED in createFailedByCode.
 */
package com.talberel.wbs.enumConstant;

/**
 * 结果编码
 */
public enum EnumCode {

    SUCCESS("200", "成功"),
    FAILED("500", "失败"),
    TIMEOUT("504", "请求超时");

    private String code;

    private String msg;

    EnumCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
