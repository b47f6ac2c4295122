/*
 * Describes a play plan submitted for saving or editing. It holds a name, a mode, a play type and
 * a content type, plus a date-type code with a JSON schedule. It also names the target devices, a
 * resolution, a group, a sync flag and a conversion choice. Bean Validation annotations on five
 * fields reject a blank or over-long name, a missing date type, a blank schedule, a missing or
 * empty device list and a missing group. They run only when a caller triggers validation. The
 * remaining methods are plain accessors, and equals, hashCode and toString cover all twelve fields
 * through the getters.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Length;

/**
 * Mutable and unchecked outside its annotations. A setter call made after validation has run can
 * store a value the constraints would reject.
 */
@ApiModel(value = "播放计划DTO")
public class PlayProgramDTO {

    /**
     * Left null on the first save or submit and supplied on edit. Nothing in this class enforces
     * either case.
     */
    @ApiModelProperty(value = "播放计划编号，第一次保存或提交不用传，编辑时必传", example = "10")
    private String playId;

    @NotBlank(message = "播放名称不能为空")
    @Length(message = "播放名称超过最大允许长度", max = 50)
    @ApiModelProperty(value = "播放名称", required = true, example = "播放000000")
    private String playName;

    /**
     * No constraint, so null and codes outside 1 and 2 pass validation.
     */
    @ApiModelProperty(value = "播放模式[1：轮播，2：垫片]", example = "1")
    private Integer playModel;

    /**
     * "required" affects the API documentation only. With no constraint annotation, a null
     * playType passes validation.
     */
    @ApiModelProperty(value = "播放类型[1：计划，2：插播]", required = true, example = "1")
    private Integer playType;

