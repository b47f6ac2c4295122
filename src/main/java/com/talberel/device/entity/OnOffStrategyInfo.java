/*
 * Groups power strategies into a list of custom on/off pairs and a single weekly plan. Both parts
 * may be null and no rule ties them together; comparison, hashing and text output reach into the
 * nested objects, so two instances are equal when their custom lists hold equal entries in the
 * same order and their weekly plans match field by field.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "开关机策略信息")
public class OnOffStrategyInfo {

    @ApiModelProperty(value = "自定义开关机策略", name = "onOffCustomStrategy", required = false)
    private List<OnOffCustomStrategy> onOffCustomStrategy;

    @ApiModelProperty(value = "周计划开关机策略", name = "onOffWeekStrategy", required = false)
    private OnOffWeekStrategy onOffWeekStrategy;

    /**
     * Returns the held list itself, so adding or removing entries through it changes this object's
     * equality and hash.
     */
    public List<OnOffCustomStrategy> getOnOffCustomStrategy() {
        return onOffCustomStrategy;
    }

    public OnOffWeekStrategy getOnOffWeekStrategy() {
        return onOffWeekStrategy;
    }

    public void setOnOffCustomStrategy(List<OnOffCustomStrategy> onOffCustomStrategy) {
        this.onOffCustomStrategy = onOffCustomStrategy;
    }

    public void setOnOffWeekStrategy(OnOffWeekStrategy onOffWeekStrategy) {
        this.onOffWeekStrategy = onOffWeekStrategy;
    }


    /**
     * List equality checks size and then each pair of entries in order, so the same custom entries
     * in a different order make the objects unequal; an empty list and a null field do not match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OnOffStrategyInfo)) return false;
        final OnOffStrategyInfo other = (OnOffStrategyInfo) o;
        if (!other.canEqual(this)) return false;
        final Object this$onOffCustomStrategy = this.getOnOffCustomStrategy();
        final Object other$onOffCustomStrategy = other.getOnOffCustomStrategy();
        if (this$onOffCustomStrategy == null ? other$onOffCustomStrategy != null : !this$onOffCustomStrategy.equals(other$onOffCustomStrategy))
            return false;
        final Object this$onOffWeekStrategy = this.getOnOffWeekStrategy();
        final Object other$onOffWeekStrategy = other.getOnOffWeekStrategy();
        if (this$onOffWeekStrategy == null ? other$onOffWeekStrategy != null : !this$onOffWeekStrategy.equals(other$onOffWeekStrategy))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof OnOffStrategyInfo;
    }

    /**
     * A null list adds 43 while an empty list adds its own hash of 1, so these two states hash
     * differently as well.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $onOffCustomStrategy = this.getOnOffCustomStrategy();
        result = result * PRIME + ($onOffCustomStrategy == null ? 43 : $onOffCustomStrategy.hashCode());
        final Object $onOffWeekStrategy = this.getOnOffWeekStrategy();
        result = result * PRIME + ($onOffWeekStrategy == null ? 43 : $onOffWeekStrategy.hashCode());
        return result;
    }

    public String toString() {
        return "OnOffStrategyInfo(onOffCustomStrategy=" + this.getOnOffCustomStrategy() + ", onOffWeekStrategy=" + this.getOnOffWeekStrategy() + ")";
    }
}
