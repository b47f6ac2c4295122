/*
 * Holds the query for one page of a single device's materials: paging settings inherited from
 * PageQueryDTO plus a required device number and optional type and download-state filters. Unlike
 * the other DTOs here, its setters return void, so values cannot be chained. equals and hashCode
 * cover only the three fields declared here, so two queries that differ only in inherited paging
 * values compare equal and hash alike.
 */
package com.talberel.device.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@ApiModel("终端设备素材列表DTO")
public class DeviceMaterialPageDTO extends PageQueryDTO {

    @ApiModelProperty(value = "设备编号", required = true, example = "1000")
    @NotNull(message = "设备编号不能为空")
    private Integer deviceId;
    /**
     * The documented codes are 1, 2, 3 and 6; nothing here rejects any other value.
     */
    @ApiModelProperty(value = "素材类型[1:视频,2:音频,3:图片,6:文档]", example = "1")
    private Integer materialType;
    /**
     * hidden = true leaves this out of the generated API docs, though setDownloadState can still
     * set it.
     */
    @ApiModelProperty(value = "下载状态[0：未下载，1：下载中，2：下载成功，3：下载失败，4：设备离线，5：已删除]", hidden = true, example = "1")
    private Integer downloadState;


    public Integer getDeviceId() {
        return deviceId;
    }

    public Integer getMaterialType() {
        return materialType;
    }

    public Integer getDownloadState() {
        return downloadState;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setMaterialType(Integer materialType) {
        this.materialType = materialType;
    }

    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceMaterialPageDTO)) return false;
        final DeviceMaterialPageDTO other = (DeviceMaterialPageDTO) o;
        // Defers to the other object's canEqual so a subclass that narrows it makes equality fail
        // in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$materialType = this.getMaterialType();
        final Object other$materialType = other.getMaterialType();
        if (this$materialType == null ? other$materialType != null : !this$materialType.equals(other$materialType))
            return false;
        final Object this$downloadState = this.getDownloadState();
        final Object other$downloadState = other.getDownloadState();
        if (this$downloadState == null ? other$downloadState != null : !this$downloadState.equals(other$downloadState))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DeviceMaterialPageDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        // Integer hashes to its own value, so deviceId 1000 with both filters null gives 1059,
        // then 62524, then 3688959.
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $materialType = this.getMaterialType();
        result = result * PRIME + ($materialType == null ? 43 : $materialType.hashCode());
        final Object $downloadState = this.getDownloadState();
        result = result * PRIME + ($downloadState == null ? 43 : $downloadState.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Inherited paging values are not printed, only the three fields declared here.
        return "DeviceMaterialPageDTO(deviceId=" + this.getDeviceId() + ", materialType=" + this.getMaterialType() + ", downloadState=" + this.getDownloadState() + ")";
    }

}
