/*
 * Reports one material's download state on one device, as a Lombok @Data bean with Swagger schema
 * annotations.
 */
package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * downloadStatus and downloadProcess are unchecked Integers, and nothing here bounds the progress
 * value or ties it to the status.
 */
@ApiModel("播放节目素材下发情况BO")
@Data
public class PlayMerialSendBO {

    /**
     * 素材编号
     **/
    @ApiModelProperty(value = "素材编号", example = "10000")
    private Long materialId;

    /**
     * 素材名称
     **/
    @ApiModelProperty(value = "素材名称", example = "111.jpg")
    private String materialName;

    /**
     * 下载状态[0：未下载，1：下载中，2：下载成功，3：下载失败]
     **/
    @ApiModelProperty(value = "下载状态[0：未下载，1：下载中，2：下载成功，3：下载失败]", example = "1")
    private Integer downloadStatus;

    /**
     * 下载进度
     **/
    @ApiModelProperty(value = "下载进度", example = "20")
    private Integer downloadProcess;

    /**
     * 设备ID
     **/
    @ApiModelProperty(value = "设备ID", example = "2218")
    private Long deviceId;

}
