/*
 * Holds the notes taken for one meeting: its own id, the meeting's id and name as Integer and
 * String, the note text, and a list of RecordDoList items. equals, hashCode and toString use all
 * five properties. The list is compared through the List contract, so two records are equal only
 * when their items are equal pairwise and in the same order.
 */
package com.talberel.meeting.entity;

import com.talberel.meeting.dto.RecordDoList;

import java.util.List;

public class MeetingRecord {
    private Integer id;
    private Integer meetingId;
    private String meetingName;
    private String meetingRecord;
    private List<RecordDoList> toDoList;

    public Integer getId() {
        return id;
    }

    public Integer getMeetingId() {
        return meetingId;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getMeetingRecord() {
        return meetingRecord;
    }

    public List<RecordDoList> getToDoList() {
        return toDoList;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMeetingId(Integer meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setMeetingRecord(String meetingRecord) {
        this.meetingRecord = meetingRecord;
    }

    /**
     * Stores the caller's list reference without copying it. Items the caller adds or removes
     * later change this record's equals and hashCode results.
     */
    public void setToDoList(List<RecordDoList> toDoList) {
        this.toDoList = toDoList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MeetingRecord)) return false;
        final MeetingRecord other = (MeetingRecord) o;
        // Asks the other object whether it accepts this one, so a subclass that restricts canEqual
        // stays symmetric with this class.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId(), other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$meetingId = this.getMeetingId(), other$meetingId = other.getMeetingId();
        if (this$meetingId == null ? other$meetingId != null : !this$meetingId.equals(other$meetingId)) return false;
        final Object this$meetingName = this.getMeetingName(), other$meetingName = other.getMeetingName();
        if (this$meetingName == null ? other$meetingName != null : !this$meetingName.equals(other$meetingName))
            return false;
        final Object this$meetingRecord = this.getMeetingRecord(), other$meetingRecord = other.getMeetingRecord();
        if (this$meetingRecord == null ? other$meetingRecord != null : !this$meetingRecord.equals(other$meetingRecord))
            return false;
        final Object this$toDoList = this.getToDoList(), other$toDoList = other.getToDoList();
        // List.equals requires the same size and pairwise-equal elements in order, so this step
        // depends on RecordDoList.equals.
        if (this$toDoList == null ? other$toDoList != null : !this$toDoList.equals(other$toDoList)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MeetingRecord;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $meetingId = this.getMeetingId();
        result = result * PRIME + ($meetingId == null ? 43 : $meetingId.hashCode());
        final Object $meetingName = this.getMeetingName();
        result = result * PRIME + ($meetingName == null ? 43 : $meetingName.hashCode());
        final Object $meetingRecord = this.getMeetingRecord();
        result = result * PRIME + ($meetingRecord == null ? 43 : $meetingRecord.hashCode());
        final Object $toDoList = this.getToDoList();
        // List.hashCode is computed from its elements in order, so equal lists give equal hashes,
        // matching the list comparison in equals.
        result = result * PRIME + ($toDoList == null ? 43 : $toDoList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, which in turn calls toString on each
        // RecordDoList; a null list prints as "null".
        return "MeetingRecord(id=" + this.getId() + ", meetingId=" + this.getMeetingId() + ", meetingName=" + this.getMeetingName() + ", meetingRecord=" + this.getMeetingRecord() + ", toDoList=" + this.getToDoList() + ")";
    }
}
