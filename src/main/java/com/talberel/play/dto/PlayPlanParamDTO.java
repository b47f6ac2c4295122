/*
 * Holds the parameters of one play plan as it is sent to terminals. The plan is identified by an
 * id and a type code, and it carries a send time, a date-type code with a JSON schedule, and a
 * pre-download time. It also holds an online-play flag, a group, a main-device flag, a list of
 * device serials and a sync flag. Fields are only ever set and read through their plain accessors.
 * equals, hashCode and toString each walk all eleven fields through the getters in declaration
 * order, so two instances are equal exactly when every field matches.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * Every field starts null, and no setter checks or converts its argument, so a null or an
 * undocumented code such as playPlanType 6 is stored exactly as given.
 */
@ApiModel(value = "播放计划下发终端参数DTO")
public class PlayPlanParamDTO {

    @ApiModelProperty(value = "播放计划编号", example = "")
    private String playPlanId;

    /**
     * The 1 to 5 codes listed in the annotation are documentation only; nothing in this class
     * rejects other values.
     */
    @ApiModelProperty(value = "播放类型[1：日常计划，2：及时计划，3：广告计划，4：垫片计划，5：轮询计划]", example = "")
    private Integer playPlanType;

    /**
     * Date is mutable and the setter keeps the caller's instance, so changing that Date later also
     * changes this object's equals and hashCode results.
     */
    @ApiModelProperty(value = "下发时间", example = "2020-10-30 10:00:00")
    private Date sendTime;

