/*
 * Describes one template category: a display name plus the key used to look up its localized name;
 * Lombok generates the accessors.
 */
package com.talberel.program.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 模板类型
 */
@Data
@ApiModel("模板类型")
public class TemplateType {

    @ApiModelProperty(value = "主键", name = "id", example = "1")
    private Integer id;

    @ApiModelProperty(value = "国际化key", name = "nameI18nKey", example = "template.type.brand")
    private String nameI18nKey;

    @ApiModelProperty(value = "类型名称", name = "name", example = "品牌")
    private String name;
}
