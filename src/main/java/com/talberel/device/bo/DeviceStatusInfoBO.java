/*
 * Carries one device's online/offline status record as a mutable bean: the device's numeric id and
 * serial, the adapter it is attached to, a status code with its reason, the report time, a
 * resolution string and a device version type. Fields are set one at a time through void setters
 * and read back through getters, with no checks or defaults beyond Java's own, so the three long
 * ids read 0 and every other field reads null until set. equals, hashCode and toString all walk
 * the same twelve fields in the same order, so two records match in hash-based collections only
 * when every field matches. The Swagger annotations describe the model and its examples for API
 * documentation and are not checked at run time.
 */
package com.talberel.device.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * @Description 设备在离线信息
 */
@ApiModel("设备在离线信息")
public class DeviceStatusInfoBO {
    /**
     * 内联ID
     **/
    @ApiModelProperty(value = "内联ID", example = "15791")
    private long gsStatusId;
    /**
     * 设备ID
     */
    @ApiModelProperty(value = "设备ID", example = "1")
    private long id;
    /**
     * 设备序列号
     */
    @ApiModelProperty(value = "设备序列号", example = "5E03B77FAJ10E14")
    private String deviceId;
    /**
     * 设备名称
     */
    @ApiModelProperty(value = "设备名称", example = "广告机")
    private String deviceName;
    /**
     * 适配器ID
     */
    @ApiModelProperty(value = "适配器ID", example = "15791")
    private long adapterId;

    /**
     * Adapter code and name sit beside adapterId with no link kept between them, so setting one
     * does not update the others and callers must fill all three consistently.
     */
    @ApiModelProperty(value = "适配器编码", example = "4658a91612cb")
    private String adapterCode;

    @ApiModelProperty(value = "适配器名称", example = "适配器")
    private String adapterName;

    /**
     * Status is a boxed Integer, so an unset status is null rather than 0; compare it with equals
     * or unbox it only after a null check, since unboxing null throws NullPointerException.
     */
    @ApiModelProperty(value = "设备状态", example = "1")
    private Integer status;
    /**
     * 上报时间
     */
    @ApiModelProperty(value = "上报时间", example = "2021-01-09 23:59:49")
    private Date reportTime;
    /**
     * 状态原因
     */
    @ApiModelProperty(value = "状态原因", example = "1")
    private Integer statusReason;


    /**
     * Resolution is held as free text such as the example 1920*1080; no width or height is parsed
     * out of it here.
     */
    @ApiModelProperty(value = "分辨率", example = "1920*1080")
    private String resolutionRetio;
    /**
     * 设备类型
     */
    @ApiModelProperty(value = "设备版本类型,1:广告机老设备，指2.3版本或之前版本的设备,2:广告机新设备，指3.0版本或以后版本设备", example = "1")
    private String whichDevice;

    /**
     * Primitive long getters such as this one return 0 for an id that was never set, so in this
     * class 0 cannot be told apart from an unset value.
     */
    public long getGsStatusId() {
        return gsStatusId;
    }

    public long getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getAdapterId() {
        return adapterId;
    }

    public String getAdapterCode() {
        return adapterCode;
    }

