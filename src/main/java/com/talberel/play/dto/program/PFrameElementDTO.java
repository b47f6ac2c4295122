/*
 * Layout frame component that describes how a screen is divided, using a split count, a vertical
 * split count and a template type; the constructor assigns a timestamped id and the frame type.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPComponentType;
import com.talberel.wbs.utils.DateUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description： 布局设置--大屏幕分割 及响应布局元素
 */
@ApiModel("节目布局框架DTO")
@Data
public class PFrameElementDTO extends CommonComponentDTO {
    @ApiModelProperty(value = "屏幕分割数量",example = "0")
    private  Integer splitNumber;
    @ApiModelProperty(value = "屏幕垂直分割数量",example = "0")
    private  Integer verticalSplitNumber;
    @ApiModelProperty(value = "屏幕模板，默认为自定义模板",example = "custom")
    private  String templetType;

    public PFrameElementDTO() {
        // The id joins the frame prefix and the current millisecond time with "_".
        setId(String.join("_", EnumPComponentType.FRAME.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        setType(EnumPComponentType.FRAME.getType());
        // splitNumber starts at 0, which matches its API example value.
        splitNumber=0;
        //默认为1
        verticalSplitNumber=1;
        //默认为自定义模板
        templetType="custom";
    }
}
