/*
 * Request body for merging the chunks of a file-transfer task. It carries the task ID, file name,
 * material category and directory code, and each of these must pass bean validation.
 */
package com.talberel.material.beans;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString. NotBlank rejects null, empty and
 * whitespace-only strings, while the Integer dirType only rejects null.
 */
@Data
@ApiModel("文件合并")
public class MergeFileParam {

    /**
     * 文件传输任务ID
     */
    @ApiModelProperty("文件传输任务ID")
    @NotBlank
    private String taskId;

    /**
     * 文件名称
     */
    @ApiModelProperty("文件名")
    @NotBlank
    private String name;

    /**
     * 素材大类
     */
    @ApiModelProperty("素材大类")
    @NotNull
    private Integer dirType;

    /**
     * 目录编码
     */
    @ApiModelProperty("目录编码")
    @NotBlank
    private String dirCode;
}
