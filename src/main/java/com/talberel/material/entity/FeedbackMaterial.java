/*
 * Records a file uploaded with user feedback: who uploaded it, the file's name, code, URL, size in
 * bytes, type and creation time. As a Lombok @Data bean, it gets generated getters, setters,
 * equals, hashCode and toString for all fields.
 */
package com.talberel.material.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 意见反馈上传的文件
 */
@Data
@ApiModel("意见反馈文件")
public class FeedbackMaterial {

    @ApiModelProperty(value = "主键", example = "1")
    private Integer id;
    @ApiModelProperty(value = "上传人id", example = "1")
    private Integer author;
    @ApiModelProperty(value = "上传人名称", example = "system")
    private String authorName;
    @ApiModelProperty(value = "文件名称")
    private String fileName;
    @ApiModelProperty(value = "文件编码")
    private String fileCode;
    @ApiModelProperty(value = "文件地址")
    private String fileUrl;
    /**
     * Held as a Long, so sizes beyond the int limit of about 2 GB still fit.
     */
    @ApiModelProperty(value = "文件大小(字节)")
    private Long fileSize;
    @ApiModelProperty(value = "文件类型", example = "3")
    private Integer fileType;
    @ApiModelProperty(value = "创建时间")
    private Date createDate;
}
