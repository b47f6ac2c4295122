/*
 * Holds a reduced view of a play plan. Only the name, id and push time reach fastjson output; the
 * time type, play type, timing JSON and time list carry @JSONField(serialize = false), so fastjson
 * leaves them out. Lombok generates the accessors, and Swagger annotations document each field.
 */
package com.talberel.device.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel(value = "播放计划部分参数")
@Data
@Accessors(chain = true)
public class PlayPlanSimple {


    @ApiModelProperty(value = "计划名称", name = "deviceId", example = "普通计划1607137689650")
    private String planName;

    @ApiModelProperty(value = "计划id", name = "rootOrgCode", example = "202012051108279049")
    private String planId;

    /**
     * Jackson formats this with the given pattern in the GMT+08 zone, so an instant of 03:08:27
     * UTC is written as 11:08:27 on the same day.
     */
    @ApiModelProperty(value = "计划下发时间", name = "rootOrgCode", example = "202012051108279049")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+08")
    private Date planPushTime;

    /**
     * This field and those below it are hidden from the Swagger model as well as left out of
     * fastjson output.
     */
    @JSONField(serialize = false)
    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]", hidden = true)
    private Integer timeType;

    @JSONField(serialize = false)
    @ApiModelProperty(value = "播放类型[1：计划，2：插播]", required = true, example = "1", hidden = true)
    private Integer playType;

    @JSONField(serialize = false)
    @ApiModelProperty(value = "日期JSON字符串", hidden = true, required = true,example = "{\"timeType\":1," +
            "\"intervalTimeList\":[{\"beginTime\":\"2020-08-08 09:00:00\",\"endTime\":\"2020-08-08 09:30:00\"," +
            "\"programList\":[{\"programId\":\"1000\",\"programName\":\"演示智能机\"}],\n" +
            "\"captionDto\":{\"content\":\"弹出广告消息\",\"position\":\"50*50\",\"size\":\"20\"," +
            "\"pigment\":\"FFFFFF\",\"pellucidity\":\"0\",\"playSpeed\":\"10\",\"backgroundColor\":\"FFFFFF\"," +
            "\"voiceBroadcast\":\"1\"},\n" +
            "\"noticeDto\":{\"content\":\"这是一则通告消息\",\"position\":\"x:50,y:60\",\"highWidth\":\"50*50\"," +
            "\"playEffect\":\"1\",\"font\":\"宋体\",\"wordSize\":\"16\",\"pigment\":\"FFFFFF\"," +
            "\"overstriking\":\"1\",\"lean\":\"1\",\"inderline\":\"1\",\n" +
            "\"pellucidity\":\"0\",\"rowHeight\":\"1\",\"alignment\":\"1\",\"backgroundColor\":\"FFFFFF\"," +
            "\"voiceBroadcast\":\"1\"}}]}")
    @NotBlank(message = "时间JSON字符串不能为空")
    private String playTimeJson;

    @JSONField(serialize = false)
    @ApiModelProperty(value = "计划播放时间", required = true, example = "1", hidden = true)
    private List<String> playTimeList;



}
