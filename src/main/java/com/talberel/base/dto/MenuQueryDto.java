/*
 * Adds no members; inherits everything from PageQueryDTO under its own Swagger model name.
 */
package com.talberel.base.dto;

import io.swagger.annotations.ApiModel;

@ApiModel("菜单查询DTO")
public class MenuQueryDto extends PageQueryDTO{
	
}
