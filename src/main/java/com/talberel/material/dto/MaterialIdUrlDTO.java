/*
 * Request body that pairs a material name with its address for bean validation.
 */
package com.talberel.material.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@ApiModel("素材编号地址DTO")
@Data
public class MaterialIdUrlDTO {
    /**
     * NotNull rejects only null, so an empty name passes, while the address below must be both
     * non-null and non-empty.
     */
    @ApiModelProperty(value = "素材名称", required = true, example = "1000")
    @NotNull(message = "素材名称不能为空")
    private String materialName;

    @ApiModelProperty(value = "素材地址", required = true, example = "")
    @NotEmpty(message = "素材地址不能为空")
    private String materialUrl;
}
