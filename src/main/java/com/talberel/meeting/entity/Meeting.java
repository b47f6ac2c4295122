package com.talberel.meeting.entity;

/**
 * The implicit no-arg constructor plus public setters lets code that fills objects by reflection
 * or property name build a Meeting. A freshly created instance equals any other freshly created
 * one, because all-null properties compare as equal.
 */
public class Meeting {
    /**
     * Boxed Integer, so an unsaved or unset meeting can carry null here. It is compared first in
     * equals and folded first into hashCode, but it is only one of the twenty-five properties; two
     * meetings with the same id and one differing property are not equal.
     */
    private Integer id;
    private String meetingCode;
    private String meetingName;
    private String meetingSuject;
    /**
     * Kept as text and never parsed, so equality is exact string match: "09:00" and "9:00" count
     * as different, and nothing checks that beginTime is earlier than endTime.
     */
    private String beginTime;
    private String endTime;
    private String meetingAttention;
    private String meetingCC;
    private String arrivedMeeting;
    private String hostName;
    private String hostTelNo;
    /**
     * Boxed like id, so null and 0 are different values: equals treats them as unequal, and
     * hashCode adds 43 for null but 0 for a zero value.
     */
    private Integer meetingNotice;
    private String attachedPath;
    private String isSendAttache;
    private String meetingSender;
    private String meetingCotent;
    private String meetingCategories;
    private String meetingTarget;
    private String meetingStatus;
    private String meetingRecord;
    private String meetingFileSavePath;
    private String toDoList;
    private String placeId;
    private String placeName;
    private String pinYinCapital;

