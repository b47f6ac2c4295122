package com.talberel.base.service;

/**
 * 定时任务服务
 */
public interface ScheduleService {

    /**
     * 立即（异步）执行一次指定任务
     *
     * @param scheduleName 任务名称（EnumScheduleCode 的 code）
     */
    void executeSchedule(String scheduleName);
}
