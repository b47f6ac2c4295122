/*
 * Minimal id and type pair for a program element. Both are free strings that nothing here
 * validates.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 元素基础DTO
 */
@ApiModel(value = "元素基础DTO")
@Data
public class BaseElementDTO {

    @ApiModelProperty(value = "元素编号", example = "")
    private String id;

    @ApiModelProperty(value = "元素类型", example = "")
    private String type;
}
