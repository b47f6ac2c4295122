/*
 * Holds the detail view of one display terminal as plain data: its identity, screen state,
 * organization and group, system and app versions, MAC address, storage sizes, volume, a free-form
 * extra-info string and a list of related play info. Swagger annotations describe every field for
 * the generated API docs, and no method does more than store or read a value. Getters and setters
 * do no checking and no copying. equals, hashCode and toString all read the same seventeen fields
 * through the getters in the same order, so any field added later has to go into all three.
 */
package com.talberel.device.bo;

import com.talberel.play.bo.AppPlayInfoBO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/*
*
*终端设备信息
*
*/

@ApiModel("终端设备详细信息")
public class DeviceAPPDetailBO {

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
	@ApiModelProperty(value = "设备序列号", required = true, example = "C912DF123213")
	private String deviceNo;
	
	/*
	*设备名称
	* 
	*/
	@ApiModelProperty(value = "设备名称", required = true, example = "星光广告机")
	private String deviceName;
	
	/*
	*分辨率
	* 
	*/
	@ApiModelProperty(value = "分辨率", example = "1920*1080")
	private String resolutionRetio;
	
	/*
	*屏幕状态
	* 
	*/
	@ApiModelProperty(value = "屏幕状态[0：离线，1：开屏，2：关屏]", example = "1")
	private Integer screenStatus;
	
	
	/*
	*所属组织编号
	* 
	*/
	@ApiModelProperty(value = "所属组织编号", example = "1000")
	private String deptCode;
	
	/*
	*所属组织名称
	* 
	*/
	@ApiModelProperty(value = "所属组织名称", example = "1000")
	private String deptName;
	
	
	
	/*
	*所属分组编号
	* 
	*/
	@ApiModelProperty(value = "所属分组编号", example = "2000")
	private String groupCode;
	
	/*
	*所属分组名称
	* 
	*/
	@ApiModelProperty(value = "所属分组名称", example = "2000")
	private String groupName;
	
	
	/*
	*系统版本号
	* 
	*/
	@ApiModelProperty(value = "系统版本号", example = "V3.000.0000000.0.R.200924")
	private String systemVersion;
	
	/*
	*APP版本号
	* 
	*/
	@ApiModelProperty(value = "APP版本号", example = "V3.000.0000000.0.R.200924")
	private String appVersion;
	
	/*
	*mac地址
	* 
	*/
	@ApiModelProperty(value = "MAC地址", example = "ea:16:7b:95:1c:92")
	private String macAddress;
	
	
	/*
	*设备剩余内存大小
	* 
	*/
	@ApiModelProperty(value = "设备剩余内存大小", example = "1024MB")
	private String remainRom;
	
	
	/*
	*设备总内存大小
	* 
	*/
	@ApiModelProperty(value = "设备总内存大小", example = "2048MB")
	private String totalRom;
	
	
	
	/*
	*扩展信息
	* 
	*/
	@ApiModelProperty(value = "扩展信息",name = "extraInfo", required = false, example = "\"deviceSchedulerRebootTime\": \"1:00\",\"downLoadSpeed\": \"\",\"onOffDevicestrategy\":{"
			+ "\"custom\":[{\"turnOnTime\": \"2020-12-25 16:35:00\",\"turnOffTime\": \"202010-25 14:35:00\"}],"
			+ "\"customStatus\":true,\"week\":[{\"day\":\"2\",\"turnOnOffTime\":\"14:35:00-16:35:00\" }, "
			+ "{\"day\":\"5\",\"turnOnOffTime\":\"14:35:00-16:35:00\"}],\"weekStatus\":true},"
			+ "\"onOffScreenstrategy\":{\"custom\":[{\"closeScreenTime\":\"2020-12-25 16:35:00\",\"openScreenTime\":\"2020-10-25 14:35:00\"}],"
			+ "\"customStatus\":true, \"week\":[{\"day\":\"2\",\"openCloseScreenTime\":\"14:35:00-16:35:00\"},{\"day\":\"5\",\"openCloseScreenTime\": \"14:35:00-16:35:00\"}],\"weekStatus\": true },"
			+ "\"romInfo\": {\"romRemain\": \"2692MB\", \"romTotal\": \"4096MB\" }," + "\"volumeInfo\": [{\"volume\": \"11\" }]}" 
			)
	private String extraInfo;
	
