/*
 * One row of the per-type material count, pairing a type code held as a String with how many
 * materials have that type.
 */
package com.talberel.material.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("素材类型数量统计")
public class ReportMaterialDTO {
    @ApiModelProperty(value = "素材类型 1 video 2 audio 3 pic 6 pdf", example = "1")
    private String type;

    @ApiModelProperty(value = "数量", example = "10")
    private Integer count;
}
