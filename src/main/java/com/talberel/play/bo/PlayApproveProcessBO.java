/*
 * Carries a play plan's approval progress as a plain data object: its identity, play mode,
 * schedule type, raw schedule JSON, status, linked devices, group and the list of approval steps.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and the Swagger
 * annotations describe this shape in the generated API docs.
 */
package com.talberel.play.bo;

import com.talberel.play.dto.DeviceInfoDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * No field is checked here, so out-of-range mode, time-type or status codes pass through as plain
 * Integers, and the required flags only mark the API docs. playTimeJson stays an unparsed string,
 * and equals and hashCode compare every field, both lists included.
 */
@ApiModel("播放计划审批进度BO")
@Data
public class PlayApproveProcessBO {

    /**
     * 播放计划ID
     **/
    @ApiModelProperty(value = "播放计划ID", required = true, example = "10")
    private String playId;

    /**
     * 播放计划名称
     **/
    @ApiModelProperty(value = "播放计划名称", required = true, example = "播放计划0000")
    private String playName;

    /**
     * 播放模式[1：轮播，2：垫片]
     **/
    @ApiModelProperty(value = "播放模式[1：轮播，2：垫片]", required = true, example = "1")
    private Integer playModel;

    /**
     * 日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]
     **/
    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]", required = true, example = "1")
    private Integer timeType;

    /**
     * 日期json字符串
     **/
    @ApiModelProperty(value = "日期JSON字符串", example = "\\{\"timeType\":1,\"intervalTimeList\":[{\"beginTime\":\"2020-08-08 09:00:00\",\"endTime\":\"2020-08-08 09:30:00\",\"programIdList\":[\"1000\",\"2000\",\"3000\"\\]\\}\\]\\}")
    private String playTimeJson;

    /**
     * 播放状态[0：未发布,1：审核中,2：已发布3：已驳回,4：已召回，5：已下线]
     **/
    @ApiModelProperty(value = "播放状态[0：未发布,1：审核中,2：已发布3：已驳回,4：已召回，5：已下线]",required = true, example = "0")
    private Integer status;

    /**
     * 终端设备关联信息列表
     **/
    @ApiModelProperty(value = "终端设备关联信息列表", example = "\\[\\{\"deviceId\":\"11111\",\"deviceName\":\"大厅1号广告机\"\\}\\]")
    private List<DeviceInfoDTO> deviceList;


    /**
     * 播放分组编号
     **/
    @ApiModelProperty(value = "播放分组编号", example = "1000")
    private Long groupId;

    /**
     * 审批进度情况
     **/
    @ApiModelProperty(value = "审批进度情况", example = "\\[\\{\"flowId\":\"10000\",\"approveUserId\":\"100\", \"approveUserName\":\"张三\",\"approveNodeStep\":\"1\",\"approveStatus\":\"1\",\"approveDesc\":\"OK\",\"approveTime\":\"2020-08-06 09:20:00\",\"nextApproveUserId\":\"111\",\"nextApproveUserName\":\"李四\"\\}\\]")
    private List<ApproveProcessBO> processList;

}
