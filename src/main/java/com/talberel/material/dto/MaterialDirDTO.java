/*
 * Describes a material folder by its code, name and folder type.
 */
package com.talberel.material.dto;

import com.talberel.validation.annotation.MaterialNameLength;
import com.talberel.validation.annotation.StrVerification;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

@Data
@ApiModel("素材文件夹Dto")
public class MaterialDirDTO {

    /**
     * Rejects null, empty and whitespace-only codes.
     */
    @NotBlank
    @ApiModelProperty(value ="文件夹编码",required = true,example = "001")
    private String dirCode;

    @ApiModelProperty(value ="文件夹名称",required = true,example ="新建文件夹")
    @NotBlank
    @StrVerification
    @MaterialNameLength(max = 50)
    private String fileName;

    @ApiModelProperty(value ="文件大类类型 1 video 2 audio 3 pic 6 pdf ",example =
            "1")
    @Min(1)
    @Max(8)
    private Integer dirType;

}
