/*
 * Collects every AbstractScheduleCore bean at startup, indexes them by getScheduleName, and runs
 * them on a two-thread scheduled pool. Tasks with a positive period repeat with a fixed delay, and
 * any task can be started once by name through executeSchedule. Both paths go through run, which
 * logs either the result or the exception. The pool is created in init and shut down in destroy.
 */
package com.talberel.base.service.impl;

import com.talberel.base.service.ScheduleService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 定时任务服务：收集所有 AbstractScheduleCore，按名称登记；有周期的任务按周期（秒）反复执行。
 */
@Service
public class ScheduleServiceImpl implements ScheduleService {

    private static final Logger log = LoggerFactory.getLogger(ScheduleServiceImpl.class);

    /**
     * required = false leaves the list null when there are no task beans; init checks for that
     * case.
     */
    @Autowired(required = false)
    private List<AbstractScheduleCore> scheduleCores;

    private final Map<String, AbstractScheduleCore> coreMap = new ConcurrentHashMap<>();

    private ScheduledExecutorService executorService;

    @PostConstruct
    public void init() {
        executorService = Executors.newScheduledThreadPool(2);
        if (scheduleCores == null) {
            return;
        }
        for (AbstractScheduleCore core : scheduleCores) {
            // If two tasks share a name, the later one in the list wins the name lookup, though
            // both are still scheduled.
            coreMap.put(core.getScheduleName(), core);
            Long period = core.period();
            if (period != null && period > 0) {
                // Fixed delay counts from the end of each run, so a slow run pushes the next one
                // back instead of overlapping it. With a period of 60, the first run starts 60
                // seconds after startup.
                executorService.scheduleWithFixedDelay(() -> run(core), period, period, TimeUnit.SECONDS);
                log.info("schedule [{}] runs every {} seconds", core.getScheduleName(), period);
            }
        }
    }

    @Override
    public void executeSchedule(String scheduleName) {
        AbstractScheduleCore core = coreMap.get(scheduleName);
        if (core == null) {
            log.error("schedule [{}] not found", scheduleName);
            return;
        }
        // Uses the same two-thread pool, so an on-demand run may wait while both threads are busy
        // with other runs.
        executorService.execute(() -> run(core));
    }

    /**
     * An exception is logged and kept from stopping later runs of a periodic task.
     */
    private void run(AbstractScheduleCore core) {
        try {
            boolean result = core.executeSchedule();
            log.info("schedule [{}] finished : {}", core.getScheduleName(), result);
        } catch (Exception e) {
            log.error("schedule [{}] failed", core.getScheduleName(), e);
        }
    }

    @PreDestroy
    public void destroy() {
        // shutdownNow interrupts running tasks and discards queued ones, including pending
        // periodic runs.
        executorService.shutdownNow();
    }
}
