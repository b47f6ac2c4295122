package com.talberel.play.device;

import com.alibaba.fastjson.JSONObject;
import com.talberel.base.util.RedisUtil;
import com.talberel.play.PlayFixture;

import java.time.LocalDate;
import java.time.ZoneId;

import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Helpers of the device-facing play tests: a plan published to devices at once, DAS commands per plan, Redis.
 */
abstract class DevicePlayFixture extends PlayFixture {

    @Autowired
    protected RedisUtil redis;

    /** A program of one picture; the picture material is kept in {@code material} of the answer. */
    protected JSONObject pictureProgram() throws Exception {
        JSONObject material = picture();
        JSONObject program = program(uniq("prog"), pictureLayout(material));
        program.put("material", material);
        return program;
    }

    /** An insert plan (published at once) playing the program from today 00:00 to tomorrow 23:59:59; answers its id. */
    protected String published(JSONObject program, JSONObject... devices) throws Exception {
        JSONObject plan = plan(uniq("dplan"), 2, 1, interval(day(0) + " 00:00:00", day(1) + " 23:59:59", programs(strip(program))), devices);
        String playId = newPlan(plan, true);
        assertEquals(2, status(playId));
        return playId;
    }

    /** The programList entry without the test's own keys. */
    protected static JSONObject strip(JSONObject program) {
        JSONObject p = (JSONObject) program.clone();
        p.remove("material");
        return p;
    }

    /** How many commands of the action the DAS stand-in holds for the device and plan. */
    protected static long sent(String deviceNo, int action, String playId) throws Exception {
        return das(deviceNo, action).stream().filter(c -> playId.equals(c.getJSONObject("params").getString("playPlanId"))).count();
    }

    /** The date n days from today, "yyyy-MM-dd". */
    protected static String day(int n) {
        return LocalDate.now().plusDays(n).toString();
    }

    /** Epoch millis of the start of the date (a JSON Date). */
    protected static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
