/*
 * An unchecked business error with a numeric code; GlobalExceptionHandler turns it into a failed
 * result that carries the code as a string.
 */
package com.talberel.wbs.exception;

/**
 * 业务运行时异常
 */
public class BusinessRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * 错误编码
     */
    private final int code;

    public BusinessRuntimeException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