    public String getAdapterName() {
        return adapterName;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this record
     * and its hash code; copy it first if it must be altered.
     */
    public Date getReportTime() {
        return reportTime;
    }

    public Integer getStatusReason() {
        return statusReason;
    }

    public String getResolutionRetio() {
        return resolutionRetio;
    }

    /**
     * Version type is a String even though its documented values are 1 and 2, so comparisons must
     * use the string forms "1" and "2", not integers.
     */
    public String getWhichDevice() {
        return whichDevice;
    }

    public void setGsStatusId(long gsStatusId) {
        this.gsStatusId = gsStatusId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setAdapterId(long adapterId) {
        this.adapterId = adapterId;
    }

    public void setAdapterCode(String adapterCode) {
        this.adapterCode = adapterCode;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }

    public void setStatusReason(Integer statusReason) {
        this.statusReason = statusReason;
    }

    public void setResolutionRetio(String resolutionRetio) {
        this.resolutionRetio = resolutionRetio;
    }

    public void setWhichDevice(String whichDevice) {
        this.whichDevice = whichDevice;
    }

    /**
     * Checks identity, then type, then each field in declaration order, returning false at the
     * first mismatch; long fields use !=, object fields are null-safe so two nulls match, and
     * reportTime matches when both Dates hold the same millisecond instant.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceStatusInfoBO)) return false;
        final DeviceStatusInfoBO other = (DeviceStatusInfoBO) o;
        // The other object is asked whether it accepts this class, so a subclass that narrows
        // canEqual keeps equality symmetric with this base class.
        if (!other.canEqual((Object) this)) return false;
        if (this.getGsStatusId() != other.getGsStatusId()) return false;
        if (this.getId() != other.getId()) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$deviceName = this.getDeviceName();
        final Object other$deviceName = other.getDeviceName();
        if (this$deviceName == null ? other$deviceName != null : !this$deviceName.equals(other$deviceName))
            return false;
        if (this.getAdapterId() != other.getAdapterId()) return false;
        final Object this$adapterCode = this.getAdapterCode();
        final Object other$adapterCode = other.getAdapterCode();
        if (this$adapterCode == null ? other$adapterCode != null : !this$adapterCode.equals(other$adapterCode))
            return false;
        final Object this$adapterName = this.getAdapterName();
        final Object other$adapterName = other.getAdapterName();
        if (this$adapterName == null ? other$adapterName != null : !this$adapterName.equals(other$adapterName))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$reportTime = this.getReportTime();
        final Object other$reportTime = other.getReportTime();
        if (this$reportTime == null ? other$reportTime != null : !this$reportTime.equals(other$reportTime))
            return false;
        final Object this$statusReason = this.getStatusReason();
        final Object other$statusReason = other.getStatusReason();
        if (this$statusReason == null ? other$statusReason != null : !this$statusReason.equals(other$statusReason))
            return false;
        final Object this$resolutionRetio = this.getResolutionRetio();
        final Object other$resolutionRetio = other.getResolutionRetio();
        if (this$resolutionRetio == null ? other$resolutionRetio != null : !this$resolutionRetio.equals(other$resolutionRetio))
            return false;
        final Object this$whichDevice = this.getWhichDevice();
        final Object other$whichDevice = other.getWhichDevice();
        if (this$whichDevice == null ? other$whichDevice != null : !this$whichDevice.equals(other$whichDevice))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields to equality should override this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DeviceStatusInfoBO;
    }

    /**
     * Builds a polynomial with multiplier 59 over the same fields equals reads, so equal records
     * always hash alike; a record must not be mutated while it is a HashMap key or HashSet member,
     * or it will no longer be found.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $gsStatusId = this.getGsStatusId();
        // Folds the long into an int by XORing its high and low 32 bits; for gsStatusId 15791 the
        // high half is 0, giving 15791, so result becomes 1*59+15791 = 15850, and id 1 then gives
        // 15850*59+1 = 935151.
        result = result * PRIME + (int) ($gsStatusId >>> 32 ^ $gsStatusId);
        final long $id = this.getId();
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        final Object $deviceId = this.getDeviceId();
        // A null field adds the fixed value 43 instead of calling hashCode on null, which would
        // throw.
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $deviceName = this.getDeviceName();
        result = result * PRIME + ($deviceName == null ? 43 : $deviceName.hashCode());
        final long $adapterId = this.getAdapterId();
        result = result * PRIME + (int) ($adapterId >>> 32 ^ $adapterId);
        final Object $adapterCode = this.getAdapterCode();
        result = result * PRIME + ($adapterCode == null ? 43 : $adapterCode.hashCode());
        final Object $adapterName = this.getAdapterName();
        result = result * PRIME + ($adapterName == null ? 43 : $adapterName.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $reportTime = this.getReportTime();
        result = result * PRIME + ($reportTime == null ? 43 : $reportTime.hashCode());
        final Object $statusReason = this.getStatusReason();
        result = result * PRIME + ($statusReason == null ? 43 : $statusReason.hashCode());
        final Object $resolutionRetio = this.getResolutionRetio();
        result = result * PRIME + ($resolutionRetio == null ? 43 : $resolutionRetio.hashCode());
        final Object $whichDevice = this.getWhichDevice();
        result = result * PRIME + ($whichDevice == null ? 43 : $whichDevice.hashCode());
        return result;
    }

    /**
     * Prints every field by name; reportTime appears in Date's default toString form rather than
     * the format shown in the Swagger example, and null fields print as null.
     */
    public String toString() {
        return "DeviceStatusInfoBO(gsStatusId=" + this.getGsStatusId() + ", id=" + this.getId() + ", deviceId=" + this.getDeviceId() + ", deviceName=" + this.getDeviceName() + ", adapterId=" +
                this.getAdapterId() + ", adapterCode=" +
                this.getAdapterCode() + ", adapterName=" +
                this.getAdapterName() + ", status=" + this.getStatus() + ", reportTime=" +
                this.getReportTime() + ", statusReason=" + this.getStatusReason() + ", resolutionRetio=" + this.getResolutionRetio() + ", whichDevice=" + this.getWhichDevice() + ")";
    }
}
