/*
 * Links one feedback picture material id to one feedback id, one pair per instance. Nothing
 * validates either Integer field, so either may be null.
 */
package com.talberel.material.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("意见反馈关联")
@Data
public class FeedbackRelationDTO {

    @ApiModelProperty(value ="反馈图片素材id",required = false,example ="1")
    private Integer feedbackMaterialId;

    @ApiModelProperty(value ="反馈意见id",required = false,example ="1")
    private Integer feedbackId;

}
