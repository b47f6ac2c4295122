/*
 * Turns the handled exceptions into failed ResultMessage bodies instead of error pages. The two
 * coded exceptions keep their code as a string, while binding failures carry only the joined
 * messages. Each case is logged at warn level.
 */
package com.talberel.wbs.exception;

import com.talberel.wbs.http.ResultMessage;
import lombok.extern.slf4j.Slf4j;
import org.springframework.validation.BindException;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import java.util.stream.Collectors;

/**
 * 全局异常处理：业务异常与参数校验失败转换为失败的 {@link ResultMessage}
 */
@Slf4j
@RestControllerAdvice
public class GlobalExceptionHandler {

    @ExceptionHandler(BusinessRuntimeException.class)
    public ResultMessage<Object> handleBusinessException(BusinessRuntimeException e) {
        log.warn("business exception, code: [{}], message: [{}]", e.getCode(), e.getMessage());
        // The int code becomes text, for example 1001 becomes "1001", because ResultMessage holds
        // codes as strings.
        return ResultMessage.createFailedResult(String.valueOf(e.getCode()), e.getMessage());
    }

    @ExceptionHandler(ValidatorException.class)
    public ResultMessage<Object> handleValidatorException(ValidatorException e) {
        log.warn("validator exception, code: [{}], message: [{}]", e.getCode(), e.getMessage());
        return ResultMessage.createFailedResult(String.valueOf(e.getCode()), e.getMessage());
    }

    /**
     * 请求体（@RequestBody）及表单参数校验失败
     */
    @ExceptionHandler({MethodArgumentNotValidException.class, BindException.class})
    public ResultMessage<Object> handleBindException(BindException e) {
        // Each field and object error adds its default message, such as a constraint annotation's
        // message. Two failing fields give "msgA;msgB", and no code is set.
        String msg = e.getAllErrors().stream().map(ObjectError::getDefaultMessage).collect(Collectors.joining(";"));
        log.warn("params invalid: [{}]", msg);
        return ResultMessage.createFailedResult(msg);
    }
}
