/*
 * Carries one user feedback entry: its text, an optional contact, a creation date and the ids of
 * attached feedback picture materials. Lombok generates the accessors, equals, hashCode and
 * toString.
 */
package com.talberel.material.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

@ApiModel("意见反馈信息")
@Data
public class FeedbackDTO {
    @ApiModelProperty(value ="主键id",required = false,example ="1")
    private Integer id;
    @ApiModelProperty(value ="反馈内容",required = true,example ="APP偶尔闪退")
    @NotNull
    private String feedbackContent;

    @ApiModelProperty(value ="联系方式",required = false,example ="13111111111")
    private String contact;

    @ApiModelProperty(value ="上传日期",required = false,example ="2021-1-1 12:00:00")
    private Date createDate;

    @ApiModelProperty(value ="反馈图片素材id",required = false,example ="[1,2]")
    private List<Integer> feedbackMaterialIdList;

}
