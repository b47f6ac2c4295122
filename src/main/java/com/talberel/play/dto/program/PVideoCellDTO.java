/*
 * Describes a video element of a program as a Lombok data object. Its constructor assigns a
 * generated id, the VIDEO element type, and defaults for looping and autoplay.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPElementType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 视频对象
 */
@ApiModel(value ="视频对象DTO")
@Data
public class PVideoCellDTO extends CommonElementDTO {
    /**
     * 循环播放
     */
    @ApiModelProperty(value = "循环播放",example = "")
    private Boolean loop;

    /**
     * 自动播放
     */
    @ApiModelProperty(value = "自动播放",example = "")
    private Boolean autoplay;

    public PVideoCellDTO() {
        // The id is the VIDEO prefix and the DateUtils time value, joined by an underscore.
        this.setId(String.join("_", EnumPElementType.VIDEO.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        this.setType(EnumPElementType.VIDEO.getType());
        // These Boolean wrappers start as true rather than null, so a new video loops and
        // autoplays unless a client sets them to false.
        this.loop=true;
        this.autoplay= true;
    }
}
