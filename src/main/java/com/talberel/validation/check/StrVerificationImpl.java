/*
 * Validates strings marked StrVerification against an allowed-character pattern after trimming
 * them.
 */
package com.talberel.validation.check;

import com.talberel.validation.annotation.StrVerification;

import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

public class StrVerificationImpl implements ConstraintValidator<StrVerification, String> {

  // 匹配汉字、字母、数字、_、空格、+、-
    private static final String REGEX = "[[\\u4e00-\\u9fa5]\\w\\d\\_\\s\\+\\-]*";


  @Override
  public boolean isValid(String str, ConstraintValidatorContext constraintValidatorContext) {
    boolean matches = false;
    // Null, empty and all-whitespace input skip the match and return false, unlike
    // StringVerificationImpl; " a+b " trims to "a+b" and passes.
    if (StringUtils.isNotBlank(str)) {
      str = str.trim();
      matches = Pattern.matches(REGEX, str);
    }
    return matches;
  }
}
