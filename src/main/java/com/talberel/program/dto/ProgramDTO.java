/*
 * Request body for creating and updating programs. It holds identity, name, resolution and group
 * references, a thumbnail path, string dates, the creator, a memo and pinyin initials. The
 * program's full content travels as one JSON string.
 */
package com.talberel.program.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 新增、修改节目
 */
@Data
@ApiModel("节目DTO")
public class ProgramDTO {

    @ApiModelProperty(value = "主键", name = "id", example = "1")
    private Long id;
    /**
     * required = true only marks the field in Swagger documentation; nothing here enforces it.
     */
    @ApiModelProperty(value = "节目名称", name = "programName", required = true, example = "广告")
    private String programName;
    @ApiModelProperty(value = "分辨率id", name = "resoluteId", required = true, example = "1")
    private Integer resoluteId;
    @ApiModelProperty(value = "分组id", name = "groupId", required = true, example = "1")
    private Integer groupId;
    @ApiModelProperty(value = "缩略图路径", name = "thumbnailPath")
    private String thumbnailPath;
    /**
     * Dates are strings in the example's format, not Date objects.
     */
    @ApiModelProperty(value = "创建时间", name = "createDate", example = "2020-02-13 14:01:14")
    private String createDate;
    @ApiModelProperty(value = "更新时间", name = "updateDate", example = "2020-02-13 14:01:14")
    private String updateDate;
    @ApiModelProperty(value = "创建人id", name = "createPersonId", example = "1")
    private Long createPersonId;
    @ApiModelProperty(value = "备注", name = "memo", example = "备注")
    private String memo;
    @ApiModelProperty(value = "节目名称拼音首字母", name = "pinyinCapital", example = "G")
    private String pinyinCapital;
    /**
     * The program's structure arrives as one serialized JSON string rather than nested DTO
     * objects.
     */
    @ApiModelProperty(value = "节目json内容", name = "programContent", required = true)
    private String programContent;
}
