/*
 * Holds one process-wide scheduled executor with three core threads, created lazily on the first
 * getInstance call, whose synchronized getter makes concurrent first callers share a single
 * instance; upload tasks schedule their delayed deletions on it.
 */
package com.talberel.material.task;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 任务执行线程池
 */
public class MaterialScheduledThreadPool {
    private ScheduledExecutorService scheduledExecutorService;
    private MaterialScheduledThreadPool() {
        scheduledExecutorService = new ScheduledThreadPoolExecutor(3);
    }

    private static MaterialScheduledThreadPool instance;

    public static synchronized MaterialScheduledThreadPool getInstance () {
        if (instance == null) {
            instance = new MaterialScheduledThreadPool();
        }
        return instance;
    }

    public ScheduledExecutorService getScheduledExecutorService() {
        return scheduledExecutorService;
    }
}
