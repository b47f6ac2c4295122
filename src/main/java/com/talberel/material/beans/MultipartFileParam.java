/*
 * Request body for uploading one chunk. Chunks sharing a taskId belong to one file, and the chunk
 * index, chunk size and chunk total place this piece within it.
 */
package com.talberel.material.beans;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * The int and long fields default to 0 when absent. A missing size or chunkTotal therefore fails
 * Min(1), while a missing chunk passes Min(0) and is taken as chunk 0.
 */
@Data
@ApiModel("分片上传")
public class MultipartFileParam {

    /**
     * 文件传输任务ID
     */
    @ApiModelProperty("文件传输任务ID")
    @NotBlank
    private String taskId;

    /**
     * 当前为第几分片
     */
    @ApiModelProperty("当前为第几分片")
    @Min(0)
    private int chunk;

    /**
     * 每个分块的大小
     */
    @ApiModelProperty("每个分块的大小")
    @Min(1)
    private long size;

    /**
     * 分片总数
     */
    @ApiModelProperty("分片总数")
    @Min(1)
    private int chunkTotal;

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

    /**
     * 文件名称
     */
    @ApiModelProperty("文件名")
    @NotBlank
    private String name;
}
