/*
 * Program relation variant for duration-based playback that adds the total play time as an
 * hh:mm:ss string.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("按时长DTO")
@Data
public class DurationTimeTypeDTO extends ProgramRelationDTO {

    @ApiModelProperty(value = "播放时长", example = "01:30:00")
    private String duration;
}
