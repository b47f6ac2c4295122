/*
 * Has the same declaration and message as StrVerification but is bound to StringVerificationImpl,
 * so the annotation a field carries decides which check runs. It is retained at runtime for the
 * validator to find.
 */
package com.talberel.validation.annotation;

import com.talberel.validation.check.StringVerificationImpl;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 校验注解，由 {@link StringVerificationImpl} 校验
 */
@Documented
@Constraint(validatedBy = StringVerificationImpl.class)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface StringVerification {

    String message() default "只能包含汉字、字母、数字、_、空格、+、-";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
