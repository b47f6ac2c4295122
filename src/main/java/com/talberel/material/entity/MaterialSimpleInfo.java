/*
 * Pairs a material id with its download status for materials listed within a program.
 */
package com.talberel.material.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 节目中素材的简单信息
 */
@Data
@ApiModel("素材简单信息")
public class MaterialSimpleInfo {

    @ApiModelProperty(value = "素材id", example = "1")
    private Integer id;
    @ApiModelProperty(value = "下载状态", example = "1")
    private Integer downloadStatus;
}
