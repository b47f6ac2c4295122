package com.talberel.play.device;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Device reports: coming online (compensation), plan received / failed, download failure.
 */
class DeviceReportTest extends DevicePlayFixture {

    /** Coming online re-sends every plan still pending for the device, then the DELETE owed to it. */
    @Test
    void onlineResendsAllPendingPlansAndOwedDelete() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String no = dev.getString("deviceNo");
        JSONObject program = pictureProgram();
        String a = published(program, dev), b = published(program, dev);
        String gone = uniq("gone");
        redis.hset("DELETE_DEVICE_PLAN_KEY:" + no, gone, "t");
        long sentA = sent(no, 38, a), sentB = sent(no, 38, b);

        JSONObject r = postJson("/service/play/device/status", Map.of("deviceId", no, "deviceStatus", "1"));

        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        assertTrue(sent(no, 38, a) > sentA && sent(no, 38, b) > sentB);
        assertEquals(1, sent(no, 39, gone));
        assertFalse(redis.hHasKey("DELETE_DEVICE_PLAN_KEY:" + no, gone));
    }

    /** An ack marks the relation SUCCESS and ends only that plan's pending entry; a failure report marks FAILURE. */
    @Test
    void ackAndFailureMarkTheRelation() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String no = dev.getString("deviceNo");
        JSONObject program = pictureProgram();
        String a = published(program, dev), b = published(program, dev);
        assertEquals(1, sendStatus(a));

        postJson("/service/play/device/playStatus", Map.of("deviceId", no, "playPlanId", a, "status", 1));
        assertEquals(2, sendStatus(a));
        assertFalse(redis.hHasKey("DEVICE_PLAY_KEY:" + no, a));
        assertTrue(redis.hHasKey("DEVICE_PLAY_KEY:" + no, b));

        postJson("/service/play/device/playStatus", Map.of("deviceId", no, "playPlanId", b, "status", 0));
        assertEquals(3, sendStatus(b));
    }

    /** A download failure drops the device's pending entry of that plan, leaving its send status. */
    @Test
    void playDeleteDropsPendingEntry() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String no = dev.getString("deviceNo");
        String a = published(pictureProgram(), dev);

        JSONObject r = postJson("/service/play/device/playDelete", Map.of("deviceId", no, "playPlanId", a, "status", 0));

        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        assertFalse(redis.hHasKey("DEVICE_PLAY_KEY:" + no, a));
        assertFalse(redis.hHasKey("PLAY_DEVICE_KEY:" + a, no));
        assertEquals(1, sendStatus(a));
    }

    /** The plan's one device's send status through /service/play/queryDeviceInfo. */
    private int sendStatus(String playId) throws Exception {
        JSONObject r = postJson("/service/play/queryDeviceInfo", Map.of("playId", playId));
        return r.getJSONArray("retMsg").getJSONObject(0).getIntValue("deviceSendStatus");
    }
}
