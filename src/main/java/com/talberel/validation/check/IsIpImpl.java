/*
 * Validates fields marked IsIp as IPv4 literal addresses.
 */
package com.talberel.validation.check;

import com.talberel.validation.annotation.IsIp;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import sun.net.util.IPAddressUtil;

public class IsIpImpl implements ConstraintValidator<IsIp, String> {

  @Override
  public boolean isValid(String ip, ConstraintValidatorContext constraintValidatorContext) {
    // Null passes, which leaves a missing value to other constraints; IPv6 literals and host names
    // fail.
    return ip == null || IPAddressUtil.isIPv4LiteralAddress(ip);
  }
}
