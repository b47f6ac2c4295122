/*
 * One region of a program page, with size and position (pixels in the examples), a background
 * color, two IPC flags, its materials and an event. Materials are held as raw Objects so each
 * entry can have a different DTO shape depending on the layout type.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 节目布局DTO
 */
@ApiModel("节目布局DTO")
@Data
public class ProgramLayoutDTO {

    @ApiModelProperty(value = "布局编号", example = "")
    private String id;

    @ApiModelProperty(value = "布局名称", example = "")
    private String name;

    @ApiModelProperty(value = "布局类型", example = "mixture")
    private String type;

    @ApiModelProperty(value = "宽度", example = "1920")
    private Integer width;

    @ApiModelProperty(value = "高度", example = "1080")
    private Integer height;

    @ApiModelProperty(value = "位置x坐标", example = "0")
    private Integer locationX;

    @ApiModelProperty(value = "位置y坐标", example = "0")
    private Integer locationY;

    @ApiModelProperty(value = "背景色", example = "")
    private String backgroundColor;

    /**
     * Starts as false rather than null, so when the field is left unset it can be unboxed without
     * a NullPointerException.
     */
    @ApiModelProperty(value = "是否精准投放IPC", example = "false")
    private Boolean accurateIPC = false;

    /**
     * Same false default as accurateIPC.
     */
    @ApiModelProperty(value = "是否人脸考勤IPC", example = "false")
    private Boolean attendanceIPC = false;

    /**
     * 素材列表，元素按布局类型解析（ProgramMaterialDTO、ProgramTextDTO...）
     */
    @ApiModelProperty(value = "素材列表", example = "")
    private List<Object> materials;

    @ApiModelProperty(value = "事件", example = "")
    private ProgramEventDTO event;
}