	/*
	*音量值
	* 
	*/
	@ApiModelProperty(value = "当前音量值", name = "appVolume", required = false, example = "3")
	private Integer appVolume;
	
	
	/*
	*关联节目信息
	* 
	*/
	@ApiModelProperty(value = "关联节目信息", name = "relatedPlayInfoList", required = false, example = "")
	private List<AppPlayInfoBO> relatedPlayInfoList;
	/**
	 * Getters return the stored value as it is; there are no defaults, so any field never set
	 * comes back as null.
	 */
	public Long getDeviceId() {
		return this.deviceId;
	}
	public String getDeviceNo() {
		return this.deviceNo;
	}
	public String getDeviceName() {
		return this.deviceName;
	}
	/**
	 * Kept as text in the form shown by the annotation example ("1920*1080"); nothing here splits
	 * it into width and height.
	 */
	public String getResolutionRetio() {
		return this.resolutionRetio;
	}
	/**
	 * The annotation documents 0 as offline, 1 as screen on and 2 as screen off, but nothing in
	 * this class limits the value to that range.
	 */
	public Integer getScreenStatus() {
		return this.screenStatus;
	}
	public String getDeptCode() {
		return this.deptCode;
	}
	public String getDeptName() {
		return this.deptName;
	}
	public String getGroupCode() {
		return this.groupCode;
	}
	public String getGroupName() {
		return this.groupName;
	}
	public String getSystemVersion() {
		return this.systemVersion;
	}
	public String getAppVersion() {
		return this.appVersion;
	}
	public String getMacAddress() {
		return this.macAddress;
	}
	/**
	 * Both sizes are strings carrying a unit suffix, such as "1024MB" and "2048MB", so a caller
	 * must parse them before doing arithmetic or numeric comparison.
	 */
	public String getRemainRom() {
		return this.remainRom;
	}
	public String getTotalRom() {
		return this.totalRom;
	}
	/**
	 * Holds the raw JSON text from the annotation example as a single string; equals compares it
	 * character by character, so two JSON documents that differ only in key order or spacing count
	 * as different.
	 */
	public String getExtraInfo() {
		return this.extraInfo;
	}
	public Integer getAppVolume() {
		return this.appVolume;
	}
	
	/**
	 * Returns the field's own list reference without copying it, so a caller who adds or removes
	 * items changes this object, including its equals and hashCode results.
	 */
	public List<AppPlayInfoBO> getRelatedPlayInfoList() {
		return this.relatedPlayInfoList;
	}
	/**
	 * Setters store the argument unchecked; null is accepted and simply clears the field.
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
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
	public void setRemainRom(String remainRom) {
		this.remainRom = remainRom;
	}
	public void setTotalRom(String totalRom) {
		this.totalRom = totalRom;
	}
	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}
	public void setAppVolume(Integer appVolume) {
		this.appVolume = appVolume;
	}
	/**
	 * Keeps the caller's list reference itself, so later changes to that list show through this
	 * object.
	 */
	public void setRelatedPlayInfoList(List<AppPlayInfoBO> relatedPlayInfoList) {
		this.relatedPlayInfoList = relatedPlayInfoList;
	}
	
