/*
 * Carries the inputs of a play-time check: play type, program type, time type, the schedule as raw
 * JSON text, a status code, publish time and a sync flag. Instances come from builder(), which
 * collects values in TimeCheckDTOBuilder and passes them to the package-private all-args
 * constructor in build(); the private no-arg constructor stops other classes from calling new
 * TimeCheckDTO(). Setters stay public, so a built instance remains mutable. No field is validated
 * here: codes, the JSON text and the fields marked required in the API documentation are all
 * stored as given, including null.
 */
package com.talberel.play.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel("时间校验对象DTO")
public class TimeCheckDTO {
    /**
     * Documented codes: 1 planned play, 2 inserted play. Any other integer is accepted.
     */
    @ApiModelProperty(value = "播放类型[1：计划，2：插播]",example = "1",required = true)
    private Integer playType;

    /**
     * Documented codes here are 1 mixed, 2 notice, 3 caption.
     */
    @ApiModelProperty(value = "节目类型[1：混合，2：通知，3：字幕]",example = "1")
    private Integer programType;

    /**
     * Documented codes: 1 by period, 2 by duration, 3 by count, 4 by week, 5 custom. The example
     * playTimeJson carries its own timeType too, and nothing here keeps the two in step.
     */
    @ApiModelProperty(value = "日期类型[1：按时段，2：按时长，3：按次数，4：按周，5：自定义]",example = "1",required = true)
    private Integer timeType;

    /**
     * Raw JSON text that this class never parses. The documented shape has a timeType and an
     * intervalTimeList whose entries give beginTime, endTime, a programList and optional
     * captionDto and noticeDto objects. equals compares the text character by character, so the
     * same schedule with other spacing or key order is a different value.
     */
    @ApiModelProperty(value = "日期JSON字符串",example = "{\"timeType\":1,\"intervalTimeList\":[{\"beginTime\":\"2020-08-08 09:00:00\",\"endTime\":\"2020-08-08 09:30:00\",\"programList\":[{\"programId\":\"1000\",\"programName\":\"示例智能机\"}],\n" +
            "\"captionDto\":{\"content\":\"弹出广告消息\",\"position\":\"50*50\",\"size\":\"20\",\"pigment\":\"FFFFFF\",\"pellucidity\":\"0\",\"playSpeed\":\"10\",\"backgroundColor\":\"FFFFFF\",\"voiceBroadcast\":\"1\"},\n" +
            "\"noticeDto\":{\"content\":\"这是一则通告消息\",\"position\":\"x:50,y:60\",\"highWidth\":\"50*50\",\"playEffect\":\"1\",\"font\":\"宋体\",\"wordSize\":\"16\",\"pigment\":\"FFFFFF\",\"overstriking\":\"1\",\"lean\":\"1\",\"inderline\":\"1\",\n" +
            "\"pellucidity\":\"0\",\"rowHeight\":\"1\",\"alignment\":\"1\",\"backgroundColor\":\"FFFFFF\",\"voiceBroadcast\":\"1\"}}]}",required = true)
    private String playTimeJson;

    /**
     * Documented codes: 0 unpublished, 1 under review, 2 published, 3 rejected, 4 recalled, 5
     * offline.
     */
    @ApiModelProperty(value = "播放状态[0：未发布,1：审核中,2：已发布,3：已驳回,4：已召回，5：已下线]",example = "0",required = true)
    private Integer status;

    @ApiModelProperty(value = "发布时间",example = "2020-10-20 10:00:00")
    private Date publishTime;

    /**
     * Boxed Boolean, so null, TRUE and FALSE are three distinct states for equals.
     */
    @ApiModelProperty(value = "同步[0：否，1：是]",example = "0")
    private Boolean sync;

    /**
     * Package-private: code in com.talberel.play.dto can call it directly, and everything else
     * goes through the builder. Arguments are stored as given, with no null checks or copies, so
     * the Date is shared with the caller.
     */
    TimeCheckDTO(Integer playType, Integer programType, Integer timeType, String playTimeJson, Integer status, Date publishTime, Boolean sync) {
        this.playType = playType;
        this.programType = programType;
        this.timeType = timeType;
        this.playTimeJson = playTimeJson;
        this.status = status;
        this.publishTime = publishTime;
        this.sync = sync;
    }

    public static TimeCheckDTOBuilder builder() {
        return new TimeCheckDTOBuilder();
    }

    /**
     * Private, so only code inside this class can create an empty instance with new.
     */
    private TimeCheckDTO() {
    }

    public Integer getPlayType() {
        return playType;
    }

