/*
 * Describes the limits of one material type: accepted file extensions, maximum size and thumbnail
 * dimensions.
 */
package com.talberel.material.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 素材类型：支持格式、大小上限、缩略图尺寸
 */
@Data
@ApiModel("素材类型")
public class MaterialType {

    @ApiModelProperty(value = "类型编码 1 video 2 audio 3 pic 6 pdf", example = "1")
    private Integer typeCode;
    /**
     * A comma-separated list, e.g. "mp4,avi" names two extensions.
     */
    @ApiModelProperty(value = "支持的格式，逗号分隔", example = "mp4,avi")
    private String supportFormat;
    /**
     * In kilobytes, unlike the byte sizes on Material; 512000 KB is 512000 / 1024 = 500 MB.
     */
    @ApiModelProperty(value = "大小上限(KB)", example = "512000")
    private Long supportSize;
    @ApiModelProperty(value = "宽", example = "1920")
    private Long picWidth;
    @ApiModelProperty(value = "高", example = "1080")
    private Long picHeight;
}
