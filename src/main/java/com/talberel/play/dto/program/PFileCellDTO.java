/*
 * File program element that adds background colour, opacity, and page-turning style and speed to
 * the shared element fields; the constructor assigns a timestamped id and the file element type.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumColorType;
import com.talberel.play.enumConstant.EnumPElementType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("文件对象DTO")
@Data
public class PFileCellDTO extends CommonElementDTO {

    /**
     * 背景颜色
     */
    @ApiModelProperty(value = "元素名称",example = "")
    private String bgClr;
    /**
     * 透明度
     */
    @ApiModelProperty(value = "元素名称",example = "")
    private String opacity;
    /**
     * 翻页效果
     */
    @ApiModelProperty(value = "翻页速度",example = "")
    private String pageTurningStyle;
    /**
     * 翻页速度
     */
    @ApiModelProperty(value = "翻页效果",example = "")
    private String pageTurningSpeed;

    public PFileCellDTO() {
        // The id joins the file prefix and the current millisecond time with "_", so prefix P at
        // time 1234 gives P_1234.
        setId(String.join("_", EnumPElementType.FILE.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        setType(EnumPElementType.FILE.getType());

        pageTurningSpeed="";
        pageTurningStyle="0";
        // Opacity is not set here and stays null; the background starts as the transparent colour
        // constant.
        bgClr=EnumColorType.TRANSPARENT.getType();
    }
}
