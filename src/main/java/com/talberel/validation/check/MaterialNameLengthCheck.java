/*
 * Validates material names against the min and max that initialize reads from the
 * MaterialNameLength annotation, so initialize must run before isValid.
 */
package com.talberel.validation.check;

import cn.hutool.core.util.StrUtil;

import com.talberel.validation.annotation.MaterialNameLength;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Checks the material name length; the upper bound applies to the name without its extension.
 */
public class MaterialNameLengthCheck implements ConstraintValidator<MaterialNameLength, String> {

  private static final String POINT = ".";

  private int min;
  private int max;

  @Override
  public void initialize(MaterialNameLength constraintAnnotation) {
    this.min = constraintAnnotation.min();
    this.max = constraintAnnotation.max();
  }

  @Override
  public boolean isValid(String materialName, ConstraintValidatorContext constraintValidatorContext) {
    String sub;
    if (materialName == null) {
      return true;
    }
    // Surrounding spaces count toward neither bound, and min is checked against the whole trimmed
    // name with its extension.
    materialName = materialName.trim();
    if (materialName.length() < min) {
      return false;
    }
    // The index must be above zero, so a name whose only dot comes first, such as ".png", keeps
    // every character; "report.pdf" with max 6 becomes "report" and passes.
    if(materialName.lastIndexOf(POINT) > 0) {
      sub = StrUtil.sub(materialName, 0, materialName.lastIndexOf(POINT));
    }else{
      sub = materialName;
    }
    if(sub.length() > max){
      return false;
    }
    return true;
  }
}
