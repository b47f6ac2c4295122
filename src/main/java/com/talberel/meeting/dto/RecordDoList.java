package com.talberel.meeting.dto;

import lombok.Data;

/**
 * 会议记录待办项（MeetingRecord/MeetingRecordDTO 的列表元素，无调用方读取其字段）
 */
@Data
public class RecordDoList {
}
