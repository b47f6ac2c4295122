/*
 * Carries a set of values a device reports about itself (screen orientation, volume, on/off
 * support, storage figures, a restart time and a weekly schedule) as a plain mutable bean. Its
 * Swagger annotations describe each field for API documentation. Every field is optional and
 * nullable, and no setter validates or converts what it is given. equals, hashCode and toString
 * each read all ten fields through the getters, so a new field must be added to all three
 * together, or reports that compare equal could hash or print differently.
 */
package com.talberel.device.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("设备上报部分信息")
public class DeviceReportInfoDTO {

    @ApiModelProperty(value = "设备序列号", name = "deviceId", required = false)
    private String deviceId;                    //设备序列号

    @ApiModelProperty(value = "关键字", name = "deviceLogInfo", required = false)
    private String keyWord;                     //关键字

    /**
     * Held as free text; the annotation lists landscape and portrait as the expected values, but
     * any string, including null, is stored as given.
     */
    @ApiModelProperty(value = "终端横竖屏-landscape:横屏,portrait:竖屏", name = "deviceRoraitionStatus", required = false)
    private String deviceRoraitionStatus;       //终端横竖屏

    /**
     * Integer rather than int, so an absent volume stays null instead of becoming 0; the 0 to 15
     * range in the annotation is not enforced, so 99 or -1 are kept unchanged.
     */
    @ApiModelProperty(value = "当前音量值，范围：0-15", name = "appVolume", required = false, example = "1")
    private Integer appVolume;                  //当前音量值

    /**
     * Expected to be "1" or "0" per the annotation, but kept as a String, so equals compares exact
     * text and " 1" does not match "1".
     */
    @ApiModelProperty(value = "开关机上报-1：支持，0：不支持", name = "supportOnoff", required = false)
    private String supportOnoff;                //开关机上报

    /**
     * Both storage figures are stored as text with no unit or number parsing here, so equality is
     * by exact string, not by quantity.
     */
    @ApiModelProperty(value = "磁盘剩余量", name = "romRemain", required = false)
    private String romRemain;               //磁盘剩余量

    @ApiModelProperty(value = "磁盘总量", name = "romTotal", required = false)
    private String romTotal;                   //磁盘总量

    @ApiModelProperty(value = "重启时间", name = "time", required = false)
    private String time;      //重启时间

    @ApiModelProperty(value = "每周计划天数", name = "week", required = false)
    private String week;               //每周计划天数

    @ApiModelProperty(value = "设备名称", name = "appName", required = false)
    private String appName;              //设备名称

