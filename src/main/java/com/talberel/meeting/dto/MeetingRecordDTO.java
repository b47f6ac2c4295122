/*
 * Pairs record text and a to-do list with a meetingId, plus inherited paging fields; Lombok
 * generates the accessors.
 */
package com.talberel.meeting.dto;

import com.talberel.base.dto.PageQueryDTO;

import java.util.List;

import lombok.Data;

@Data
public class MeetingRecordDTO extends PageQueryDTO {
    private Integer id;
    private Integer meetingId;
    private String meetingRecord;
    private List<RecordDoList> toDoList;
}
