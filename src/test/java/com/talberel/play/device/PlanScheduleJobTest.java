package com.talberel.play.device;

import com.alibaba.fastjson.JSONObject;
import com.talberel.play.service.impl.PlayDownSendScheduleCoreImpl;
import com.talberel.play.service.impl.PlayExpireScheduleCoreImpl;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The periodic jobs: expiring plans whose time has passed, re-sending plans still pending in Redis.
 */
class PlanScheduleJobTest extends DevicePlayFixture {

    @Autowired
    private PlayExpireScheduleCoreImpl expireJob;

    @Autowired
    private PlayDownSendScheduleCoreImpl downSendJob;

    /** A published plan past its time turns EXPIRE, its approval too; a plan still in time stays published. */
    @Test
    void expiryFlipsPastPlan() throws Exception {
        JSONObject dev = device(NEW_KIND);
        JSONObject program = pictureProgram();
        String past = newPlan(plan(uniq("exp"), 1, 2, duration("00:00:01", programs(strip(program))), dev), true);
        assertTrue(approve(past, true).getBooleanValue("success"));
        String valid = published(program, dev);
        Thread.sleep(2100);

        assertTrue(expireJob.executeSchedule());

        assertEquals(6, status(past));
        assertEquals(6, jdbc.queryForObject("SELECT status FROM approval_process WHERE business_no = ?", Integer.class, past));
        assertEquals(2, status(valid));
    }

    /** A plan not yet acknowledged is sent again on each pass; once acknowledged, no more. */
    @Test
    void downSendResendsPendingPlanUntilAcked() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String no = dev.getString("deviceNo");
        String playId = published(pictureProgram(), dev);
        long sent = sent(no, 38, playId);

        assertTrue(downSendJob.executeSchedule());
        assertTrue(sent(no, 38, playId) > sent);

        postJson("/service/play/device/playStatus", Map.of("deviceId", no, "playPlanId", playId, "status", 1));
        sent = sent(no, 38, playId);
        assertTrue(downSendJob.executeSchedule());
        assertEquals(sent, sent(no, 38, playId));
    }

    /** An old device that was sent a plan's DELETE gets it once more, then leaves the plan's pending list. */
    @Test
    void downSendEndsOldDeviceDelete() throws Exception {
        JSONObject dev = device(OLD_KIND);
        String no = dev.getString("deviceNo");
        String playId = published(pictureProgram(), dev);
        postJson("/service/play/device/playStatus", Map.of("deviceId", no, "playPlanId", playId, "status", 1));
        assertTrue(postJson("/service/play/offline", Map.of("playId", playId)).getBooleanValue("success"));
        long deletes = sent(no, 39, playId);
        assertTrue(deletes > 0 && redis.hHasKey("PLAY_DEVICE_KEY:" + playId, no));

        assertTrue(downSendJob.executeSchedule());

        assertTrue(sent(no, 39, playId) > deletes);
        assertFalse(redis.hHasKey("PLAY_DEVICE_KEY:" + playId, no));
        assertFalse(redis.hHasKey("PLAY_PLAN_INFO_LIST", playId));
    }
}
