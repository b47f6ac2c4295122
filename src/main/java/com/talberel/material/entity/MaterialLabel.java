/*
 * Holds audience tags attached to one material through materialId: age group, sex, expression,
 * glasses, mask and beard. The coded fields use small integers whose meanings are given in their
 * descriptions.
 */
package com.talberel.material.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 素材标签
 */
@Data
@ApiModel("素材标签")
public class MaterialLabel {

    @ApiModelProperty(value = "主键", example = "1")
    private Integer id;
    @ApiModelProperty(value = "素材id", example = "1")
    private Integer materialId;
    @ApiModelProperty(value = "年龄段:分割", example = "2")
    private String age;
    @ApiModelProperty(value = "0:女;1:男", example = "0")
    private Integer sex;
    @ApiModelProperty(value = "表情")
    private String expression;
    @ApiModelProperty(value = "眼镜")
    private Integer eyeglass;
    /**
     * Mask and beard share one code scheme: 1 present, 0 absent, 2 unknown, 3 not recognized.
     */
    @ApiModelProperty(value = "口罩[1:有;0无;2未知;3:未识别]", example = "1")
    private Integer mask;
    @ApiModelProperty(value = "胡子[1:有;0无;2未知;3:未识别]", example = "1")
    private Integer beard;
}
