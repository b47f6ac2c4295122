/*
 * Holds one program template's display settings as a plain data carrier with no logic: play time,
 * the layout list, the split-screen arrangement, which overlays show, and the texts shown when
 * attendance recognition succeeds or fails. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString, and the Swagger annotations describe each field in the API docs.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Classname ProgramTemplateDTO
 * @Description 节目模板
 */
@ApiModel(value = "节目模板DTO")
@Data
public class ProgramTemplateDTO {

    @ApiModelProperty(value = "页面编号", example = "")
    private String id;

    @ApiModelProperty(value = "模板名称", example = "")
    private String name;

    /**
     * Every new instance starts at 10 seconds, while the other wrapper fields start null; being an
     * Integer, it can still be set to null.
     */
    @ApiModelProperty(value = "播放时长，单位为秒", example = "10")
    private Integer playDuration = 10;

    @ApiModelProperty(value = "页面缩略图编号", example = "")
    private String thumbnailId;

    @ApiModelProperty(value = "页面缩略图地址", example = "")
    private String thumbnailPath;

    @ApiModelProperty(value = "模板布局", example = "")
    private List<ProgramLayoutDTO> layout;

    /**
     * Like the other primitive boolean flags here, this is false unless set, so it can never be
     * null.
     */
    @ApiModelProperty(value = "是否隐藏时钟", example = "")
    private boolean timeEnable;

    @ApiModelProperty(value = "是否隐藏字幕", example = "")
    private boolean subtitleEnable;

    @ApiModelProperty(value = "是否隐藏监控画面", example = "")
    private boolean monitorEnable;

    @ApiModelProperty(value = "考勤识别失败显示字段，仅当errorMsgType == 3 有效", example = "")
    private String errorMsg;

    @ApiModelProperty(value = "默认的失败显示字段， 0-陌生人；1-比对失败；2-未预约；3-自定义(取errorMsg)", example = "")
    private Integer errorMsgType;

    /**
     * Because this boolean's name starts with "is", Lombok drops that prefix and generates
     * isOnlineMode() and setOnlineMode().
     */
    @ApiModelProperty(value = "是否是平台下发", example = "")
    private boolean isOnlineMode;

    @ApiModelProperty(value = "人脸识别是否播放语音提示， 如果为自定义提示则无效", example = "")
    private boolean openVoice;

    @ApiModelProperty(value = "实时视频轮询时间（当每个分割里面的采集视频大于1时有效）", example = "")
    private Integer pollDuration;

    @ApiModelProperty(value = "分割模板  0- 单分割； 1- 二分割（横向）；2- 二分割（竖向）；3- 三分割； 4- 四分割", example = "")
    private Integer screenSplitType;

    @ApiModelProperty(value = "是否支持轮询", example = "")
    private boolean shouldPoll;

    @ApiModelProperty(value = "是否显示考勤识别失败的数据", example = "")
    private boolean showError;

    @ApiModelProperty(value = "是否显示logo", example = "")
    private boolean showLogo;

    @ApiModelProperty(value = "显示类型 1:实时流, 2:广告", example = "")
    private Integer showType;

    @ApiModelProperty(value = "考勤是否成功显示字段，仅当successMsgType == 3有效", example = "")
    private String successMsg;

    @ApiModelProperty(value = "默认的成功显示字段，0-签入成功；1-比对成功；2-已预约", example = "")
    private Integer successMsgType;

    /**
     * The four slots match the largest split that screenSplitType lists, the four-way split, with
     * one slot for each region.
     */
    @ApiModelProperty(value = "第一分割", example = "")
    private String viewGroup1;

    @ApiModelProperty(value = "第二分割", example = "")
    private String viewGroup2;

    @ApiModelProperty(value = "第三分割", example = "")
    private String viewGroup3;

    @ApiModelProperty(value = "第四分割", example = "")
    private String viewGroup4;

    @ApiModelProperty(value = "logo路径", example = "")
    private String logoPath;

    @ApiModelProperty(value = "显示证件号", example = "")
    private boolean showCarNum;

}
