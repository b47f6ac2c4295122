/*
 * Scheduled job that asks the play program service to dispatch pending plan deliveries. It reports
 * the success flag of the service result back to the base scheduler.
 */
package com.talberel.play.service.impl;

import com.talberel.base.service.impl.AbstractScheduleCore;
import com.talberel.play.service.PlayProgramService;
import com.talberel.wbs.enumConstant.EnumScheduleCode;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 定时补偿下发 Redis 中仍待下发的播放计划
 */
@Service
public class PlayDownSendScheduleCoreImpl extends AbstractScheduleCore {

    @Autowired
    private PlayProgramService playProgramService;

    @Override
    public boolean executeSchedule() {
        // A failed ResultMessage makes this run report false rather than throw.
        return playProgramService.dispatchPlayDownSend().isSuccess();
    }

    @Override
    public Long period() {
        // Returns 60 as the run period, in whatever unit AbstractScheduleCore applies.
        return 60L;
    }

    @Override
    public String getScheduleName() {
        return EnumScheduleCode.PLAY_DOWN_SEND_SCHEDULE.getCode();
    }
}
