/*
 * An unchecked validation error with a numeric code, which GlobalExceptionHandler handles the same
 * way as BusinessRuntimeException.
 */
package com.talberel.wbs.exception;

/**
 * 校验异常
 */
public class ValidatorException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * 错误编码
     */
    private final int code;

    public ValidatorException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
