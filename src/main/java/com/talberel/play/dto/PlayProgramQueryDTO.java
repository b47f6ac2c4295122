/*
 * Describes a play query by name, type, status and group. The builder is the way to create one,
 * since the no-argument constructor is private and the all-argument one is package-private.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel("播放查询DTO")
@Data
@Builder
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class PlayProgramQueryDTO {
    /**
     * In Swagger, required = true only marks the field in the docs; nothing in this class enforces
     * it.
     */
    @ApiModelProperty(value = "播放名称",required = true,example = "播放000000")
   private String playName;
    @ApiModelProperty(value = "播放类型[1：计划，2：插播]",required = true,example = "1")
   private Integer playType;
    /**
     * Status codes here run from 0 to 6.
     */
    @ApiModelProperty(value = "播放状态[0：未发布，1：审核中，2：已发布，3：已驳回，4：已召回，5：已撤回，6：已过期]",required = true,example = "0")
   private Integer status;
    @ApiModelProperty(value = "播放分组编号",example = "10")
   private Long groupId;
}
