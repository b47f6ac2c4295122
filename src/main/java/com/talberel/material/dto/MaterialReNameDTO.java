/*
 * Carries a rename request for one material: its id and the new file name, both checked by bean
 * validation.
 */
package com.talberel.material.dto;

import com.talberel.validation.annotation.MaterialNameLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("素材重命名DTO")
public class MaterialReNameDTO {
    /**
     * Required and at least 1, so a null, 0 or negative id fails validation before any service
     * sees it.
     */
    @ApiModelProperty(value = "素材id", required = true, example = "1")
    @NotNull
    @Min(1)
    private Integer id;

    /**
     * Must contain non-whitespace text and pass MaterialNameLength with max 50; how length is
     * measured is defined by that annotation's validator.
     */
    @ApiModelProperty(value = "素材名称", required = true, example = "a.mp4")
    @NotBlank
    @MaterialNameLength(max = 50)
    private String fileName;
}
