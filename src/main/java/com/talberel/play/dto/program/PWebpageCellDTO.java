/*
 * Describes a web page element of a program that may have a background image address. The
 * constructor assigns only the id and the WEB element type.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPElementType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 网页对象
 */
@ApiModel(value ="网页对象DTO")
@Data
public class PWebpageCellDTO extends CommonElementDTO {
    /**
     * 背景图片地址
     */
    @ApiModelProperty(value = "背景图片地址",example = "")
    private String bgImageUrl;

    public PWebpageCellDTO() {
        // The id joins the WEB prefix and the DateUtils time value with an underscore. bgImageUrl
        // stays null until it is set.
        this.setId(String.join("_", EnumPElementType.WEB.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        this.setType(EnumPElementType.WEB.getType());
    }

}
