/*
 * Holds one play plan as a Lombok data record, with equality over every field. It covers identity
 * and name, coded mode, type and schedule kind, and the schedule itself as JSON text. It also
 * records target devices, publishing status, resolution, creator and timestamps, group, pinyin
 * initials and a conversion code.
 */
package com.talberel.play.entity;

import com.talberel.play.dto.DeviceInfoDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@ApiModel(value = "播放计划表")
public class PlayProgram {

    @ApiModelProperty(value = "播放计划ID", required = true,example = "10")
    private String playId;

    @ApiModelProperty(value = "播放计划名称", required = true,example = "播放计划0000")
    private String playName;

    /**
     * required=true only affects the Swagger docs; as a wrapper Integer the field can still be
     * null, and nothing here checks the codes.
     */
    @ApiModelProperty(value = "播放模式[1：轮播，2：垫片]", required = true,example = "1")
    private Integer playModel;

    @ApiModelProperty(value = "播放类型[1：计划，2：插播]", required = true,example = "1")
    private Integer playType;

    @ApiModelProperty(value = "节目类型[1：混合，2：通知，3：字幕]", required = true,example = "1")
    private Integer programType;

    /**
     * Codes 1 to 5 name the schedule kind: time slot, duration, play count, weekly or custom.
     */
    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]", required = true,example = "1")
    private Integer timeType;

    /**
     * Kept as raw text; the documented example nests its own timeType and a list of intervals,
     * each with begin and end times, programs, a caption and a notice.
     */
    @ApiModelProperty(value="日期JSON字符串",required = true,example = "{\"timeType\":1,\"intervalTimeList\":[{\"beginTime\":\"2020-08-08 09:00:00\",\"endTime\":\"2020-08-08 09:30:00\",\"programList\":[{\"programId\":\"1000\",\"programName\":\"星河智能机\"}],\n" +
            "\"captionDto\":{\"content\":\"弹出广告消息\",\"position\":\"50*50\",\"size\":\"20\",\"pigment\":\"FFFFFF\",\"pellucidity\":\"0\",\"playSpeed\":\"10\",\"backgroundColor\":\"FFFFFF\",\"voiceBroadcast\":\"1\"},\n" +
            "\"noticeDto\":{\"content\":\"这是一则通告消息\",\"position\":\"x:50,y:60\",\"highWidth\":\"50*50\",\"playEffect\":\"1\",\"font\":\"宋体\",\"wordSize\":\"16\",\"pigment\":\"FFFFFF\",\"overstriking\":\"1\",\"lean\":\"1\",\"inderline\":\"1\",\n" +
            "\"pellucidity\":\"0\",\"rowHeight\":\"1\",\"alignment\":\"1\",\"backgroundColor\":\"FFFFFF\",\"voiceBroadcast\":\"1\"}}]}")
    private String playTimeJson;

    @ApiModelProperty(value="终端设备关联信息列表",required = true,example = "[{\"deviceId\":\"11111\",\"deviceName\":\"大厅1号广告机\"}]")
    private List<DeviceInfoDTO> deviceList;

    /**
     * Codes run 0 to 5: unpublished, under review, published, rejected, recalled, offline.
     */
    @ApiModelProperty(value = "播放状态[0：未发布,1：审核中,2：已发布,3：已驳回,4：已召回，5：已下线]", required = true,example = "0")
    private Integer status;

    /**
     * Documented as 0 or 1 but typed Boolean, so it holds true, false or null.
     */
    @ApiModelProperty(value = "同步[0：否，1：是]", example = "0")
    private Boolean sync;

    /**
     * Width*height as text, for example 1920*1080.
     */
    @ApiModelProperty(value="分辨率",required = true,example = "1920*1080")
    private String playRetio;

    @ApiModelProperty(value="创建用户ID",required = true,example = "11111")
    private Integer createUserId;

    @ApiModelProperty(value="创建用户名",required = true,example = "张三")
    private String createUserName;

    @ApiModelProperty(value="创建时间",required = true,example = "2020-08-06 09:00:00")
    private Date createTime;

    @ApiModelProperty(value="修改时间",required = true,example = "2020-08-06 09:00:00")
    private Date updateTime;

    @ApiModelProperty(value="播放分组编号",required = true,example = "1000")
    private Long groupId;

    @ApiModelProperty(value = "备注信息", example = "OK")
    private String memo;

    @ApiModelProperty(value="拼音首字母", example = "ZH")
    private String pinyinCapital;

    /**
     * Only codes 1 and 2 are documented, for converting a custom polling plan into a plain custom
     * plan or a daily polling plan.
     */
    @ApiModelProperty(value="3.0轮询-自定义需转换为2.3计划类型(1:转换为2.3普通计划-自定义，2：转换为2.3轮询计划-按日)",example = "1")
    private Integer convertType;

}
