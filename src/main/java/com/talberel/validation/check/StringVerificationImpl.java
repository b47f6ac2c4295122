package com.talberel.validation.check;

import com.talberel.validation.annotation.StringVerification;

import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class StringVerificationImpl implements ConstraintValidator<StringVerification, String> {

  // 匹配汉字、字母、数字、_、空格、+、-
    private static final String REGEX = "[[\\u4e00-\\u9fa5]\\w\\d\\_\\s\\+\\-]*";

  @Override
  public boolean isValid(String str, ConstraintValidatorContext constraintValidatorContext) {
    // Unlike StrVerificationImpl, nothing is trimmed, and an empty string passes because the
    // pattern allows zero characters. An absent value (null) passes too.
    return str == null || Pattern.matches(REGEX, str);
  }
}
