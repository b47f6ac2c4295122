package com.talberel.wbs.http;

import com.talberel.wbs.enumConstant.EnumCode;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 服务统一返回结果
 * <p>
 * The getters define the JSON form (fastjson and hutool JSONUtil read them):
 * {@code success}, {@code code}, {@code errMsg} and {@code retMsg} (the data).
 *
 * @param <T> 返回数据类型
 */
@Data
@NoArgsConstructor
public class ResultMessage<T> {

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 结果编码
     */
    private String code;

    /**
     * 错误信息（成功时为附加说明）
     */
    private String errMsg;

    /**
     * 返回数据
     */
    private T retMsg;

    public ResultMessage(boolean success, String code, String errMsg, T retMsg) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.retMsg = retMsg;
    }

    /**
     * 成功，无返回数据
     */
    public static <T> ResultMessage<T> createSuccessResult() {
        return new ResultMessage<>(true, EnumCode.SUCCESS.getCode(), null, null);
    }

    /**
     * 成功，带返回数据。
     * The data is taken as Object so that a message text can be returned where a result of another
     * data type is declared; the result type comes from the caller.
     */
    @SuppressWarnings("unchecked")
    public static <T> ResultMessage<T> createSuccessResult(Object retMsg) {
        return new ResultMessage<>(true, EnumCode.SUCCESS.getCode(), null, (T) retMsg);
    }

    /**
     * 成功，带返回数据及说明信息
     */
    public static <T> ResultMessage<T> createSuccessResult(T retMsg, String msg) {
        return new ResultMessage<>(true, EnumCode.SUCCESS.getCode(), msg, retMsg);
    }

    /**
     * 失败，带错误信息
     */
    public static <T> ResultMessage<T> createFailedResult(String errMsg) {
        return new ResultMessage<>(false, null, errMsg, null);
    }

    /**
     * 失败，带错误编码及错误信息
     */
    public static <T> ResultMessage<T> createFailedResult(String code, String errMsg) {
        return new ResultMessage<>(false, code, errMsg, null);
    }

    /**
     * 失败，错误编码为 {@link EnumCode#FAILED}
     */
    public static <T> ResultMessage<T> createFailedByCode(String errMsg) {
        return new ResultMessage<>(false, EnumCode.FAILED.getCode(), errMsg, null);
    }
}
