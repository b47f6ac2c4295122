/*
 * Carries one device's download record for one material of one program within a play plan: the
 * three identifiers, a numeric state, a progress value, the material URL and the terminal's
 * download time as text. Every field is a plain mutable property behind a getter and setter, and
 * nothing here checks values or ranges. equals, hashCode and toString all read the eight fields
 * through the getters, so they always agree on which fields define an instance. Swagger
 * annotations only describe the fields for generated API docs.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("设备素材下载信息")
public class MaterialDownloadInfoDTO {
    /**
     * 设备id
     */
    @ApiModelProperty(value = "设备序列号", required = true, example = "C912DF123213")
    private String deviceId;

    /**
     * 计划表id
     */
    @ApiModelProperty(value = "计划编号",required = true, example = "14")
    private String playPlanId;

    /**
     * 节目id
     */
    @ApiModelProperty(value = "节目编号",required = true, example = "10")
    private Long programId;

    /**
     * 素材id
     */
    @ApiModelProperty(value = "素材编号",required = true, example = "15")
    private Long materialId;

    /**
     * 下载状态
     */
    @ApiModelProperty(value = "下载状态[0：未下载，1：下载中，2：下载成功，3：下载失败，4：设备离线，5：已删除]", required = true, example = "2")
    private Integer downloadState;

    /**
     * 下载进度
     */
    @ApiModelProperty(value = "下载进度", example = "50")
    private Integer downloadProcess;

    /**
     * 下载地址
     */
    @ApiModelProperty(value = "素材url", required = true, example = "http://203.0.113.170:9050/20201218/a124336cf04b4f1aa6e46e236b3c6d35/969847919395100.jpg")
    private String matericalUrl;
    /**
     * 终端下载时间
     */
    @ApiModelProperty(value = "终端下载时间", example = "2021-03-26 13:54:16")
    private String downloadDateStr;

    /**
     * The getters are what equals, hashCode and toString read, so a subclass overriding one
     * changes all three.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public String getPlayPlanId() {
        return playPlanId;
    }

    public Long getProgramId() {
        return programId;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public Integer getDownloadState() {
        return downloadState;
    }

    public Integer getDownloadProcess() {
        return downloadProcess;
    }

    public String getMatericalUrl() {
        return matericalUrl;
    }

    public String getDownloadDateStr() {
        return downloadDateStr;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPlayPlanId(String playPlanId) {
        this.playPlanId = playPlanId;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    public void setDownloadProcess(Integer downloadProcess) {
        this.downloadProcess = downloadProcess;
    }

    public void setMatericalUrl(String matericalUrl) {
        this.matericalUrl = matericalUrl;
    }

    public void setDownloadDateStr(String downloadDateStr) {
        this.downloadDateStr = downloadDateStr;
    }

    /**
     * Checks identity, then type, then the other side's canEqual, then each field in declaration
     * order, returning false at the first mismatch; a null field equals only a null field.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MaterialDownloadInfoDTO)) return false;
        final MaterialDownloadInfoDTO other = (MaterialDownloadInfoDTO) o;
        // Asking the other object rather than this one keeps equals symmetric if a subclass
        // overrides canEqual to reject plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$playPlanId = this.getPlayPlanId();
        final Object other$playPlanId = other.getPlayPlanId();
        if (this$playPlanId == null ? other$playPlanId != null : !this$playPlanId.equals(other$playPlanId))
            return false;
        final Object this$programId = this.getProgramId();
        final Object other$programId = other.getProgramId();
        if (this$programId == null ? other$programId != null : !this$programId.equals(other$programId)) return false;
        final Object this$materialId = this.getMaterialId();
        final Object other$materialId = other.getMaterialId();
        if (this$materialId == null ? other$materialId != null : !this$materialId.equals(other$materialId))
            return false;
        final Object this$downloadState = this.getDownloadState();
        final Object other$downloadState = other.getDownloadState();
        if (this$downloadState == null ? other$downloadState != null : !this$downloadState.equals(other$downloadState))
            return false;
        final Object this$downloadProcess = this.getDownloadProcess();
        final Object other$downloadProcess = other.getDownloadProcess();
        if (this$downloadProcess == null ? other$downloadProcess != null : !this$downloadProcess.equals(other$downloadProcess))
            return false;
        final Object this$matericalUrl = this.getMatericalUrl();
        final Object other$matericalUrl = other.getMatericalUrl();
        if (this$matericalUrl == null ? other$matericalUrl != null : !this$matericalUrl.equals(other$matericalUrl))
            return false;
        final Object this$downloadDateStr = this.getDownloadDateStr();
        final Object other$downloadDateStr = other.getDownloadDateStr();
        if (this$downloadDateStr == null ? other$downloadDateStr != null : !this$downloadDateStr.equals(other$downloadDateStr))
            return false;
        return true;
    }

    /**
     * A subclass that overrides equals with extra fields must also override this, or base and
     * subclass instances could compare equal one way only.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MaterialDownloadInfoDTO;
    }

    /**
     * Uses the same eight fields as equals, so equal objects always get equal hashes; int
     * arithmetic wraps on overflow, which does not matter for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 and, for each field, multiplies by 59 and adds that field's hash, or 43 when
        // it is null: with the first two fields null the value runs 1, then 102, then 6061.
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $playPlanId = this.getPlayPlanId();
        result = result * PRIME + ($playPlanId == null ? 43 : $playPlanId.hashCode());
        final Object $programId = this.getProgramId();
        result = result * PRIME + ($programId == null ? 43 : $programId.hashCode());
        final Object $materialId = this.getMaterialId();
        result = result * PRIME + ($materialId == null ? 43 : $materialId.hashCode());
        final Object $downloadState = this.getDownloadState();
        result = result * PRIME + ($downloadState == null ? 43 : $downloadState.hashCode());
        final Object $downloadProcess = this.getDownloadProcess();
        result = result * PRIME + ($downloadProcess == null ? 43 : $downloadProcess.hashCode());
        final Object $matericalUrl = this.getMatericalUrl();
        result = result * PRIME + ($matericalUrl == null ? 43 : $matericalUrl.hashCode());
        final Object $downloadDateStr = this.getDownloadDateStr();
        result = result * PRIME + ($downloadDateStr == null ? 43 : $downloadDateStr.hashCode());
        return result;
    }

    /**
     * Nulls print as the word null, and the URL appears in full wherever this text is logged.
     */
    public String toString() {
        return "MaterialDownloadInfoDTO(deviceId=" + this.getDeviceId() + ", playPlanId=" + this.getPlayPlanId() + ", programId=" + this.getProgramId() + ", materialId=" + this.getMaterialId() + ", downloadState=" + this.getDownloadState() + ", downloadProcess=" + this.getDownloadProcess() + ", matericalUrl=" + this.getMatericalUrl() + ", downloadDateStr=" + this.getDownloadDateStr() + ")";
    }
}
