/*
 * Image program element that adds background colour, an integer opacity and an effect style to the
 * shared element fields; the constructor assigns a timestamped id and the image element type
 * before setting the defaults.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumColorType;
import com.talberel.play.enumConstant.EnumPElementType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description： 图片对象
 */
@ApiModel("图片对象DTO")
@Data
public class PImgCellDTO extends CommonElementDTO {

    /**
     * 背景颜色
     */
    @ApiModelProperty(value = "元素名称",example = "")
    private String bgClr;
    /**
     * 透明度
     */
    @ApiModelProperty(value = "元素名称",example = "")
    private Integer opacity;
    /**
     * 元素动效，默认为0
     */
    @ApiModelProperty(value = "元素动效",example = "")
    private String pageTurningStyle;


    public PImgCellDTO() {
        // The id joins the image prefix and the current millisecond time with "_".
        setId(String.join("_", EnumPElementType.IMG.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        setType(EnumPElementType.IMG.getType());
        // Opacity is an Integer here and starts at 100, while the file element holds it as a
        // String.
        opacity=100;
        bgClr=EnumColorType.TRANSPARENT.getType();
        pageTurningStyle="0";
    }
}
