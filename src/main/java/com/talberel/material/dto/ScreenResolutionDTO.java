/*
 * Request body for adding or updating a screen resolution; width x and height y are required,
 * while the id is left to the caller.
 */
package com.talberel.material.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel("屏幕分辨率DTO")
public class ScreenResolutionDTO {
    /**
     * Carries no constraint, so a body without an id still passes validation on the update
     * endpoint.
     */
    @ApiModelProperty(value = "主键，修改时必填", example = "1")
    private Integer id;

    @ApiModelProperty(value = "宽", required = true, example = "1920")
    @NotNull
    private Integer x;

    @ApiModelProperty(value = "高", required = true, example = "1080")
    @NotNull
    private Integer y;
}
