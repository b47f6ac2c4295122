/*
 * Represents one row linking a play plan, a device, a program and a material, with that material's
 * download progress and state plus who created the row and when. Every field is a nullable
 * reference set through plain setters, so callers may fill fields in any order or leave them
 * unset. equals, hashCode and toString read all thirteen fields through the getters, so two rows
 * match only when every field, timestamps included, is equal.
 */
package com.talberel.play.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(value = "终端节目素材关联表")
public class PlayProgramMaterialDeviceRelation {
    /**
     * Identifier of this relation row itself; it is a String while the device, program and
     * material IDs are Long, so Long.equals never matches it against one of those.
     */
    @ApiModelProperty(value = "终端播放节目关联ID", example = "1000")
    private String relationId;
    /**
     * Play plan ID held as a String, the same type as playId in PlayProgramCountRelation, so the
     * two can be compared with String.equals.
     */
    @ApiModelProperty(value = "播放ID", example = "1000")
    private String playId;
    @ApiModelProperty(value = "设备ID", example = "1000")
    private Long deviceId;
    @ApiModelProperty(value = "节目ID", example = "1000")
    private Long programId;
    /**
     * Names are stored beside their IDs and take part in equals and hashCode, so two rows with
     * equal IDs but different names are unequal.
     */
    @ApiModelProperty(value = "节目名称", example = "奶粉")
    private String programName;
    @ApiModelProperty(value = "素材编号", example = "1000")
    private Long materialId;
    @ApiModelProperty(value = "素材名称", example = "图片.jpg")
    private String materialName;
    /**
     * Progress value with no range check in this class; the annotation gives 0 as its example.
     */
    @ApiModelProperty(value = "下载进度", example = "0")
    private Integer downloadProcess;
    /**
     * The documented values 0 to 5 are the codes of EnumMaterialDownloadStatus, whose find takes
     * an int, so passing a null from here to that find throws NullPointerException on unboxing.
     */
    @ApiModelProperty(value = "下载状态[0：未下载，1：下载中，2：下载成功，3：下载失败，4：设备离线，5：已删除]", example = "0")
    private Integer downloadState;
    /**
     * Creator ID is an Integer, unlike the Long device, program and material IDs.
     */
    @ApiModelProperty(value = "创建用户ID", example = "1000")
    private Integer createUserId;
    @ApiModelProperty(value = "创建用户名", example = "张三")
    private String createUserName;
    /**
     * Both timestamps are mutable Date objects that the setters store and the getters return by
     * reference, so changing one through either path also changes this object's equality and hash.
     */
    @ApiModelProperty(value = "创建时间", example = "2020-08-16 09:00:00")
    private Date createTime;
    @ApiModelProperty(value = "修改时间", example = "2020-08-16 09:00:00")
    private Date updateTime;

    public String getRelationId() {
        return relationId;
    }

    public String getPlayId() {
        return playId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Long getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Integer getDownloadProcess() {
        return downloadProcess;
    }

    public Integer getDownloadState() {
        return downloadState;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setDownloadProcess(Integer downloadProcess) {
        this.downloadProcess = downloadProcess;
    }

    /**
     * No check is made that the value is one of the documented state codes, so any Integer,
     * including null, is stored as given.
     */
    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Checks identity, then type, then the other object's canEqual, then compares the thirteen
     * fields in declaration order, returning false at the first mismatch; two nulls count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PlayProgramMaterialDeviceRelation)) return false;
        final PlayProgramMaterialDeviceRelation other = (PlayProgramMaterialDeviceRelation) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$playId = this.getPlayId();
        final Object other$playId = other.getPlayId();
        if (this$playId == null ? other$playId != null : !this$playId.equals(other$playId)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$programId = this.getProgramId();
        final Object other$programId = other.getProgramId();
        if (this$programId == null ? other$programId != null : !this$programId.equals(other$programId)) return false;
        final Object this$programName = this.getProgramName();
        final Object other$programName = other.getProgramName();
        if (this$programName == null ? other$programName != null : !this$programName.equals(other$programName))
            return false;
        final Object this$materialId = this.getMaterialId();
        final Object other$materialId = other.getMaterialId();
        if (this$materialId == null ? other$materialId != null : !this$materialId.equals(other$materialId))
            return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        final Object this$downloadProcess = this.getDownloadProcess();
        final Object other$downloadProcess = other.getDownloadProcess();
        if (this$downloadProcess == null ? other$downloadProcess != null : !this$downloadProcess.equals(other$downloadProcess))
            return false;
        final Object this$downloadState = this.getDownloadState();
        final Object other$downloadState = other.getDownloadState();
        if (this$downloadState == null ? other$downloadState != null : !this$downloadState.equals(other$downloadState))
            return false;
        final Object this$createUserId = this.getCreateUserId();
        final Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        final Object this$createUserName = this.getCreateUserName();
        final Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
            return false;
        // Date.equals compares millisecond timestamps, so separate Date objects holding the same
        // instant are equal here.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        return true;
    }

    /**
     * Accepts this class or any subclass; a subclass that adds fields has to override it for
     * equals to stay symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PlayProgramMaterialDeviceRelation;
    }

    /**
     * Starts at 1 and for each field, in the same order as equals, multiplies by 59 and adds the
     * field's hash or 43 for null; with relationId and playId null the first two steps give 102
     * and 6061. Over thirteen fields the int product wraps on overflow, which keeps the result
     * deterministic. Since every field feeds in, changing any one after using the object as a
     * HashMap key or in a HashSet leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $playId = this.getPlayId();
        result = result * PRIME + ($playId == null ? 43 : $playId.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $programId = this.getProgramId();
        result = result * PRIME + ($programId == null ? 43 : $programId.hashCode());
        final Object $programName = this.getProgramName();
        result = result * PRIME + ($programName == null ? 43 : $programName.hashCode());
        final Object $materialId = this.getMaterialId();
        result = result * PRIME + ($materialId == null ? 43 : $materialId.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $downloadProcess = this.getDownloadProcess();
        result = result * PRIME + ($downloadProcess == null ? 43 : $downloadProcess.hashCode());
        final Object $downloadState = this.getDownloadState();
        result = result * PRIME + ($downloadState == null ? 43 : $downloadState.hashCode());
        final Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        final Object $createUserName = this.getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        return result;
    }

    /**
     * Lists all thirteen fields by name; nulls print as "null" and the Dates print through
     * Date.toString in the JVM's default time zone.
     */
    @Override
    public String toString() {
        return "PlayProgramMaterialDeviceRelation(relationId=" + this.getRelationId() + ", playId=" + this.getPlayId() + ", deviceId=" + this.getDeviceId() + ", programId=" + this.getProgramId() + ", programName=" + this.getProgramName() + ", materialId=" + this.getMaterialId() + ", materialName=" + this.getMaterialName() + ", downloadProcess=" + this.getDownloadProcess() + ", downloadState=" + this.getDownloadState() + ", createUserId=" + this.getCreateUserId() + ", createUserName=" + this.getCreateUserName() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ")";
    }
}
