/*
 * Reports one device's upgrade state as a device id, a status code and an upgrade type, both codes
 * kept as text, and a progress value. Progress is a primitive double, so it defaults to 0.0 and
 * can never be null; equals compares it with Double.compare and hashCode folds its bit pattern,
 * keeping the two consistent.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("设备升级状态信息")
public class UpgradeProgressDTO {


    @ApiModelProperty(value = "设备id,也是序列号", name = "deviceId", required = true, example = "C912DF123213")
    private String deviceId;

    /**
     * The status codes listed in the annotation are not checked; any String, including null, is
     * accepted.
     */
    @ApiModelProperty(value = "升级状态,1:升级包下载中,2:升级中,3:升级成功,4:升级失败,5:取消升级,6:版本一致,无须升级,7:离线终端无法升级 ", name = "status", required = true, example = "1")
    private String status;

    /**
     * As a primitive it reads 0.0 when never set, so "not reported" cannot be told apart from no
     * progress; the example value 0.25 is a fraction.
     */
    @ApiModelProperty(value = "升级进度", name = "progress", required = false, example = "0.25")
    private double progress;

    /**
     * Kept as text like status; the listed codes are not enforced here.
     */
    @ApiModelProperty(value = "升级类型,1:app升级，2:操作系统升级", name = "upgradeType", required = true, example = "1")
    private String upgradeType;

    public String getDeviceId() {
        return deviceId;
    }

    public String getStatus() {
        return status;
    }

    public double getProgress() {
        return progress;
    }

    public String getUpgradeType() {
        return upgradeType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpgradeProgressDTO)) return false;
        final UpgradeProgressDTO other = (UpgradeProgressDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        // Double.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which
        // matches the bit-based hash below so equal objects hash equally.
        if (Double.compare(this.getProgress(), other.getProgress()) != 0) return false;
        final Object this$upgradeType = this.getUpgradeType();
        final Object other$upgradeType = other.getUpgradeType();
        if (this$upgradeType == null ? other$upgradeType != null : !this$upgradeType.equals(other$upgradeType))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof UpgradeProgressDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        // Folds the 64-bit pattern into 32 bits by XORing the high half with the low half; for
        // 0.25 the low half is zero, so the result is just the high half, and 0.0 contributes 0.
        final long $progress = Double.doubleToLongBits(this.getProgress());
        result = result * PRIME + (int) ($progress >>> 32 ^ $progress);
        final Object $upgradeType = this.getUpgradeType();
        result = result * PRIME + ($upgradeType == null ? 43 : $upgradeType.hashCode());
        return result;
    }

    /**
     * Progress prints through Double's own formatting, for example 0.25 or 0.0.
     */
    public String toString() {
        return "UpgradeProgressDTO(deviceId=" + this.getDeviceId() + ", status=" + this.getStatus() + ", progress=" + this.getProgress() + ", upgradeType=" + this.getUpgradeType() + ")";
    }
}
