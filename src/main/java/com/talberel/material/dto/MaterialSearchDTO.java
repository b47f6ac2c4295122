/*
 * Lookup parameters used when moving materials, by name and file category.
 */
package com.talberel.material.dto;

import com.talberel.validation.annotation.MaterialNameLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@ApiModel("素材移动查找DTO")
@Data
public class MaterialSearchDTO {

    /**
     * A custom annotation enforces a maximum length of 50 on the name.
     */
    @ApiModelProperty("素材名称")
    @MaterialNameLength(max = 50)
    private String fileName;

    /**
     * Unlike the list query, no range is enforced here.
     */
    @ApiModelProperty(value = "文件大类类型 1 video 2 audio 3 pic 6 pdf ", example = "1")
    private Integer dirType;
}
