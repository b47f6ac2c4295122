/*
 * Describes one mixed-playback component of a program for the API. The constructor gives it a
 * time-stamped id, its type, and the default duration and sound setting. Lombok supplies the
 * accessors, and equality compares only the fields declared here, not the inherited id or type.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPComponentType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 节目混播元素DTO
 * </p>
 *
 */
@Data
@ApiModel("节目混播元素DTO")
@EqualsAndHashCode(callSuper = false)
public class PMixtureElementDTO extends CommonComponentDTO {

    @ApiModelProperty(value = "e图片url",example = "")
    private String bgImageUrl;

    @ApiModelProperty(value = "动画效果",example = "")
    private String pageTurningStyle;

    @ApiModelProperty(value = "播放时长",example = "")
    private Integer playDuration;

    @ApiModelProperty(value = "声音开关",example = "")
    private Boolean voiceSwitch;

    @ApiModelProperty(value = "",example = "")
    private String identity;

    /**
     * Builds the id as the MIXTURE prefix, an underscore, then the current time in milliseconds;
     * duration starts at 10 with sound on.
     */
    public PMixtureElementDTO() {
        this.setId(String.join("_", EnumPComponentType.MIXTURE.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        this.setType(EnumPComponentType.MIXTURE.getType());
        this.playDuration = 10;
        this.voiceSwitch = true;
    }
}
