/*
 * Template type record: a numeric id plus an internationalization key, such as
 * template.type.brand, that names the type instead of a fixed label.
 */
package com.talberel.program.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("模板类型信息")
public class TemplateTypeDTO {
    @ApiModelProperty(value = "主键",name = "id",required = false,example = "1")
    private Integer id;

    @ApiModelProperty(value = "国际化key",name = "nameI18nKey",required = false,example = "template.type.brand")
    private String nameI18nKey;

}
