/*
 * Holds one custom screen-on and screen-off schedule as two time strings, with Swagger examples in
 * date-time form, and gives it value semantics through equals and hashCode over both fields. The
 * times are kept as raw strings, so any format the caller supplies is stored unchanged.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 自定义开关屏计划类
 */
@ApiModel("自定义开关屏策略")
public class CustomStrategy {

    @ApiModelProperty(value = "开屏时间", name = "openScreenTime", required = false, example = "2020-06-12 10:30:10")
    private String openScreenTime;

    @ApiModelProperty(value = "关屏时间", name = "closeScreenTime", required = false, example = "2020-06-15 10:30:10")
    private String closeScreenTime;

    public String getOpenScreenTime() {
        return this.openScreenTime;
    }

    public String getCloseScreenTime() {
        return this.closeScreenTime;
    }

    public void setOpenScreenTime(final String openScreenTime) {
        this.openScreenTime = openScreenTime;
    }

    public void setCloseScreenTime(final String closeScreenTime) {
        this.closeScreenTime = closeScreenTime;
    }

    /**
     * Equal only when both screen times match by null-safe string equals. canEqual is asked from
     * the other side, so a subclass that narrows it stays unequal in both directions.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomStrategy)) return false;
        final CustomStrategy other = (CustomStrategy) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$openScreenTime = this.getOpenScreenTime();
        final Object other$openScreenTime = other.getOpenScreenTime();
        if (this$openScreenTime == null ? other$openScreenTime != null : !this$openScreenTime.equals(other$openScreenTime))
            return false;
        final Object this$closeScreenTime = this.getCloseScreenTime();
        final Object other$closeScreenTime = other.getCloseScreenTime();
        if (this$closeScreenTime == null ? other$closeScreenTime != null : !this$closeScreenTime.equals(other$closeScreenTime))
            return false;
        return true;
    }

    /**
     * Overriding this in a subclass lets equals refuse comparisons with plain CustomStrategy
     * instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CustomStrategy;
    }

    /**
     * Mirrors equals over the same two fields. It starts at 1, multiplies by 59 and adds each
     * field's hash, or 43 for null. Both times null gives 1*59+43 = 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $openScreenTime = this.getOpenScreenTime();
        result = result * PRIME + ($openScreenTime == null ? 43 : $openScreenTime.hashCode());
        final Object $closeScreenTime = this.getCloseScreenTime();
        result = result * PRIME + ($closeScreenTime == null ? 43 : $closeScreenTime.hashCode());
        return result;
    }

    /**
     * Both times appear in declaration order; a null time prints as the word null.
     */
    public String toString() {
        return "CustomStrategy(openScreenTime=" + this.getOpenScreenTime() + ", closeScreenTime=" + this.getCloseScreenTime() + ")";
    }
}
