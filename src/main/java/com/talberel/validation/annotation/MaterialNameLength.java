/*
 * A Bean Validation constraint on a field or parameter, checked by MaterialNameLengthCheck against
 * the min and max attributes and retained at runtime.
 */
package com.talberel.validation.annotation;

import com.talberel.validation.check.MaterialNameLengthCheck;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 素材名称长度校验（上限不含扩展名），由 {@link MaterialNameLengthCheck} 校验
 */
@Documented
@Constraint(validatedBy = MaterialNameLengthCheck.class)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface MaterialNameLength {

    // With the defaults of 0 and Integer.MAX_VALUE no bound applies, so each use must set the
    // limit it needs.
    int min() default 0;

    int max() default Integer.MAX_VALUE;

    String message() default "素材名称长度不合法";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