    @ApiModelProperty(value = "节目类型[1：混合，2：通知，3：字幕]", example = "1")
    private Integer programType;

    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]", required = true, example = "1")
    @NotNull(message = "日期类型不能为空")
    private Integer timeType;

    @NotBlank(message = "时间JSON字符串不能为空")
    @ApiModelProperty(value = "日期JSON字符串", required = true,
            example = "{\"timeType\":1,\"intervalTimeList\":[{\"beginTime\":\"2020-08-08 09:00:00\",\"endTime\":\"2020-08-08 09:30:00\",\"programList\":[{\"programId\":\"1000\",\"programName\":\"示例智能机\"}],\n" +
                    "\"captionDto\":{\"content\":\"弹出广告消息\",\"position\":\"50*50\",\"size\":\"20\",\"pigment\":\"FFFFFF\",\"pellucidity\":\"0\",\"playSpeed\":\"10\",\"backgroundColor\":\"FFFFFF\",\"voiceBroadcast\":\"1\"},\n" +
                    "\"noticeDto\":{\"content\":\"这是一则通告消息\",\"position\":\"x:50,y:60\",\"highWidth\":\"50*50\",\"playEffect\":\"1\",\"font\":\"宋体\",\"wordSize\":\"16\",\"pigment\":\"FFFFFF\",\"overstriking\":\"1\",\"lean\":\"1\",\"inderline\":\"1\",\n" +
                    "\"pellucidity\":\"0\",\"rowHeight\":\"1\",\"alignment\":\"1\",\"backgroundColor\":\"FFFFFF\",\"voiceBroadcast\":\"1\"}}]}"
    )
    private String playTimeJson;

    @ApiModelProperty(value = "终端设备关联信息列表", required = true, example = "[{\"deviceId\":\"11111\",\"deviceName\":\"大厦1号广告机\"}]")
    @NotNull(message = "终端设备关联信息列表不能为空")
    @Size(message = "终端设备关联信息列表不能为空", min = 1)
    private List<DeviceInfoDTO> deviceList;

    /**
     * Free text such as "1920*1080", with no format check.
     */
    @ApiModelProperty(value = "分辨率", example = "1920*1080")
    private String playRetio;

    /**
     * A Long here but an Integer in PlayPlanParamDTO, so a value cannot be passed between the two
     * without conversion.
     */
    @NotNull(message = "播放分组编号不能为空")
    @ApiModelProperty(value = "播放分组编号", required = true, example = "10")
    private Long groupId;

    /**
     * A nullable Boolean, so null is a third state distinct from true and false.
     */
    @ApiModelProperty(value = "同步[0：否，1：是]", example = "0")
    private Boolean sync;

    /**
     * Codes 1 and 2 pick between the two conversions described in the annotation. The value is
     * nullable and unchecked.
     */
    @ApiModelProperty(value = "3.0轮询-自定义需转换为2.3计划类型(1:转换为2.3普通计划-自定义，2：转换为2.3轮询计划-按日)", example = "1")
    private Integer convertType;

    /**
     * Leaves every field null. Validation constraints only apply once a validator inspects the
     * filled-in object.
     */
    public PlayProgramDTO() {
    }

    public String getPlayId() {
        return this.playId;
    }

    public String getPlayName() {
        return this.playName;
    }

    public Integer getPlayModel() {
        return this.playModel;
    }

    public Integer getPlayType() {
        return this.playType;
    }

    public Integer getProgramType() {
        return this.programType;
    }

    public Integer getTimeType() {
        return this.timeType;
    }

    public String getPlayTimeJson() {
        return this.playTimeJson;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DeviceInfoDTO> getDeviceList() {
        return this.deviceList;
    }

    public String getPlayRetio() {
        return this.playRetio;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public Boolean getSync() {
        return this.sync;
    }

    public Integer getConvertType() {
        return this.convertType;
    }

    public void setPlayId(final String playId) {
        this.playId = playId;
    }

    public void setPlayName(final String playName) {
        this.playName = playName;
    }

    public void setPlayModel(final Integer playModel) {
        this.playModel = playModel;
    }

    public void setPlayType(final Integer playType) {
        this.playType = playType;
    }

    public void setProgramType(final Integer programType) {
        this.programType = programType;
    }

    public void setTimeType(final Integer timeType) {
        this.timeType = timeType;
    }

    public void setPlayTimeJson(final String playTimeJson) {
        this.playTimeJson = playTimeJson;
    }

    /**
     * Stores the caller's list reference. Later changes to that list, including emptying it, are
     * not revalidated.
     */
    public void setDeviceList(final List<DeviceInfoDTO> deviceList) {
        this.deviceList = deviceList;
    }

    public void setPlayRetio(final String playRetio) {
        this.playRetio = playRetio;
    }

    public void setGroupId(final Long groupId) {
        this.groupId = groupId;
    }

    public void setSync(final Boolean sync) {
        this.sync = sync;
    }

    public void setConvertType(final Integer convertType) {
        this.convertType = convertType;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PlayProgramDTO)) return false;
        final PlayProgramDTO other = (PlayProgramDTO) o;
        // Defers to the other object's canEqual so that a subclass can refuse equality and keep
        // the comparison symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$playId = this.getPlayId();
        final Object other$playId = other.getPlayId();
        if (this$playId == null ? other$playId != null : !this$playId.equals(other$playId)) return false;
        final Object this$playName = this.getPlayName();
        final Object other$playName = other.getPlayName();
        if (this$playName == null ? other$playName != null : !this$playName.equals(other$playName)) return false;
        final Object this$playModel = this.getPlayModel();
        final Object other$playModel = other.getPlayModel();
        if (this$playModel == null ? other$playModel != null : !this$playModel.equals(other$playModel)) return false;
        final Object this$playType = this.getPlayType();
        final Object other$playType = other.getPlayType();
        if (this$playType == null ? other$playType != null : !this$playType.equals(other$playType)) return false;
        final Object this$programType = this.getProgramType();
        final Object other$programType = other.getProgramType();
        if (this$programType == null ? other$programType != null : !this$programType.equals(other$programType))
            return false;
        final Object this$timeType = this.getTimeType();
        final Object other$timeType = other.getTimeType();
        if (this$timeType == null ? other$timeType != null : !this$timeType.equals(other$timeType)) return false;
        final Object this$playTimeJson = this.getPlayTimeJson();
        final Object other$playTimeJson = other.getPlayTimeJson();
        if (this$playTimeJson == null ? other$playTimeJson != null : !this$playTimeJson.equals(other$playTimeJson))
            return false;
        final Object this$deviceList = this.getDeviceList();
        final Object other$deviceList = other.getDeviceList();
        // Order-sensitive list comparison whose element test relies on DeviceInfoDTO.equals.
        if (this$deviceList == null ? other$deviceList != null : !this$deviceList.equals(other$deviceList))
            return false;
        final Object this$playRetio = this.getPlayRetio();
        final Object other$playRetio = other.getPlayRetio();
        if (this$playRetio == null ? other$playRetio != null : !this$playRetio.equals(other$playRetio)) return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$sync = this.getSync();
        final Object other$sync = other.getSync();
        if (this$sync == null ? other$sync != null : !this$sync.equals(other$sync)) return false;
        final Object this$convertType = this.getConvertType();
        final Object other$convertType = other.getConvertType();
        if (this$convertType == null ? other$convertType != null : !this$convertType.equals(other$convertType))
            return false;
        return true;
    }

    /**
     * Subclasses that add state should override this to accept only their own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PlayProgramDTO;
    }

    @Override
    public int hashCode() {
        // Each field is folded as result*59 + fieldHash, with 43 standing in for null. For
        // example, playId "10" has String hash 49*31+48 = 1567, so the first step gives 1*59+1567
        // = 1626.
        final int PRIME = 59;
        int result = 1;
        final Object $playId = this.getPlayId();
        result = result * PRIME + ($playId == null ? 43 : $playId.hashCode());
        final Object $playName = this.getPlayName();
        result = result * PRIME + ($playName == null ? 43 : $playName.hashCode());
        final Object $playModel = this.getPlayModel();
        result = result * PRIME + ($playModel == null ? 43 : $playModel.hashCode());
        final Object $playType = this.getPlayType();
        result = result * PRIME + ($playType == null ? 43 : $playType.hashCode());
        final Object $programType = this.getProgramType();
        result = result * PRIME + ($programType == null ? 43 : $programType.hashCode());
        final Object $timeType = this.getTimeType();
        result = result * PRIME + ($timeType == null ? 43 : $timeType.hashCode());
        final Object $playTimeJson = this.getPlayTimeJson();
        result = result * PRIME + ($playTimeJson == null ? 43 : $playTimeJson.hashCode());
        final Object $deviceList = this.getDeviceList();
        // Delegates to each DeviceInfoDTO's hashCode, so mutating the list after storing this
        // object in a hash-based collection can make it unfindable there.
        result = result * PRIME + ($deviceList == null ? 43 : $deviceList.hashCode());
        final Object $playRetio = this.getPlayRetio();
        result = result * PRIME + ($playRetio == null ? 43 : $playRetio.hashCode());
        final Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $sync = this.getSync();
        result = result * PRIME + ($sync == null ? 43 : $sync.hashCode());
        final Object $convertType = this.getConvertType();
        result = result * PRIME + ($convertType == null ? 43 : $convertType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes the full playTimeJson and the device list's own toString, so the output can be
        // long.
        return "PlayProgramDTO(playId=" + this.getPlayId() + ", playName=" + this.getPlayName() + ", playModel=" + this.getPlayModel() + ", playType=" + this.getPlayType() + ", programType=" + this.getProgramType() + ", timeType=" + this.getTimeType() + ", playTimeJson=" + this.getPlayTimeJson() + ", deviceList=" + this.getDeviceList() + ", playRetio=" + this.getPlayRetio() + ", groupId=" + this.getGroupId() + ", sync=" + this.getSync() + ", convertType=" + this.getConvertType() + ")";
    }
}