    public String getDeviceId() {
        return deviceId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getDeviceRoraitionStatus() {
        return deviceRoraitionStatus;
    }

    public Integer getAppVolume() {
        return appVolume;
    }

    public String getSupportOnoff() {
        return supportOnoff;
    }

    public String getRomRemain() {
        return romRemain;
    }

    public String getRomTotal() {
        return romTotal;
    }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public String getAppName() {
        return appName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setDeviceRoraitionStatus(String deviceRoraitionStatus) {
        this.deviceRoraitionStatus = deviceRoraitionStatus;
    }

    public void setAppVolume(Integer appVolume) {
        this.appVolume = appVolume;
    }

    public void setSupportOnoff(String supportOnoff) {
        this.supportOnoff = supportOnoff;
    }

    public void setRomRemain(String romRemain) {
        this.romRemain = romRemain;
    }

    public void setRomTotal(String romTotal) {
        this.romTotal = romTotal;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch; two
     * nulls count as equal, and a null on one side only is a mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceReportInfoDTO)) return false;
        final DeviceReportInfoDTO other = (DeviceReportInfoDTO) o;
        // Asks the other object whether it accepts this one, so equality stays symmetric if a
        // subclass overrides canEqual to reject plain instances; the instanceof test alone would
        // let the base say yes while the subclass says no.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$keyWord = this.getKeyWord();
        final Object other$keyWord = other.getKeyWord();
        if (this$keyWord == null ? other$keyWord != null : !this$keyWord.equals(other$keyWord)) return false;
        final Object this$deviceRoraitionStatus = this.getDeviceRoraitionStatus();
        final Object other$deviceRoraitionStatus = other.getDeviceRoraitionStatus();
        if (this$deviceRoraitionStatus == null ? other$deviceRoraitionStatus != null : !this$deviceRoraitionStatus.equals(other$deviceRoraitionStatus))
            return false;
        // appVolume is compared by value through Integer.equals rather than by reference, so two
        // separately boxed volumes of the same number match.
        final Object this$appVolume = this.getAppVolume();
        final Object other$appVolume = other.getAppVolume();
        if (this$appVolume == null ? other$appVolume != null : !this$appVolume.equals(other$appVolume)) return false;
        final Object this$supportOnoff = this.getSupportOnoff();
        final Object other$supportOnoff = other.getSupportOnoff();
        if (this$supportOnoff == null ? other$supportOnoff != null : !this$supportOnoff.equals(other$supportOnoff))
            return false;
        final Object this$romRemain = this.getRomRemain();
        final Object other$romRemain = other.getRomRemain();
        if (this$romRemain == null ? other$romRemain != null : !this$romRemain.equals(other$romRemain)) return false;
        final Object this$romTotal = this.getRomTotal();
        final Object other$romTotal = other.getRomTotal();
        if (this$romTotal == null ? other$romTotal != null : !this$romTotal.equals(other$romTotal)) return false;
        final Object this$time = this.getTime();
        final Object other$time = other.getTime();
        if (this$time == null ? other$time != null : !this$time.equals(other$time)) return false;
        final Object this$week = this.getWeek();
        final Object other$week = other.getWeek();
        if (this$week == null ? other$week != null : !this$week.equals(other$week)) return false;
        final Object this$appName = this.getAppName();
        final Object other$appName = other.getAppName();
        if (this$appName == null ? other$appName != null : !this$appName.equals(other$appName)) return false;
        return true;
    }

    /**
     * Returns true for this type and any subclass; because equals calls it on the other object, a
     * subclass that overrides it to demand its own type makes comparisons against plain instances
     * fail from both sides.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DeviceReportInfoDTO;
    }

    /**
     * Folds each field into a running total: start at 1, multiply by 59, then add the field's
     * hash, or 43 for null. With every field null, the first step gives 1*59+43 = 102 and the
     * second gives 102*59+43 = 6061. Overflow wraps as int arithmetic does. The result stays
     * consistent with equals because both read the same ten fields.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $keyWord = this.getKeyWord();
        result = result * PRIME + ($keyWord == null ? 43 : $keyWord.hashCode());
        final Object $deviceRoraitionStatus = this.getDeviceRoraitionStatus();
        result = result * PRIME + ($deviceRoraitionStatus == null ? 43 : $deviceRoraitionStatus.hashCode());
        final Object $appVolume = this.getAppVolume();
        result = result * PRIME + ($appVolume == null ? 43 : $appVolume.hashCode());
        final Object $supportOnoff = this.getSupportOnoff();
        result = result * PRIME + ($supportOnoff == null ? 43 : $supportOnoff.hashCode());
        final Object $romRemain = this.getRomRemain();
        result = result * PRIME + ($romRemain == null ? 43 : $romRemain.hashCode());
        final Object $romTotal = this.getRomTotal();
        result = result * PRIME + ($romTotal == null ? 43 : $romTotal.hashCode());
        final Object $time = this.getTime();
        result = result * PRIME + ($time == null ? 43 : $time.hashCode());
        final Object $week = this.getWeek();
        result = result * PRIME + ($week == null ? 43 : $week.hashCode());
        final Object $appName = this.getAppName();
        result = result * PRIME + ($appName == null ? 43 : $appName.hashCode());
        return result;
    }

    /**
     * Builds the text from every field through the getters, so nulls print as "null"; the full
     * report appears in any log line that prints the object.
     */
    public String toString() {
        return "DeviceReportInfoDTO(deviceId=" + this.getDeviceId() + ", keyWord=" + this.getKeyWord() + ", deviceRoraitionStatus=" + this.getDeviceRoraitionStatus() + ", appVolume=" + this.getAppVolume() + ", supportOnoff=" + this.getSupportOnoff() + ", romRemain=" + this.getRomRemain() + ", romTotal=" + this.getRomTotal() + ", time=" + this.getTime() + ", week=" + this.getWeek() + ", appName=" + this.getAppName() + ")";
    }
}
