/*
 * Holds the seven attributes that identify and classify a play plan in a plan-program association.
 * They repeat the first fields of the list BO, without its audit, group or count data, and @Data
 * supplies the accessors.
 */
package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("计划节目关联BO")
@Data
public class PlayProgramRelationBO {

    @ApiModelProperty(value = "播放计划ID",required = true,example = "10")
    private String playId;

    @ApiModelProperty(value = "播放计划名称",required = true,example = "播放计划0000")
    private String playName;

    @ApiModelProperty(value = "播放模式[1：轮播，2：垫片]",required = true,example = "1")
    private Integer playModel;

    @ApiModelProperty(value = "播放类型[1：计划，2：插播]",required = true,example = "1")
    private Integer playType;

    @ApiModelProperty(value = "节目类型[1：混合，2：通知，3：字幕]",required = true,example = "1")
    private Integer programType;

    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]",required = true,example = "1")
    private Integer timeType;

    /**
     * The example value 0 marks an unpublished plan, and 2 would mark a published one.
     */
    @ApiModelProperty(value = "播放状态[0：未发布,1：审核中,2：已发布，3：已驳回,4：已召回，5：已下线]",required = true,example = "0")
    private Integer status;
}
