/*
 * Holds one template record as a plain bean: Lombok's @Data generates getters, setters, equals,
 * hashCode and toString, while the Swagger annotations only describe each field in the generated
 * API docs.
 */
package com.talberel.program.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 *
 *@ClassName Template
 *@Description 模板信息
**/

@Data
@ApiModel("模板信息")
public class Template {

    @ApiModelProperty(value = "主键",name = "id",required = false,example = "1")
    private Long id;

    /**
     * The required flag here only marks the field in the API docs; no validation annotation in
     * this class enforces it.
     */
    @ApiModelProperty(value = "模板名称",name = "templateName",required = true,example = "C912DF123213")
    private String templateName;

    @ApiModelProperty(value = "创建人",name = "createPersion",required = false,example = "张三")
    private String createPersion;

    @ApiModelProperty(value = "分辨率Id",name = "resoluteId",required = false,example = "1")
    private String resoluteId;

    @ApiModelProperty(value = "分辨率",name = "resoluteWidth",required = false,example = "1024*768")
    private String resolute;

    @ApiModelProperty(value = "缩略图路径",name = "thumbnailPath",required = false,example = "c:/temp/sdf.png")
    private String thumbnailPath;

    /**
     * Dates stay as text in the documented form, such as "2020-02-12 14:01:14", so this class
     * neither parses nor checks them.
     */
    @ApiModelProperty(value = "创建时间",name = "createDate",required = false,example = "2020-02-12 14:01:14")
    private String createDate;

    @ApiModelProperty(value = "更新时间",name = "updateDate",required = false,example = "2020-02-13 14:01:14")
    private String updateDate;

    /**
     * Sharing is a "1" or "0" string rather than a boolean, so comparisons must use the string
     * values.
     */
    @ApiModelProperty(value = "是否共享,1:共享,0:未共享",name = "isShared",required = true,example = "1")
    private String isShared;

    @ApiModelProperty(value = "模板类型Id",name = "templateTypeId",required = false,example = "1")
    private String templateTypeId;

    @ApiModelProperty(value = "模板类型",name = "templateType",required = false,example = "餐饮生活")
    private String templateType;

    @ApiModelProperty(value = "备注",name = "memo",required = false,example = "112")
    private String memo;

    @ApiModelProperty(value = "设备名称拼音首字母",name = "pinYinCapital",required = false)
    private String pinYinCapital;

    @ApiModelProperty(value = "模板JSON内容",name = "pinYinCapital",required = false)
    private String templateJson;

    /**
     * As a primitive int, x reads 0 when never set and is never null, unlike the string resolution
     * fields.
     */
    @ApiModelProperty(value = "分辨率x",name = "x",required = false)
    private int x;

    @ApiModelProperty(value = "分辨率y",name = "y",required = false)
    private int y;

    @ApiModelProperty(value = "国际化key",name = "nameI18nKey",required = false,example = "template.type.brand")
    private String nameI18nKey;

    /**
     * Like isShared, this flag holds "1" for a single-page template and "0" for a multi-page one.
     */
    @ApiModelProperty(value = "是否单页模板，1：单页模板；0多页模板",name = "isSinglePage")
    private String isSinglePage;
}