    /**
     * Getters return the stored value as-is. equals, hashCode and toString read every property
     * through these getters rather than the fields, so a subclass overriding a getter changes what
     * those three methods compare, hash and print.
     */
    public Integer getId() {
        return id;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getMeetingSuject() {
        return meetingSuject;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMeetingAttention() {
        return meetingAttention;
    }

    public String getMeetingCC() {
        return meetingCC;
    }

    public String getArrivedMeeting() {
        return arrivedMeeting;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostTelNo() {
        return hostTelNo;
    }

    public Integer getMeetingNotice() {
        return meetingNotice;
    }

    public String getAttachedPath() {
        return attachedPath;
    }

    public String getIsSendAttache() {
        return isSendAttache;
    }

    public String getMeetingSender() {
        return meetingSender;
    }

    public String getMeetingCotent() {
        return meetingCotent;
    }

    public String getMeetingCategories() {
        return meetingCategories;
    }

    public String getMeetingTarget() {
        return meetingTarget;
    }

    public String getMeetingStatus() {
        return meetingStatus;
    }

    public String getMeetingRecord() {
        return meetingRecord;
    }

    public String getMeetingFileSavePath() {
        return meetingFileSavePath;
    }

    public String getToDoList() {
        return toDoList;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPinYinCapital() {
        return pinYinCapital;
    }

    /**
     * Setters assign without validation; null and empty strings are accepted. Changing any
     * property after the instance is used as a key in a HashMap or HashSet changes its hash, and
     * the collection can then fail to find it.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setMeetingCode(String meetingCode) {
        this.meetingCode = meetingCode;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setMeetingSuject(String meetingSuject) {
        this.meetingSuject = meetingSuject;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMeetingAttention(String meetingAttention) {
        this.meetingAttention = meetingAttention;
    }

    public void setMeetingCC(String meetingCC) {
        this.meetingCC = meetingCC;
    }

    public void setArrivedMeeting(String arrivedMeeting) {
        this.arrivedMeeting = arrivedMeeting;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostTelNo(String hostTelNo) {
        this.hostTelNo = hostTelNo;
    }

    public void setMeetingNotice(Integer meetingNotice) {
        this.meetingNotice = meetingNotice;
    }

    public void setAttachedPath(String attachedPath) {
        this.attachedPath = attachedPath;
    }

    public void setIsSendAttache(String isSendAttache) {
        this.isSendAttache = isSendAttache;
    }

    public void setMeetingSender(String meetingSender) {
        this.meetingSender = meetingSender;
    }

    public void setMeetingCotent(String meetingCotent) {
        this.meetingCotent = meetingCotent;
    }

    public void setMeetingCategories(String meetingCategories) {
        this.meetingCategories = meetingCategories;
    }

    public void setMeetingTarget(String meetingTarget) {
        this.meetingTarget = meetingTarget;
    }

    public void setMeetingStatus(String meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public void setMeetingRecord(String meetingRecord) {
        this.meetingRecord = meetingRecord;
    }

    public void setMeetingFileSavePath(String meetingFileSavePath) {
        this.meetingFileSavePath = meetingFileSavePath;
    }

    public void setToDoList(String toDoList) {
        this.toDoList = toDoList;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPinYinCapital(String pinYinCapital) {
        this.pinYinCapital = pinYinCapital;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference short-circuits to true before any property is read, which also keeps
        // equals reflexive.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException, and objects of unrelated types are rejected here.
        if (!(o instanceof Meeting)) return false;
        final Meeting other = (Meeting) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type makes both a.equals(b) and b.equals(a) false, keeping equality
        // symmetric across the hierarchy.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId(), other$id = other.getId();
        // Null-safe comparison: two nulls match, null against a value does not, otherwise String
        // or Integer equals decides. Every following property uses the same pattern, and the first
        // mismatch returns false at once.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$meetingCode = this.getMeetingCode(), other$meetingCode = other.getMeetingCode();
        if (this$meetingCode == null ? other$meetingCode != null : !this$meetingCode.equals(other$meetingCode))
            return false;
        final Object this$meetingName = this.getMeetingName(), other$meetingName = other.getMeetingName();
        if (this$meetingName == null ? other$meetingName != null : !this$meetingName.equals(other$meetingName))
            return false;
        final Object this$meetingSuject = this.getMeetingSuject(), other$meetingSuject = other.getMeetingSuject();
        if (this$meetingSuject == null ? other$meetingSuject != null : !this$meetingSuject.equals(other$meetingSuject))
            return false;
        final Object this$beginTime = this.getBeginTime(), other$beginTime = other.getBeginTime();
        if (this$beginTime == null ? other$beginTime != null : !this$beginTime.equals(other$beginTime)) return false;
        final Object this$endTime = this.getEndTime(), other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$meetingAttention = this.getMeetingAttention(), other$meetingAttention = other.getMeetingAttention();
        if (this$meetingAttention == null ? other$meetingAttention != null : !this$meetingAttention.equals(other$meetingAttention))
            return false;
        final Object this$meetingCC = this.getMeetingCC(), other$meetingCC = other.getMeetingCC();
        if (this$meetingCC == null ? other$meetingCC != null : !this$meetingCC.equals(other$meetingCC)) return false;
        final Object this$arrivedMeeting = this.getArrivedMeeting(), other$arrivedMeeting = other.getArrivedMeeting();
        if (this$arrivedMeeting == null ? other$arrivedMeeting != null : !this$arrivedMeeting.equals(other$arrivedMeeting))
            return false;
        final Object this$hostName = this.getHostName(), other$hostName = other.getHostName();
        if (this$hostName == null ? other$hostName != null : !this$hostName.equals(other$hostName)) return false;
        final Object this$hostTelNo = this.getHostTelNo(), other$hostTelNo = other.getHostTelNo();
        if (this$hostTelNo == null ? other$hostTelNo != null : !this$hostTelNo.equals(other$hostTelNo)) return false;
        final Object this$meetingNotice = this.getMeetingNotice(), other$meetingNotice = other.getMeetingNotice();
        if (this$meetingNotice == null ? other$meetingNotice != null : !this$meetingNotice.equals(other$meetingNotice))
            return false;
        final Object this$attachedPath = this.getAttachedPath(), other$attachedPath = other.getAttachedPath();
        if (this$attachedPath == null ? other$attachedPath != null : !this$attachedPath.equals(other$attachedPath))
            return false;
        final Object this$isSendAttache = this.getIsSendAttache(), other$isSendAttache = other.getIsSendAttache();
        if (this$isSendAttache == null ? other$isSendAttache != null : !this$isSendAttache.equals(other$isSendAttache))
            return false;
        final Object this$meetingSender = this.getMeetingSender(), other$meetingSender = other.getMeetingSender();
        if (this$meetingSender == null ? other$meetingSender != null : !this$meetingSender.equals(other$meetingSender))
            return false;
        final Object this$meetingCotent = this.getMeetingCotent(), other$meetingCotent = other.getMeetingCotent();
        if (this$meetingCotent == null ? other$meetingCotent != null : !this$meetingCotent.equals(other$meetingCotent))
            return false;
        final Object this$meetingCategories = this.getMeetingCategories(), other$meetingCategories = other.getMeetingCategories();
        if (this$meetingCategories == null ? other$meetingCategories != null : !this$meetingCategories.equals(other$meetingCategories))
            return false;
        final Object this$meetingTarget = this.getMeetingTarget(), other$meetingTarget = other.getMeetingTarget();
        if (this$meetingTarget == null ? other$meetingTarget != null : !this$meetingTarget.equals(other$meetingTarget))
            return false;
        final Object this$meetingStatus = this.getMeetingStatus(), other$meetingStatus = other.getMeetingStatus();
        if (this$meetingStatus == null ? other$meetingStatus != null : !this$meetingStatus.equals(other$meetingStatus))
            return false;
        final Object this$meetingRecord = this.getMeetingRecord(), other$meetingRecord = other.getMeetingRecord();
        if (this$meetingRecord == null ? other$meetingRecord != null : !this$meetingRecord.equals(other$meetingRecord))
            return false;
        final Object this$meetingFileSavePath = this.getMeetingFileSavePath(), other$meetingFileSavePath = other.getMeetingFileSavePath();
        if (this$meetingFileSavePath == null ? other$meetingFileSavePath != null : !this$meetingFileSavePath.equals(other$meetingFileSavePath))
            return false;
        final Object this$toDoList = this.getToDoList(), other$toDoList = other.getToDoList();
        if (this$toDoList == null ? other$toDoList != null : !this$toDoList.equals(other$toDoList)) return false;
        final Object this$placeId = this.getPlaceId(), other$placeId = other.getPlaceId();
        if (this$placeId == null ? other$placeId != null : !this$placeId.equals(other$placeId)) return false;
        final Object this$placeName = this.getPlaceName(), other$placeName = other.getPlaceName();
        if (this$placeName == null ? other$placeName != null : !this$placeName.equals(other$placeName)) return false;
        final Object this$pinYinCapital = this.getPinYinCapital(), other$pinYinCapital = other.getPinYinCapital();
        if (this$pinYinCapital == null ? other$pinYinCapital != null : !this$pinYinCapital.equals(other$pinYinCapital))
            return false;
        // Reached only when all twenty-five properties matched. A property added to the class must
        // also be added here and in hashCode, or equal objects could hash differently, or unequal
        // ones be treated as equal.
        return true;
    }

    /**
     * Protected hook used by equals. A subclass that adds its own properties to equals should
     * override this to accept only its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Meeting;
    }

    @Override
    public int hashCode() {
        // Multiplying by the prime 59 before adding each property makes the result depend on
        // order, so swapping two values between properties usually changes the hash.
        final int PRIME = 59;
        // Starting at 1 rather than 0 keeps a leading null or zero property from vanishing in the
        // product.
        int result = 1;
        final Object $id = this.getId();
        // A null property adds 43 instead of a hash code. With id and meetingCode both null, the
        // first two steps give 1*59+43 = 102, then 102*59+43 = 6061. Later steps overflow int and
        // wrap around, which Java arithmetic does silently and which the contract allows.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $meetingCode = this.getMeetingCode();
        result = result * PRIME + ($meetingCode == null ? 43 : $meetingCode.hashCode());
        final Object $meetingName = this.getMeetingName();
        result = result * PRIME + ($meetingName == null ? 43 : $meetingName.hashCode());
        final Object $meetingSuject = this.getMeetingSuject();
        result = result * PRIME + ($meetingSuject == null ? 43 : $meetingSuject.hashCode());
        final Object $beginTime = this.getBeginTime();
        result = result * PRIME + ($beginTime == null ? 43 : $beginTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $meetingAttention = this.getMeetingAttention();
        result = result * PRIME + ($meetingAttention == null ? 43 : $meetingAttention.hashCode());
        final Object $meetingCC = this.getMeetingCC();
        result = result * PRIME + ($meetingCC == null ? 43 : $meetingCC.hashCode());
        final Object $arrivedMeeting = this.getArrivedMeeting();
        result = result * PRIME + ($arrivedMeeting == null ? 43 : $arrivedMeeting.hashCode());
        final Object $hostName = this.getHostName();
        result = result * PRIME + ($hostName == null ? 43 : $hostName.hashCode());
        final Object $hostTelNo = this.getHostTelNo();
        result = result * PRIME + ($hostTelNo == null ? 43 : $hostTelNo.hashCode());
        final Object $meetingNotice = this.getMeetingNotice();
        result = result * PRIME + ($meetingNotice == null ? 43 : $meetingNotice.hashCode());
        final Object $attachedPath = this.getAttachedPath();
        result = result * PRIME + ($attachedPath == null ? 43 : $attachedPath.hashCode());
        final Object $isSendAttache = this.getIsSendAttache();
        result = result * PRIME + ($isSendAttache == null ? 43 : $isSendAttache.hashCode());
        final Object $meetingSender = this.getMeetingSender();
        result = result * PRIME + ($meetingSender == null ? 43 : $meetingSender.hashCode());
        final Object $meetingCotent = this.getMeetingCotent();
        result = result * PRIME + ($meetingCotent == null ? 43 : $meetingCotent.hashCode());
        final Object $meetingCategories = this.getMeetingCategories();
        result = result * PRIME + ($meetingCategories == null ? 43 : $meetingCategories.hashCode());
        final Object $meetingTarget = this.getMeetingTarget();
        result = result * PRIME + ($meetingTarget == null ? 43 : $meetingTarget.hashCode());
        final Object $meetingStatus = this.getMeetingStatus();
        result = result * PRIME + ($meetingStatus == null ? 43 : $meetingStatus.hashCode());
        final Object $meetingRecord = this.getMeetingRecord();
        result = result * PRIME + ($meetingRecord == null ? 43 : $meetingRecord.hashCode());
        final Object $meetingFileSavePath = this.getMeetingFileSavePath();
        result = result * PRIME + ($meetingFileSavePath == null ? 43 : $meetingFileSavePath.hashCode());
        final Object $toDoList = this.getToDoList();
        result = result * PRIME + ($toDoList == null ? 43 : $toDoList.hashCode());
        final Object $placeId = this.getPlaceId();
        result = result * PRIME + ($placeId == null ? 43 : $placeId.hashCode());
        final Object $placeName = this.getPlaceName();
        result = result * PRIME + ($placeName == null ? 43 : $placeName.hashCode());
        final Object $pinYinCapital = this.getPinYinCapital();
        result = result * PRIME + ($pinYinCapital == null ? 43 : $pinYinCapital.hashCode());
        // Uses exactly the properties equals compares, so equal meetings always produce the same
        // value.
        return result;
    }

    @Override
    public String toString() {
        // Lists every property by name in declaration order. String concatenation prints unset
        // properties as the text "null" instead of throwing, so this is safe to call on a partly
        // filled instance.
        return "Meeting(id=" + this.getId() + ", meetingCode=" + this.getMeetingCode() + ", meetingName=" + this.getMeetingName() + ", meetingSuject=" + this.getMeetingSuject() + ", beginTime=" + this.getBeginTime() + ", endTime=" + this.getEndTime() + ", meetingAttention=" + this.getMeetingAttention() + ", meetingCC=" + this.getMeetingCC() + ", arrivedMeeting=" + this.getArrivedMeeting() + ", hostName=" + this.getHostName() + ", hostTelNo=" + this.getHostTelNo() + ", meetingNotice=" + this.getMeetingNotice() + ", attachedPath=" + this.getAttachedPath() + ", isSendAttache=" + this.getIsSendAttache() + ", meetingSender=" + this.getMeetingSender() + ", meetingCotent=" + this.getMeetingCotent() + ", meetingCategories=" + this.getMeetingCategories() + ", meetingTarget=" + this.getMeetingTarget() + ", meetingStatus=" + this.getMeetingStatus() + ", meetingRecord=" + this.getMeetingRecord() + ", meetingFileSavePath=" + this.getMeetingFileSavePath() + ", toDoList=" + this.getToDoList() + ", placeId=" + this.getPlaceId() + ", placeName=" + this.getPlaceName() + ", pinYinCapital=" + this.getPinYinCapital() + ")";
    }
}
