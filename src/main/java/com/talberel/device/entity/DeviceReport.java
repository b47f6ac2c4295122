/*
 * Holds one row of device online/offline statistics returned to API callers: a screen's code, name
 * and id, the time the statistic refers to, a status code and a duration in seconds. Values go in
 * and out through plain accessors with no checks, so any field may be null. Equality, hashing and
 * text output all walk the six fields in the same declared order and treat null as a value of its
 * own.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * @ClassName: DeviceReport
 * @Description: 设备在离线统计返回数据
 */
@ApiModel("设备在离线统计返回数据")
public class DeviceReport {

    /**
     * Fields have no access modifier, so classes in this package can read or write them directly
     * without going through the setters.
     */
    @ApiModelProperty(value = "屏幕编码")
    String screenCode;
    @ApiModelProperty(value = "设备名称")
    String screenName;
    @ApiModelProperty(value = "屏幕id")
    Long guideScreenId;
    @ApiModelProperty(value = "统计时间")
    Date  reportTime;
    @ApiModelProperty(value = "设备状态")
    Integer  status;
    @ApiModelProperty(value = "时长，秒")
    Long  duration;


    public String getScreenCode() {
        return screenCode;
    }

    public String getScreenName() {
        return screenName;
    }

    public Long getGuideScreenId() {
        return guideScreenId;
    }

    /**
     * Returns the stored Date itself; changing it through this reference changes what equals and
     * hashCode see for this object.
     */
    public Date getReportTime() {
        return reportTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getDuration() {
        return duration;
    }

    public void setScreenCode(String screenCode) {
        this.screenCode = screenCode;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setGuideScreenId(Long guideScreenId) {
        this.guideScreenId = guideScreenId;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }


    /**
     * Two reports are equal only when every field matches, where two nulls count as a match; Date
     * values compare by their millisecond value, so a different Date object holding the same
     * instant matches.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceReport)) return false;
        final DeviceReport other = (DeviceReport) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // to its own type is not judged equal to a plain DeviceReport from either side.
        if (!other.canEqual(this)) return false;
        final Object this$screenCode = this.getScreenCode();
        final Object other$screenCode = other.getScreenCode();
        if (this$screenCode == null ? other$screenCode != null : !this$screenCode.equals(other$screenCode))
            return false;
        final Object this$screenName = this.getScreenName();
        final Object other$screenName = other.getScreenName();
        if (this$screenName == null ? other$screenName != null : !this$screenName.equals(other$screenName))
            return false;
        final Object this$guideScreenId = this.getGuideScreenId();
        final Object other$guideScreenId = other.getGuideScreenId();
        if (this$guideScreenId == null ? other$guideScreenId != null : !this$guideScreenId.equals(other$guideScreenId))
            return false;
        final Object this$reportTime = this.getReportTime();
        final Object other$reportTime = other.getReportTime();
        if (this$reportTime == null ? other$reportTime != null : !this$reportTime.equals(other$reportTime))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$duration = this.getDuration();
        final Object other$duration = other.getDuration();
        if (this$duration == null ? other$duration != null : !this$duration.equals(other$duration)) return false;
        return true;
    }

    /**
     * Subclasses that add fields can override this to return true only for their own type, which
     * keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DeviceReport;
    }

    @Override
    public int hashCode() {
        // Folds each field into the running value as result*59 plus the field's hash, using 43 for
        // null, and overflow wraps silently; with every field null the first step gives 1*59+43 =
        // 102 and the second 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $screenCode = this.getScreenCode();
        result = result * PRIME + ($screenCode == null ? 43 : $screenCode.hashCode());
        final Object $screenName = this.getScreenName();
        result = result * PRIME + ($screenName == null ? 43 : $screenName.hashCode());
        final Object $guideScreenId = this.getGuideScreenId();
        result = result * PRIME + ($guideScreenId == null ? 43 : $guideScreenId.hashCode());
        final Object $reportTime = this.getReportTime();
        result = result * PRIME + ($reportTime == null ? 43 : $reportTime.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $duration = this.getDuration();
        result = result * PRIME + ($duration == null ? 43 : $duration.hashCode());
        return result;
    }

    /**
     * Null fields appear as the text null, and reportTime prints in Date's default form for the
     * JVM's time zone.
     */
    public String toString() {
        return "DeviceReport(screenCode=" + this.getScreenCode() + ", screenName=" + this.getScreenName() + ", guideScreenId=" + this.getGuideScreenId() + ", reportTime=" + this.getReportTime() + ", status=" + this.getStatus() + ", duration=" + this.getDuration() + ")";
    }
}
