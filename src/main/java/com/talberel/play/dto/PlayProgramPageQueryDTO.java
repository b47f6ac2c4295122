/*
 * Carries the filters for a paged query of play programs. It adds group, keyword, play type and
 * mode, status, program type and creator to the paging fields inherited from PageQueryDTO, and
 * Lombok @Data generates the accessors.
 */
package com.talberel.play.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("播放查询DTO")
@Data
public class PlayProgramPageQueryDTO extends PageQueryDTO {
    @ApiModelProperty(value = "播放分组编号",example = "10000")
   private Long groupId;
    @ApiModelProperty(value = "搜索关键字",example = "00000")
   private String searchKey;
    /**
     * Hidden, so Swagger leaves playType out of the generated API docs, as it also does with
     * createUserId below.
     */
    @ApiModelProperty(value = "播放类型[1：播放计划，2：插播消息]",hidden = true,example = "1")
   private Integer playType;
    @ApiModelProperty(value = "播放模式[1：轮播，2：垫片]",example = "1")
   private Integer playModel;
    @ApiModelProperty(value = "播放状态[0：未发布,1：审核中,2：已发布,3：已驳回,4：已召回，5：已下线]",example = "0")
   private Integer status;
    @ApiModelProperty(value = "节目类型[1：混合，2：通知，3：字幕]",example = "1")
   private Integer programType;
    @ApiModelProperty(value = "用户编号",hidden = true,example = "100000")
   private Integer createUserId;

}
