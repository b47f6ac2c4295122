/*
 * Scheduled job that runs the service's play-plan expiry handling on each period.
 */
package com.talberel.play.service.impl;

import com.talberel.base.service.impl.AbstractScheduleCore;
import com.talberel.play.service.PlayProgramService;
import com.talberel.wbs.enumConstant.EnumScheduleCode;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 定时将已过有效期的已发布计划置为过期
 */
@Service
public class PlayExpireScheduleCoreImpl extends AbstractScheduleCore {

    @Autowired
    private PlayProgramService playProgramService;

    @Override
    public boolean executeSchedule() {
        playProgramService.handlerPlayProgramExpire();
        // Reports true whenever the call returns, because the service hands back nothing to check.
        // An exception from the service propagates instead of returning false.
        return true;
    }

    @Override
    public Long period() {
        // Same 60 period as the delivery job, in the base scheduler's unit.
        return 60L;
    }

    @Override
    public String getScheduleName() {
        return EnumScheduleCode.PLAY_EXPIRE_SCHEDULE.getCode();
    }
}
