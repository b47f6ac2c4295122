/*
 * Row linking a play plan to one program, with a copy of the program name plus creator and time
 * fields. The plan and relation IDs are strings, while programId is a Long.
 */
package com.talberel.play.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@ApiModel(value = "播放计划节目关联表")
@Data
public class PlayProgramRelation {
    @ApiModelProperty(value = "关联ID", example = "1000")
    private String relationId;
    @ApiModelProperty(value = "播放计划编号", example = "1000")
    private String playId;
    @ApiModelProperty(value = "节目ID", example = "1000")
    private Long programId;
    @ApiModelProperty(value = "节目名称", example = "奶粉")
    private String programName;
    @ApiModelProperty(value = "创建用户ID", example = "1000")
    private Integer createUserId;
    @ApiModelProperty(value = "创建用户名", example = "张三")
    private String createUserName;
    /**
     * Stored as java.util.Date; the example string only shows the display format.
     */
    @ApiModelProperty(value = "创建时间", example = "2020-08-16 09:00:00")
    private Date createTime;
    @ApiModelProperty(value = "修改时间", example = "2020-08-16 09:00:00")
    private Date updateTime;
}
