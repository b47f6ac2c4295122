/*
 * Assigns each group kind a fixed integer code from 1 to 5, read through getType; no lookup from
 * code back to constant is provided.
 */
package com.talberel.device.constant;

/**
 * 组类型
 */
public enum GroupType {
    /**
     * 设备组
     */
    DEVICE_GROUP(1),
    /**
     * 模板组
     */
    TEMPLATE_GROUP(2),
    /**
     * 节目组
     */
    PROGRAM_GROUP(3),
    /**
     * 播放计划组
     */
    PLAY_PLAN_GROUP(4),
    /**
     * 播放单元组
     */
    PLAY_INFO_GROUP(5);

    private Integer type;

    GroupType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
