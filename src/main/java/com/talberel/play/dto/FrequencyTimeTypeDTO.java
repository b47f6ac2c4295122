/*
 * Program relation variant for count-based playback that adds how many times the program plays.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("按次数DTO")
@Data
public class FrequencyTimeTypeDTO extends ProgramRelationDTO {

    @ApiModelProperty(value = "播放次数", example = "3")
    private Integer times;
}
