/*
 * Carries the filters of a paged program query; the paging fields come from PageQueryDTO, and
 * Lombok generates the accessors, equals and toString.
 */
package com.talberel.program.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 节目分页查询
 */
@Data
@ApiModel("节目查询列表")
public class ProgramListDTO extends PageQueryDTO {

    @ApiModelProperty(value = "分组id", name = "groupId", example = "1")
    private Integer groupId;

    @ApiModelProperty(value = "查询关键字（节目名称）", name = "keyword", example = "广告")
    private String keyword;

    /**
     * Hidden from the Swagger model, so the API docs do not offer it as client input.
     */
    @ApiModelProperty(value = "创建人id（由服务端按当前用户设置）", name = "createPersonId", hidden = true)
    private Long createPersonId;
}
