/*
 * Paged query for screen resolutions that adds no fields of its own to PageQueryDTO.
 */
package com.talberel.material.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;

@ApiModel("屏幕分辨率分页查询DTO")
public class ScreenResolutionQueryDTO extends PageQueryDTO {
}
