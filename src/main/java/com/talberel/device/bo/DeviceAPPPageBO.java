/*
 * Holds one device row for a paged listing as plain data. It carries a subset of the device detail
 * fields (identity, resolution, screen state, storage sizes) plus a device version type, a plan
 * count and a program number. Getters and setters only store and read values. equals, hashCode and
 * toString all cover the same ten fields in the same order, so any field added later has to go
 * into all three.
 */
package com.talberel.device.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("终端设备详细信息")
public class DeviceAPPPageBO {

	/*
	*设备id
	* 
	*/
	@ApiModelProperty(value = "设备编号", required = true, example = "1")
	private Long deviceId;

	/*
	*设备序列号
	* 
	*/
	@ApiModelProperty(value = "设备序列号", name = "deviceId", required = true, example = "C912DF123213")
	private String deviceNo;

	/*
	*设备名称
	* 
	*/
	@ApiModelProperty(value = "设备名称", name = "deviceName", required = true, example = "星光广告机")
	private String deviceName;

	/*
	*分辨率
	* 
	*/
	@ApiModelProperty(value = "分辨率", name = "resolutionRetio", required = true, example = "1920*1080")
	private String resolutionRetio;

	/*
	*屏幕状态
	* 
	*/
	@ApiModelProperty(value = "屏幕状态[0：离线，1：开屏，2：关屏]", name = "screenStatus", required = true, example = "1")
	private Integer screenStatus;

	/*
	*设备剩余内存大小
	* 
	*/
	@ApiModelProperty(value = "设备剩余内存大小", name = "remainRom", required = false, example = "1024MB")
	private String remainRom;

	/*
	*设备总内存大小
	* 
	*/
	@ApiModelProperty(value = "设备总内存大小", name = "totalRom", required = false, example = "2048MB")
	private String totalRom;
	
	/*
	*设备版本类型
	* 
	*/
	@ApiModelProperty(value = "设备版本类型,1:广告机老设备，指2.3版本或之前版本的设备,2:广告机新设备，指3.0版本或以后版本设备", required = true, example = "1")
	private String whichDevice;
		
	/**
	 * Plan count for the device. It is a Long wrapper, so it stays null when not filled in, and it
	 * takes part in equals and hashCode like every other field.
	 */
	@ApiModelProperty(value = "计划数量", required = true, example = "8")
	private Long planCount;
	
	/**
	 * Program number for the device, also a nullable Long that is compared and hashed with the
	 * other fields.
	 */
	@ApiModelProperty(value = "节目编号", required = true, example = "1000")
	private Long programId;

	public Long getDeviceId() {
		return this.deviceId;
	}
	public String getDeviceNo() {
		return this.deviceNo;
	}
	public String getDeviceName() {
		return this.deviceName;
	}
	public String getResolutionRetio() {
		return this.resolutionRetio;
	}
	public Integer getScreenStatus() {
		return this.screenStatus;
	}
	public String getRemainRom() {
		return this.remainRom;
	}
	public String getTotalRom() {
		return this.totalRom;
	}
	/**
	 * The version type is a String even though its documented values are "1" (devices at version
	 * 2.3 or earlier) and "2" (version 3.0 or later), so callers must compare it with "1" or "2"
	 * rather than with numbers.
	 */
	public String getWhichDevice() {
		return this.whichDevice;
	}
	public Long getPlanCount() {
		return this.planCount;
	}
	public Long getProgramId() {
		return this.programId;
	}
	/**
	 * Setters store their argument with no validation; null is allowed for every field.
	 */
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public void setResolutionRetio(String resolutionRetio) {
		this.resolutionRetio = resolutionRetio;
	}
	public void setScreenStatus(Integer screenStatus) {
		this.screenStatus = screenStatus;
	}
	public void setRemainRom(String remainRom) {
		this.remainRom = remainRom;
	}
	public void setTotalRom(String totalRom) {
		this.totalRom = totalRom;
	}
	public void setWhichDevice(String whichDevice) {
		this.whichDevice = whichDevice;
	}
	public void setPlanCount(Long planCount) {
		this.planCount = planCount;
	}
	public void setProgramId(Long programId) {
		this.programId = programId;
	}

