/*
 * Paged template search criteria that inherit their paging fields from PageQueryDTO. Every filter
 * here is marked optional and carries no validation constraint, so any of them may arrive null.
 */
package com.talberel.program.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("模板查询列表")
public class TemplateListDTO extends PageQueryDTO {
    @ApiModelProperty(value = "模板类型Id",name = "templateTypeId",required = false,example = "1")
    private String templateTypeId;
    /**
     * A list, so several resolutions can be requested at once, though Swagger documents it under
     * the name resoluteIdList.
     */
    @ApiModelProperty(value = "分辨率Id",name = "resoluteIdList",required = false,example = "1")
    private List<String> resoluteId;
    @ApiModelProperty(value = "查询关键字",name = "keyword",required = false,example = "cd")
    private String keyword;
    @ApiModelProperty(value = "ids",name = "ids",required = false,example = "1")
    private List<Long> ids;
    @ApiModelProperty(value = "是否分享",name = "isShared",required = false,example = "1")
    private String isShared;
    /**
     * Selects the scope as text: 1 for the caller's own templates and 2 for the template library.
     */
    @ApiModelProperty(value = "1:我的模板；2:模板库",name = "isMyTemplate",required = false,example = "1")
    private String isMyTemplate;
    @ApiModelProperty(value = "创建人",name = "createPersion",required = false,example = "张三")
    private String createPersion;
    @ApiModelProperty(value = "模板名称",name = "templateName",required = false)
    private String templateName;
    /**
     * Single-page flag kept as a string: 1 for single-page templates and 0 for multi-page ones.
     */
    @ApiModelProperty("是否单页模板，1：单页模板；0多页模板")
    private String isSinglePage;
}