    public Integer getProgramType() {
        return programType;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public String getPlayTimeJson() {
        return playTimeJson;
    }

    public Integer getStatus() {
        return status;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public Boolean getSync() {
        return sync;
    }

    public void setPlayType(Integer playType) {
        this.playType = playType;
    }

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public void setPlayTimeJson(String playTimeJson) {
        this.playTimeJson = playTimeJson;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setSync(Boolean sync) {
        this.sync = sync;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TimeCheckDTO)) return false;
        final TimeCheckDTO other = (TimeCheckDTO) o;
        if (!other.canEqual((Object) this)) return false;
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
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$publishTime = this.getPublishTime();
        final Object other$publishTime = other.getPublishTime();
        if (this$publishTime == null ? other$publishTime != null : !this$publishTime.equals(other$publishTime))
            return false;
        final Object this$sync = this.getSync();
        final Object other$sync = other.getSync();
        if (this$sync == null ? other$sync != null : !this$sync.equals(other$sync)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TimeCheckDTO;
    }

    @Override
    public int hashCode() {
        // Seven rounds of multiplying by 59 and adding a field hash soon exceed the int range; the
        // result wraps silently, which is harmless because only consistency with equals matters.
        final int PRIME = 59;
        int result = 1;
        final Object $playType = this.getPlayType();
        result = result * PRIME + ($playType == null ? 43 : $playType.hashCode());
        final Object $programType = this.getProgramType();
        result = result * PRIME + ($programType == null ? 43 : $programType.hashCode());
        final Object $timeType = this.getTimeType();
        result = result * PRIME + ($timeType == null ? 43 : $timeType.hashCode());
        final Object $playTimeJson = this.getPlayTimeJson();
        result = result * PRIME + ($playTimeJson == null ? 43 : $playTimeJson.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $publishTime = this.getPublishTime();
        result = result * PRIME + ($publishTime == null ? 43 : $publishTime.hashCode());
        final Object $sync = this.getSync();
        result = result * PRIME + ($sync == null ? 43 : $sync.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TimeCheckDTO(playType=" + this.getPlayType() + ", programType=" + this.getProgramType() + ", timeType=" + this.getTimeType() + ", playTimeJson=" + this.getPlayTimeJson() + ", status=" + this.getStatus() + ", publishTime=" + this.getPublishTime() + ", sync=" + this.getSync() + ")";
    }

    /**
     * Collects values in its own fields until build(). Each field starts null, so anything never
     * set reaches the DTO as null. The builder can be reused: every build() call makes a new DTO
     * from the current values, and later setter calls on the builder do not touch DTOs already
     * built.
     */
    public static class TimeCheckDTOBuilder {
        private Integer playType;
        private Integer programType;
        private Integer timeType;
        private String playTimeJson;
        private Integer status;
        private Date publishTime;
        private Boolean sync;

        /**
         * Package-private, so outside the package a builder is obtained only through
         * TimeCheckDTO.builder().
         */
        TimeCheckDTOBuilder() {
        }

        /**
         * Each setter returns this so calls chain, e.g.
         * builder().playType(1).timeType(1).status(0).build(); calling one twice keeps the last
         * value.
         */
        public TimeCheckDTOBuilder playType(Integer playType) {
            this.playType = playType;
            return this;
        }

        public TimeCheckDTOBuilder programType(Integer programType) {
            this.programType = programType;
            return this;
        }

        public TimeCheckDTOBuilder timeType(Integer timeType) {
            this.timeType = timeType;
            return this;
        }

        public TimeCheckDTOBuilder playTimeJson(String playTimeJson) {
            this.playTimeJson = playTimeJson;
            return this;
        }

        public TimeCheckDTOBuilder status(Integer status) {
            this.status = status;
            return this;
        }

        public TimeCheckDTOBuilder publishTime(Date publishTime) {
            this.publishTime = publishTime;
            return this;
        }

        public TimeCheckDTOBuilder sync(Boolean sync) {
            this.sync = sync;
            return this;
        }

        public TimeCheckDTO build() {
            return new TimeCheckDTO(playType, programType, timeType, playTimeJson, status, publishTime, sync);
        }

        /**
         * Shows the pending values, useful for logging a half-filled builder before build().
         */
        @Override
        public String toString() {
            return "TimeCheckDTO.TimeCheckDTOBuilder(playType=" + this.playType + ", programType=" + this.programType + ", timeType=" + this.timeType + ", playTimeJson=" + this.playTimeJson + ", status=" + this.status + ", publishTime=" + this.publishTime + ", sync=" + this.sync + ")";
        }
    }
}
