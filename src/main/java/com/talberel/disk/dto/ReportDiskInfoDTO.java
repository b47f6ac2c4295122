/*
 * Carries three disk space figures as Long fields, with getters, setters, equals and toString
 * generated by Lombok's @Data.
 */
package com.talberel.disk.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("磁盘统计")
@Data
public class ReportDiskInfoDTO {


    /**
     * Long wrappers let each figure stay null when it is not set; no unit is fixed here.
     */
    @ApiModelProperty(value = "空闲空间",name = "freeSpace" , required = false , example = "1")
    private Long freeSpace;
    @ApiModelProperty(value = "总空间",name = "totalSpace" , required = false , example = "1")
    private Long totalSpace;
    @ApiModelProperty(value = "使用空间",name = "usableSpace" , required = false , example = "1")
    private Long usableSpace;

}
