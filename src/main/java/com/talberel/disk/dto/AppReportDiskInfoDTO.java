/*
 * Describes an app's disk-usage report as a Swagger model, with Lombok @Data generating the
 * accessors, equals, hashCode and toString. Every property is marked optional with an example of
 * 1.
 */
package com.talberel.disk.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Every field is a boxed Double, so an unreported value stays null rather than 0.
 * ReportDiskInfoDTO holds whole Long values instead.
 */
@ApiModel("APP磁盘统计")
@Data
public class AppReportDiskInfoDTO {


    @ApiModelProperty(value = "空闲空间",name = "freeSpace" , required = false , example = "1")
    private Double freeSpace;
    @ApiModelProperty(value = "总空间",name = "totalSpace" , required = false , example = "1")
    private Double totalSpace;
    /**
     * The per-category usage fields sit beside the total, but nothing here sums them or checks
     * them against totalSpace or freeSpace.
     */
    @ApiModelProperty(value = "视频使用空间",name = "videoSpace" , required = false , example = "1")
    private Double videoSpace;
    @ApiModelProperty(value = "音频使用空间",name = "audioSpace" , required = false , example = "1")
    private Double audioSpace;
    @ApiModelProperty(value = "文档使用空间",name = "pdfSpace" , required = false , example = "1")
    private Double pdfSpace;
    @ApiModelProperty(value = "图片使用空间",name = "picSpace" , required = false , example = "1")
    private Double picSpace;
    /**
     * Its Swagger label covers space used by files outside the four categories above.
     */
    @ApiModelProperty(value = "其他文件使用空间",name = "otherSpace" , required = false , example = "1")
    private Double otherSpace;


}
