/*
 * Audio program component that adds loop and autoplay flags to the shared component fields; the
 * constructor tags it with the music component type.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPComponentType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description： 音频元素
 */
@ApiModel("音频对象DTO")
@Data
public class PAudioElementDTO extends CommonComponentDTO {
    /**
     * 是否循环播放
     */
    @ApiModelProperty(value = "循环播放",example = "")
    private Boolean loop;
    /**
     * 是否自动播放
     */
    @ApiModelProperty(value = "自动播放",example = "")
    private Boolean autoplay;


    public PAudioElementDTO() {
        setType(EnumPComponentType.MUSIC.getType());

        // Both flags start as true and stay true until a setter changes them.
        loop=true;
        autoplay=true;

    }
}
