package com.talberel.base.service.impl;

/**
 * 定时任务核心：按 {@link #getScheduleName()} 注册到 ScheduleService，
 * {@link #period()} 不为空时每隔 period 秒执行一次。
 */
public abstract class AbstractScheduleCore {

    /**
     * 执行任务
     */
    public abstract boolean executeSchedule();

    /**
     * 任务名称（EnumScheduleCode 的 code）
     */
    public abstract String getScheduleName();

    /**
     * 执行周期（秒）；为空时只在被调用时执行
     */
    public Long period() {
        return null;
    }
}