	/**
	 * Two rows are equal only when all ten fields match, each compared null-safely: null equals
	 * only null, and otherwise the field's equals decides. The method stops at the first field
	 * that differs.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof DeviceAPPPageBO)) return false;
		DeviceAPPPageBO other = (DeviceAPPPageBO) o;
		// Asking the other object as well keeps equals symmetric if a subclass overrides canEqual
		// to accept only its own type.
		if (!other.canEqual((Object) this)) return false;
		Object this$deviceId = this.getDeviceId();
		Object other$deviceId = other.getDeviceId();
		if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
		Object this$deviceNo = this.getDeviceNo();
		Object other$deviceNo = other.getDeviceNo();
		if (this$deviceNo == null ? other$deviceNo != null : !this$deviceNo.equals(other$deviceNo)) return false;
		Object this$deviceName = this.getDeviceName();
		Object other$deviceName = other.getDeviceName();
		if (this$deviceName == null ? other$deviceName != null : !this$deviceName.equals(other$deviceName))
			return false;
		Object this$resolutionRetio = this.getResolutionRetio();
		Object other$resolutionRetio = other.getResolutionRetio();
		if (this$resolutionRetio == null ? other$resolutionRetio != null
				: !this$resolutionRetio.equals(other$resolutionRetio))
			return false;
		Object this$screenStatus = this.getScreenStatus();
		Object other$screenStatus = other.getScreenStatus();
		if (this$screenStatus == null ? other$screenStatus != null : !this$screenStatus.equals(other$screenStatus))
			return false;
		Object this$remainRom = this.getRemainRom();
		Object other$remainRom = other.getRemainRom();
		if (this$remainRom == null ? other$remainRom != null : !this$remainRom.equals(other$remainRom)) return false;
		Object this$totalRom = this.getTotalRom();
		Object other$totalRom = other.getTotalRom();
		if (this$totalRom == null ? other$totalRom != null : !this$totalRom.equals(other$totalRom)) return false;
		// whichDevice is compared as text, so "1" and " 1" count as different.
		Object this$whichDevice = this.getWhichDevice();
		Object other$whichDevice = other.getWhichDevice();
		if (this$whichDevice == null ? other$whichDevice != null : !this$whichDevice.equals(other$whichDevice))
			return false;
		Object this$planCount = this.getPlanCount();
		Object other$planCount = other.getPlanCount();
		if (this$planCount == null ? other$planCount != null : !this$planCount.equals(other$planCount)) return false;
		Object this$programId = this.getProgramId();
		Object other$programId = other.getProgramId();
		if (this$programId == null ? other$programId != null : !this$programId.equals(other$programId)) return false;
		return true;
	}
	/**
	 * Accepts this type and any subclass of it. Overriding it in a subclass narrows which objects
	 * equals treats as comparable.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof DeviceAPPPageBO;
	}

	/**
	 * Uses the same scheme as the detail object: result starts at 1, and each field adds result *
	 * 59 + (its hash, or 43 if null). With all ten fields null, the first two steps give 102 and
	 * then 6061. Overflow wraps silently.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $deviceId = this.getDeviceId();
		result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
		Object $deviceNo = this.getDeviceNo();
		result = result * PRIME + ($deviceNo == null ? 43 : $deviceNo.hashCode());
		Object $deviceName = this.getDeviceName();
		result = result * PRIME + ($deviceName == null ? 43 : $deviceName.hashCode());
		Object $resolutionRetio = this.getResolutionRetio();
		result = result * PRIME + ($resolutionRetio == null ? 43 : $resolutionRetio.hashCode());
		Object $screenStatus = this.getScreenStatus();
		result = result * PRIME + ($screenStatus == null ? 43 : $screenStatus.hashCode());
		Object $remainRom = this.getRemainRom();
		result = result * PRIME + ($remainRom == null ? 43 : $remainRom.hashCode());
		Object $totalRom = this.getTotalRom();
		result = result * PRIME + ($totalRom == null ? 43 : $totalRom.hashCode());
		Object $whichDevice = this.getWhichDevice();
		result = result * PRIME + ($whichDevice == null ? 43 : $whichDevice.hashCode());
		Object $planCount = this.getPlanCount();
		result = result * PRIME + ($planCount == null ? 43 : $planCount.hashCode());
		Object $programId = this.getProgramId();
		result = result * PRIME + ($programId == null ? 43 : $programId.hashCode());
		return result;
	}
	/**
	 * Lists the ten fields by name in declaration order, printing "null" for any unset field.
	 */
	@Override
	public String toString() {
		return "DeviceAPPPageBO(deviceId=" + this.getDeviceId() + ", deviceNo=" + this.getDeviceNo()
				+ ", deviceName=" + this.getDeviceName() + ", resolutionRetio=" + this.getResolutionRetio()
				+ ", screenStatus=" + this.getScreenStatus() + ", remainRom=" + this.getRemainRom() + ", totalRom="
				+ this.getTotalRom() + ", whichDevice=" + this.getWhichDevice() + ", planCount=" + this.getPlanCount()
				+ ", programId=" + this.getProgramId() + ")";
	}
}
