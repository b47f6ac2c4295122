package com.talberel.common;

import com.talberel.ApiTest;
import com.talberel.base.service.ScheduleService;
import com.talberel.base.util.RedisUtil;
import com.talberel.wbs.enumConstant.EnumScheduleCode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.io.File;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * ScheduleService runs a registered core by its EnumScheduleCode name, as the material upload does after
 * queueing work: here the material delete core removes a local file queued in MATERIAL_DELETE_LIST_KEY.
 */
class ScheduleServiceTest extends ApiTest {

    @Autowired
    private ScheduleService scheduleService;

    @Autowired
    private RedisUtil redisUtil;

    @Test
    void runsRegisteredCoreByName() throws Exception {
        File file = Files.createTempFile("common-schedule", ".tmp").toFile();
        redisUtil.sSet("MATERIAL_DELETE_LIST_KEY", file.getAbsolutePath());

        scheduleService.executeSchedule(EnumScheduleCode.MATERIAL_DELETE_SCHEDULE.getCode());

        for (int i = 0; i < 100 && file.exists(); i++) {
            Thread.sleep(100);
        }
        assertFalse(file.exists());
    }
}
