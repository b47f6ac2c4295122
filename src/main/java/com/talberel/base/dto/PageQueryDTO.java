/*
 * Carries paging and single-field sort inputs. The column is a property name, matching what
 * PageBaseService.pageHelper and E3Selector.bulid take.
 */
package com.talberel.base.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 分页查询基础DTO
 */
@Data
@ApiModel("分页查询DTO")
public class PageQueryDTO {

    @ApiModelProperty(value = "页码，从1开始；为空时不分页", example = "1")
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数；为空时不分页", example = "10")
    private Integer pageSize;

    @ApiModelProperty(value = "排序字段（属性名）", example = "createTime")
    private String column;

    @ApiModelProperty(value = "排序方式 asc/desc", example = "desc")
    private String order;
}