    /**
     * Uses the same 1 to 5 date-type codes documented on PlayProgramDTO.timeType.
     */
    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]", example = "")
    private Integer timeType;

    /**
     * Kept as raw text and compared with String.equals, so the same JSON with different whitespace
     * or key order makes two instances unequal.
     */
    @ApiModelProperty(value = "日期时间与节目内容配置json", example = "")
    private String playTimeJson;

    /**
     * A String rather than a Date, so no time format is checked here.
     */
    @ApiModelProperty(value = "预下载时间", example = "")
    private String preDownloadTime;

    /**
     * An Integer 0/1 flag, unlike the Boolean mainDevice and playSync. Any other integer is stored
     * unchanged.
     */
    @ApiModelProperty(value = "终端是否需要在线播放[0:否，1:是]", example = "")
    private Integer screenOnlinePlay;

    /**
     * 分组编号
     */
    @ApiModelProperty(value = "分组编号", example = "")
    private Integer groupId;

    /**
     * A Boolean wrapper, so it has three states; in equals, null matches only null.
     */
    @ApiModelProperty(value = "主设备", example = "")
    private Boolean mainDevice;

    /**
     * 设备序列号列表
     */
    @ApiModelProperty(value = "设备序列号列表", example = "")
    private List<String> deviceGroupList;

    /**
     * 同步播放标识
     */
    @ApiModelProperty(value = "播放同步", example = "")
    private Boolean playSync;

    /**
     * Leaves every field null, so the object can be built empty and then filled through the
     * setters.
     */
    public PlayPlanParamDTO() {
    }

    public String getPlayPlanId() {
        return this.playPlanId;
    }

    public Integer getPlayPlanType() {
        return this.playPlanType;
    }

    public Date getSendTime() {
        return this.sendTime;
    }

    public Integer getTimeType() {
        return this.timeType;
    }

    public String getPlayTimeJson() {
        return this.playTimeJson;
    }

    public String getPreDownloadTime() {
        return this.preDownloadTime;
    }

    public Integer getScreenOnlinePlay() {
        return this.screenOnlinePlay;
    }

    public Integer getGroupId() {
        return this.groupId;
    }

    public Boolean getMainDevice() {
        return this.mainDevice;
    }

    /**
     * Returns the stored list itself, so adding or removing serials through it changes this
     * object's state and hash.
     */
    public List<String> getDeviceGroupList() {
        return this.deviceGroupList;
    }

    public Boolean getPlaySync() {
        return this.playSync;
    }

    public void setPlayPlanId(final String playPlanId) {
        this.playPlanId = playPlanId;
    }

    public void setPlayPlanType(final Integer playPlanType) {
        this.playPlanType = playPlanType;
    }

    public void setSendTime(final Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setTimeType(final Integer timeType) {
        this.timeType = timeType;
    }

    public void setPlayTimeJson(final String playTimeJson) {
        this.playTimeJson = playTimeJson;
    }

    public void setPreDownloadTime(final String preDownloadTime) {
        this.preDownloadTime = preDownloadTime;
    }

    public void setScreenOnlinePlay(final Integer screenOnlinePlay) {
        this.screenOnlinePlay = screenOnlinePlay;
    }

    public void setGroupId(final Integer groupId) {
        this.groupId = groupId;
    }

    public void setMainDevice(final Boolean mainDevice) {
        this.mainDevice = mainDevice;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setDeviceGroupList(final List<String> deviceGroupList) {
        this.deviceGroupList = deviceGroupList;
    }

    public void setPlaySync(final Boolean playSync) {
        this.playSync = playSync;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PlayPlanParamDTO)) return false;
        final PlayPlanParamDTO other = (PlayPlanParamDTO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality,
        // which keeps a.equals(b) and b.equals(a) consistent.
        if (!other.canEqual((Object) this)) return false;
        final Object this$playPlanId = this.getPlayPlanId();
        final Object other$playPlanId = other.getPlayPlanId();
        // Null-safe comparison used for every field: both null counts as equal, exactly one null
        // as unequal, and otherwise the field's own equals decides.
        if (this$playPlanId == null ? other$playPlanId != null : !this$playPlanId.equals(other$playPlanId)) return false;
        final Object this$playPlanType = this.getPlayPlanType();
        final Object other$playPlanType = other.getPlayPlanType();
        if (this$playPlanType == null ? other$playPlanType != null : !this$playPlanType.equals(other$playPlanType))
            return false;
        final Object this$sendTime = this.getSendTime();
        final Object other$sendTime = other.getSendTime();
        if (this$sendTime == null ? other$sendTime != null : !this$sendTime.equals(other$sendTime)) return false;
        final Object this$timeType = this.getTimeType();
        final Object other$timeType = other.getTimeType();
        if (this$timeType == null ? other$timeType != null : !this$timeType.equals(other$timeType)) return false;
        final Object this$playTimeJson = this.getPlayTimeJson();
        final Object other$playTimeJson = other.getPlayTimeJson();
        if (this$playTimeJson == null ? other$playTimeJson != null : !this$playTimeJson.equals(other$playTimeJson))
            return false;
        final Object this$preDownloadTime = this.getPreDownloadTime();
        final Object other$preDownloadTime = other.getPreDownloadTime();
        if (this$preDownloadTime == null ? other$preDownloadTime != null : !this$preDownloadTime.equals(other$preDownloadTime))
            return false;
        final Object this$screenOnlinePlay = this.getScreenOnlinePlay();
        final Object other$screenOnlinePlay = other.getScreenOnlinePlay();
        if (this$screenOnlinePlay == null ? other$screenOnlinePlay != null : !this$screenOnlinePlay.equals(other$screenOnlinePlay))
            return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$mainDevice = this.getMainDevice();
        final Object other$mainDevice = other.getMainDevice();
        if (this$mainDevice == null ? other$mainDevice != null : !this$mainDevice.equals(other$mainDevice))
            return false;
        final Object this$deviceGroupList = this.getDeviceGroupList();
        final Object other$deviceGroupList = other.getDeviceGroupList();
        // List.equals is order-sensitive, so ["A","B"] and ["B","A"] make the objects unequal.
        if (this$deviceGroupList == null ? other$deviceGroupList != null : !this$deviceGroupList.equals(other$deviceGroupList))
            return false;
        final Object this$playSync = this.getPlaySync();
        final Object other$playSync = other.getPlaySync();
        if (this$playSync == null ? other$playSync != null : !this$playSync.equals(other$playSync)) return false;
        return true;
    }

    /**
     * Subclasses that add state should override this to require their own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PlayPlanParamDTO;
    }

    @Override
    public int hashCode() {
        // The hash folds each field as result*59 + fieldHash and uses 43 for null. For example, a
        // null playPlanId turns the starting 1 into 1*59+43 = 102. Int overflow wraps silently,
        // which is harmless for hashing.
        final int PRIME = 59;
        int result = 1;
        final Object $playPlanId = this.getPlayPlanId();
        result = result * PRIME + ($playPlanId == null ? 43 : $playPlanId.hashCode());
        final Object $playPlanType = this.getPlayPlanType();
        result = result * PRIME + ($playPlanType == null ? 43 : $playPlanType.hashCode());
        final Object $sendTime = this.getSendTime();
        result = result * PRIME + ($sendTime == null ? 43 : $sendTime.hashCode());
        final Object $timeType = this.getTimeType();
        result = result * PRIME + ($timeType == null ? 43 : $timeType.hashCode());
        final Object $playTimeJson = this.getPlayTimeJson();
        result = result * PRIME + ($playTimeJson == null ? 43 : $playTimeJson.hashCode());
        final Object $preDownloadTime = this.getPreDownloadTime();
        result = result * PRIME + ($preDownloadTime == null ? 43 : $preDownloadTime.hashCode());
        final Object $screenOnlinePlay = this.getScreenOnlinePlay();
        result = result * PRIME + ($screenOnlinePlay == null ? 43 : $screenOnlinePlay.hashCode());
        final Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $mainDevice = this.getMainDevice();
        result = result * PRIME + ($mainDevice == null ? 43 : $mainDevice.hashCode());
        final Object $deviceGroupList = this.getDeviceGroupList();
        result = result * PRIME + ($deviceGroupList == null ? 43 : $deviceGroupList.hashCode());
        final Object $playSync = this.getPlaySync();
        result = result * PRIME + ($playSync == null ? 43 : $playSync.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the Date in Date's own toString form, the list via its toString, and the whole
        // playTimeJson, so the output can be long.
        return "PlayPlanParamDTO(playPlanId=" + this.getPlayPlanId() + ", playPlanType=" + this.getPlayPlanType() + ", sendTime=" + this.getSendTime() + ", timeType=" + this.getTimeType() + ", playTimeJson=" + this.getPlayTimeJson() + ", preDownloadTime=" + this.getPreDownloadTime() + ", screenOnlinePlay=" + this.getScreenOnlinePlay() + ", groupId=" + this.getGroupId() + ", mainDevice=" + this.getMainDevice() + ", deviceGroupList=" + this.getDeviceGroupList() + ", playSync=" + this.getPlaySync() + ")";
    }
}
