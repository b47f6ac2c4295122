/*
 * Describes one material. Its id and file name are validated, while its folder type and face
 * attributes such as age, sex, mask and beard carry no constraints.
 */
package com.talberel.material.dto;

import com.talberel.validation.annotation.MaterialNameLength;
import com.talberel.validation.annotation.StrVerification;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("素材DTO")
public class MaterialDTO {
    @ApiModelProperty(value = "年龄段:分割",example = "2")
    private String age;

    @ApiModelProperty(value = "0:女;1:男",example = "0")
    private Integer sex;

    @ApiModelProperty(value = "表情")
    private String expression;

    @ApiModelProperty(value = "眼镜")
    private Integer eyeglass;

    /**
     * Mask and beard use the same codes: 1 present, 0 absent, 2 unknown, 3 not recognized.
     */
    @ApiModelProperty(value = "口罩[1:有;0无;2未知;3:未识别]",example = "1")
    private Integer mask;

    @ApiModelProperty(value = "胡子[1:有;0无;2未知;3:未识别]",example = "1")
    private Integer beard;

    @ApiModelProperty(value = "素材id")
    @NotNull
    @Min(1)
    private Integer id;

    @ApiModelProperty(value = "素材名称")
    @NotBlank
    @StrVerification
    @MaterialNameLength(max = 50)
    private String fileName;

    @ApiModelProperty(value ="文件大类类型 1 video 2 audio 3 pic 6 pdf ",example =
            "1")
    private Integer dirType;
}
