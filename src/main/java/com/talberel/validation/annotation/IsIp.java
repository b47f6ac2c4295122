/*
 * Marks a field or parameter for Bean Validation by IsIpImpl. Runtime retention lets the validator
 * see the annotation, and on failure the default message is what GlobalExceptionHandler passes on
 * to the client.
 */
package com.talberel.validation.annotation;

import com.talberel.validation.check.IsIpImpl;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 校验注解，由 {@link IsIpImpl} 校验
 */
@Documented
@Constraint(validatedBy = IsIpImpl.class)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface IsIp {

    String message() default "不是合法的IPv4地址";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
