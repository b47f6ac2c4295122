/*
 * Holds one program's record as a Lombok @Data bean, so getters, setters, equals, hashCode and
 * toString are generated, and Swagger annotations document each field. It nests ProgramPlanBO
 * entries for the plans linked to the program.
 */
package com.talberel.program.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * description：
 * 节目信息BO
 */
@Data
@ApiModel(value = "节目信息BO")
public class ProgramBO {

    @ApiModelProperty(value = "节目编号", required = true, example = "100000")
    private Long id;

    @ApiModelProperty(value = "节目名称", required = true, example = "广告")
    private String programName;

    @ApiModelProperty(value = "节目json内容", required = true, example = "")
    private String programContent;

    @ApiModelProperty(value = "节目分组编号", required = true, example = "1000")
    private Integer groupId;

    @ApiModelProperty(value = "节目分组名称", required = true, example = "节目分组")
    private String groupName;

    @ApiModelProperty(value = "分辨率编号", required = true, name = "1")
    private Integer resoluteId;

    @ApiModelProperty(value = "分辨率", required = true, name = "1920x1080")
    private String resolute;

    /**
     * Coded value: 1 means no linked plan, 2 linked to a plan but still editable, 3 linked and not
     * editable.
     */
    @ApiModelProperty(value = "是否关联[1:无计划关联，2：有计划关联可编辑，3：有计划关联不可编辑]", required = true, example = "1")
    private Integer relation;

    /**
     * The only field documented as optional, holding the linked plans that relation reports.
     */
    @ApiModelProperty(value = "关联计划列表", required = false, example = "")
    private List<ProgramPlanBO> planList;

    @ApiModelProperty(value = "创建时间", required = true, example = "2020-02-13 14:01:14")
    private Date createDate;

    @ApiModelProperty(value = "更新时间", required = true, example = "2020-02-13 14:01:14")
    private Date updateDate;
}