	/**
	 * Two instances are equal only if all seventeen fields match. The method returns false at the
	 * first mismatch, in declaration order.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof DeviceAPPDetailBO)) return false;
		DeviceAPPDetailBO other = (DeviceAPPDetailBO) o;
		// The check runs on the other object as well, so a subclass that overrides canEqual to
		// accept only its own type will refuse equality with a plain instance from either side,
		// which keeps equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		Object this$deviceId = this.getDeviceId();
		Object other$deviceId = other.getDeviceId();
		// Null-safe comparison used for every field: null matches only null, and otherwise the
		// field's own equals decides. For example, deviceId 1L against 1L is equal, but 1L against
		// null is not.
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
		Object this$deptCode = this.getDeptCode();
		Object other$deptCode = other.getDeptCode();
		if (this$deptCode == null ? other$deptCode != null : !this$deptCode.equals(other$deptCode)) return false;
		Object this$deptName = this.getDeptName();
		Object other$deptName = other.getDeptName();
		if (this$deptName == null ? other$deptName != null : !this$deptName.equals(other$deptName)) return false;
		Object this$groupCode = this.getGroupCode();
		Object other$groupCode = other.getGroupCode();
		if (this$groupCode == null ? other$groupCode != null : !this$groupCode.equals(other$groupCode)) return false;
		Object this$groupName = this.getGroupName();
		Object other$groupName = other.getGroupName();
		if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) return false;
		Object this$systemVersion = this.getSystemVersion();
		Object other$systemVersion = other.getSystemVersion();
		if (this$systemVersion == null ? other$systemVersion != null : !this$systemVersion.equals(other$systemVersion))
			return false;
		Object this$appVersion = this.getAppVersion();
		Object other$appVersion = other.getAppVersion();
		if (this$appVersion == null ? other$appVersion != null : !this$appVersion.equals(other$appVersion))
			return false;
		Object this$macAddress = this.getMacAddress();
		Object other$macAddress = other.getMacAddress();
		if (this$macAddress == null ? other$macAddress != null : !this$macAddress.equals(other$macAddress))
			return false;
		Object this$remainRom = this.getRemainRom();
		Object other$remainRom = other.getRemainRom();
		if (this$remainRom == null ? other$remainRom != null : !this$remainRom.equals(other$remainRom)) return false;
		Object this$totalRom = this.getTotalRom();
		Object other$totalRom = other.getTotalRom();
		if (this$totalRom == null ? other$totalRom != null : !this$totalRom.equals(other$totalRom)) return false;
		Object this$extraInfo = this.getExtraInfo();
		Object other$extraInfo = other.getExtraInfo();
		if (this$extraInfo == null ? other$extraInfo != null : !this$extraInfo.equals(other$extraInfo)) return false;
		Object this$appVolume = this.getAppVolume();
		Object other$appVolume = other.getAppVolume();
		if (this$appVolume == null ? other$appVolume != null : !this$appVolume.equals(other$appVolume)) return false;
		Object this$relatedPlayInfoList = this.getRelatedPlayInfoList();
		Object other$relatedPlayInfoList = other.getRelatedPlayInfoList();
		// List equality compares the elements one by one in order using their own equals, so the
		// same play entries in a different order make the objects unequal.
		if (this$relatedPlayInfoList == null ? other$relatedPlayInfoList != null
				: !this$relatedPlayInfoList.equals(other$relatedPlayInfoList))
			return false;
		return true;
	}
	/**
	 * Returns true for this type and any subclass of it. equals calls it on the other object so
	 * that subclasses can narrow equality.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof DeviceAPPDetailBO;
	}

	/**
	 * Folds the same seventeen fields used by equals, in the same order, so equal objects always
	 * get equal hashes. Each step is result = result * 59 + (field hash, or 43 when the field is
	 * null). With every field null, the first step gives 1 * 59 + 43 = 102 and the second gives
	 * 102 * 59 + 43 = 6061. The int wraps around silently on overflow.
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
		Object $deptCode = this.getDeptCode();
		result = result * PRIME + ($deptCode == null ? 43 : $deptCode.hashCode());
		Object $deptName = this.getDeptName();
		result = result * PRIME + ($deptName == null ? 43 : $deptName.hashCode());
		Object $groupCode = this.getGroupCode();
		result = result * PRIME + ($groupCode == null ? 43 : $groupCode.hashCode());
		Object $groupName = this.getGroupName();
		result = result * PRIME + ($groupName == null ? 43 : $groupName.hashCode());
		Object $systemVersion = this.getSystemVersion();
		result = result * PRIME + ($systemVersion == null ? 43 : $systemVersion.hashCode());
		Object $appVersion = this.getAppVersion();
		result = result * PRIME + ($appVersion == null ? 43 : $appVersion.hashCode());
		Object $macAddress = this.getMacAddress();
		result = result * PRIME + ($macAddress == null ? 43 : $macAddress.hashCode());
		Object $remainRom = this.getRemainRom();
		result = result * PRIME + ($remainRom == null ? 43 : $remainRom.hashCode());
		Object $totalRom = this.getTotalRom();
		result = result * PRIME + ($totalRom == null ? 43 : $totalRom.hashCode());
		Object $extraInfo = this.getExtraInfo();
		result = result * PRIME + ($extraInfo == null ? 43 : $extraInfo.hashCode());
		Object $appVolume = this.getAppVolume();
		result = result * PRIME + ($appVolume == null ? 43 : $appVolume.hashCode());
		Object $relatedPlayInfoList = this.getRelatedPlayInfoList();
		// The list's hash is built from its elements in order, so changing the list while this
		// object sits in a hash-based collection leaves it stored under a stale hash.
		result = result * PRIME + ($relatedPlayInfoList == null ? 43 : $relatedPlayInfoList.hashCode());
		return result;
	}
	/**
	 * Prints every field by name, with null printed as "null". The whole extraInfo JSON and the
	 * list's own toString are included, so the output can be long.
	 */
	@Override
	public String toString() {
		return "DeviceAPPDetailBO(deviceId=" + this.getDeviceId() + ", deviceNo=" + this.getDeviceNo()
				+ ", deviceName=" + this.getDeviceName() + ", resolutionRetio=" + this.getResolutionRetio()
				+ ", screenStatus=" + this.getScreenStatus() + ", deptCode=" + this.getDeptCode() + ", deptName="
				+ this.getDeptName() + ", groupCode=" + this.getGroupCode() + ", groupName=" + this.getGroupName()
				+ ", systemVersion=" + this.getSystemVersion() + ", appVersion=" + this.getAppVersion() + ", macAddress="
				+ this.getMacAddress() + ", remainRom=" + this.getRemainRom() + ", totalRom=" + this.getTotalRom()
				+ ", extraInfo=" + this.getExtraInfo() + ", appVolume=" + this.getAppVolume()
				+ ", relatedPlayInfoList=" + this.getRelatedPlayInfoList() + ")";
	}
}
