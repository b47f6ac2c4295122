/*
 * Base for playable media elements: name, source and thumbnail addresses, play count and duration,
 * a checked flag, and portrait attributes. Subclasses such as PAudioCellDTO add only their element
 * type.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "公共元素DTO")
@Data
public class CommonElementDTO extends BaseElementDTO {

    @ApiModelProperty(value = "元素名称", example = "")
    private String name;

    @ApiModelProperty(value = "元素地址", example = "")
    private String src;

    @ApiModelProperty(value = "缩略图地址", example = "")
    private String pic;

    /**
     * Defaults to one play; by the description, -1 removes the limit.
     */
    @ApiModelProperty(value = "播放次数. -1表示不限制播放次数", example = "")
    private Integer playTimes = 1;

    /**
     * Defaults to 10 seconds, and 0 keeps the element showing without switching.
     */
    @ApiModelProperty(value = "播放时长，单位为秒,0表示固定停留不切换", example = "")
    private Integer playDuration = 10;

    @ApiModelProperty(value = "选中状态", example = "")
    private Boolean isChecked = false;


    /* ------ 人像信息 ------ */

    @ApiModelProperty(value = "年龄", example = "")
    private String age;

    /**
     * Sex, eyeglass, mask and beard all default to 99, while age and expression stay null.
     */
    @ApiModelProperty(value = "性别", example = "")
    private Integer sex = 99;

    @ApiModelProperty(value = "眼镜", example = "")
    private Integer eyeglass = 99;

    @ApiModelProperty(value = "表情", example = "")
    private String expression;

    @ApiModelProperty(value = "面具", example = "")
    private Integer mask = 99;

    @ApiModelProperty(value = "胡须", example = "")
    private Integer beard = 99;


}
