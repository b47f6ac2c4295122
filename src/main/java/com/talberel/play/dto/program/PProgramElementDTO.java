/*
 * Describes a program object for the API; its constructor builds the id from the PROGRAM component
 * prefix and the current milliseconds and sets the matching type, while equality ignores those
 * inherited fields.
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
 * 节目对象DTO
 * </p>
 *
 */
@Data
@ApiModel("节目对象DTO")
@EqualsAndHashCode(callSuper = false)
public class PProgramElementDTO extends CommonComponentDTO {

    @ApiModelProperty(value = "考勤模板类型  1-视频  2-图片和视频",example = "")
    private String attendanceType;

    public PProgramElementDTO() {
        this.setId(String.join("_", EnumPComponentType.PROGRAM.getPrefix(), String.valueOf(DateUtils.getDate().getTime())));
        this.setType(EnumPComponentType.PROGRAM.getType());
    }

}
