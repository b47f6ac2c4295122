/*
 * Request body for scheduling programs by time slot. It adds a slot list to the fields inherited
 * from ProgramRelationDTO. The Swagger example shows each slot with begin and end times, program
 * ids, and caption and notice settings.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("按时段DTO")
@Data
public class IntervalTimeTypeDTO extends ProgramRelationDTO {

    /**
     * No validation annotation is set, so a null or empty list passes bean validation.
     */
    @ApiModelProperty(value = "时段List", example = "[{\"beginTime\":\"2020-08-08 09:00:00\",\"endTime\":\"2020-08-08 09:30:00\",\"programIdList\":[\"1000\",\"2000\",\"3000\"],\n" +
            "\"captionDto\":{\"content\":\"弹出广告消息\",\"position\":\"50*50\",\"size\":\"20\",\"pigment\":\"FFFFFF\",\"pellucidity\":\"0\",\"playSpeed\":\"10\",\"backgroundColor\":\"FFFFFF\",\"voiceBroadcast\":\"1\"},\n" +
            "\"noticeDto\":{\"content\":\"这是一则通告消息\",\"position\":\"x:50,y:60\",\"highWidth\":\"50*50\",\"playEffect\":\"1\",\"font\":\"宋体\",\"wordSize\":\"16\",\"pigment\":\"FFFFFF\",\"overstriking\":\"1\",\"lean\":\"1\",\"inderline\":\"1\",\n" +
            "\"pellucidity\":\"0\",\"rowHeight\":\"1\",\"alignment\":\"1\",\"backgroundColor\":\"FFFFFF\",\"voiceBroadcast\":\"1\"}}]")
    private List<IntervalTimeDTO> intervalTimeList;

}
