/*
 * Holds only a material type string such as picture.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 节目素材类型DTO
 */
@ApiModel("节目素材类型DTO")
@Data
public class ProgramTypeDTO {

    @ApiModelProperty(value = "素材类型", example = "picture")
    private String type;
}
