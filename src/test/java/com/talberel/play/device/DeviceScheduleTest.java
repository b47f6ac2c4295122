/*
 * Drives the device schedule endpoints and reads their JSON replies by date. Three views are
 * checked: plans per date with a slot's program and material, the day-by-day program page, and the
 * per-day calendar. Each builds plans through the fixture first, either approved (kind 1) or
 * published at once. Answers are regrouped into sorted maps keyed by date, so one equality covers
 * every day in the range. The last test checks which devices get an action-40 command: an online
 * new device does, while an old device and an offline one get nothing.
 */
package com.talberel.play.device;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A device's plans by date and time slots, its day-by-day schedule, its plan calendar, playing its current program.
 */
class DeviceScheduleTest extends DevicePlayFixture {

    /** A Sunday week plan and a custom plan are listed on their dates; the Sunday's slots show the program and its material. */
    @Test
    void plansByDateAndSundaySlots() throws Exception {
        JSONObject dev = device(NEW_KIND);
        JSONObject program = pictureProgram();
        // One 09:00–10:00 slot is shared by the week plan and the custom plan, so both land on the
        // same Sunday.
        JSONObject slot = slot("09:00:00", "10:00:00", programs(strip(program)));
        // Week day 0 must mean Sunday here, since the assertions expect this plan on both Sundays
        // of the queried range.
        String weekPlan = approved(plan(uniq("week"), 1, 4, week(0, slot), dev));
        // TemporalAdjusters.next is strictly after today, so on a Sunday this gives the Sunday a
        // week later; the date is always in the future.
        String sunday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SUNDAY)).toString();
        String customPlan = approved(plan(uniq("custom"), 1, 5, custom(sunday, LocalDate.parse(sunday).plusDays(1).toString(), slot), dev));

        // Dates go as epoch millis at the start of each day in the system zone. The expected map
        // includes the Sunday seven days on, so the end date counts as part of the range.
        JSONObject r = postJson("/service/play/device/plan/list", Map.of("deviceId", dev.getString("deviceNo"),
                "beginTime", millis(sunday), "endTime", millis(LocalDate.parse(sunday).plusDays(7).toString())));
        Map<String, List<String>> byDate = new TreeMap<>();
        for (JSONObject d : r.getJSONArray("retMsg").toJavaList(JSONObject.class)) {
            // computeIfAbsent appends if the same date comes back in more than one entry.
            byDate.computeIfAbsent(d.getString("number"), k -> new ArrayList<>())
                    .addAll(d.getJSONArray("planSimples").toJavaList(JSONObject.class).stream().map(p -> p.getString("planId")).collect(Collectors.toList()));
        }
        String monday = LocalDate.parse(sunday).plusDays(1).toString(), nextSunday = LocalDate.parse(sunday).plusDays(7).toString();
        // Order matters inside each list: the week plan comes before the custom plan on Sunday. A
        // date with an empty planSimples would still add a key and break the equality, so Tuesday
        // to Saturday must be absent from retMsg.
        assertEquals(Map.of(sunday, List.of(weekPlan, customPlan), monday, List.of(customPlan), nextSunday, List.of(weekPlan)), byDate);

        // The plan id travels in the query string, while the body holds the numeric device id
        // rather than its deviceNo.
        JSONArray slots = postJson("/service/play/device/plan/timeInfo?playPlanId=" + weekPlan,
                Map.of("id", dev.getLongValue("deviceId"), "date", sunday)).getJSONArray("retMsg");
        assertEquals(1, slots.size());
        JSONObject p = slots.getJSONObject(0).getJSONArray("programList").getJSONObject(0);
        assertEquals(program.getLongValue("programId"), p.getLongValue("programId"));
        assertEquals(program.getJSONObject("material").getString("id"), p.getJSONArray("materialList").getJSONObject(0).getString("id"));
    }

    /** The day-by-day schedule lists the program on each day of the plan and asks the device which program is on (action 40). */
    @Test
    void dayByDayScheduleAsksDevice() throws Exception {
        JSONObject dev = device(NEW_KIND);
        JSONObject program = pictureProgram();
        // The published plan runs from today 00:00 to tomorrow 23:59:59, which is why two days are
        // expected below.
        published(program, dev);
        // Action-40 commands counted before the query, so the assertion below sees only the one
        // this query adds.
        int asked = das(dev.getString("deviceNo"), 40).size();

        JSONObject r = postJson("/service/play/queryDeviceProgramPage", Map.of("deviceId", dev.getIntValue("deviceId"), "programType", 1, "pageNum", 1, "pageSize", 10));

        JSONArray days = r.getJSONObject("retMsg").getJSONArray("result");
        assertEquals(2, days.size());
        for (int i = 0; i < 2; i++) {
            JSONObject entry = days.getJSONObject(i).getJSONArray("deviceProgramBOList").getJSONObject(0);
            assertEquals(program.getString("programId"), entry.getString("programId"));
            // The plan starts at midnight, so each day's entry starts at 00:00.
            assertEquals("00:00", entry.getString("playStartTime"));
        }
        assertEquals(asked + 1, das(dev.getString("deviceNo"), 40).size());

        // a page size that fills the last page exactly: nextPage stays on it
        r = postJson("/service/play/queryDeviceProgramPage", Map.of("deviceId", dev.getIntValue("deviceId"), "programType", 1, "pageNum", 1, "pageSize", 2));
        assertEquals(1, r.getJSONObject("retMsg").getIntValue("nextPage"), r.toJSONString());
    }

    /** The calendar lists a plan on each of its days, once per time range, and narrows its last day to its end time. */
    @Test
    void calendarListsEachPlanOnItsDays() throws Exception {
        // Plan a spans day 1 09:00 to day 3 08:00, and plan b has two ranges on day 3.
        JSONObject dev = device(NEW_KIND);
        JSONArray programs = programs(strip(pictureProgram()));
        String a = newPlan(plan(uniq("cal"), 2, 1, interval(day(1) + " 09:00:00", day(3) + " 08:00:00", programs), dev), true);
        String twoRanges = "{\"intervalTimeList\":[{\"beginTime\":\"" + day(3) + " 11:00:00\",\"endTime\":\"" + day(3) + " 12:00:00\"},"
                + "{\"beginTime\":\"" + day(3) + " 13:00:00\",\"endTime\":\"" + day(3) + " 14:00:00\"}],\"programList\":" + programs + "}";
        String b = newPlan(plan(uniq("cal"), 2, 1, twoRanges, dev), true);

        // Day 0 and day 4 hold no plan, and they are absent from the expected map.
        JSONObject r = postJson("/service/play/queryDevicePlayInfo", Map.of("deviceId", dev.getString("deviceNo"),
                "beginTime", millis(day(0)), "endTime", millis(day(5))));

        Map<String, List<String>> byDate = new TreeMap<>();
        for (JSONObject d : r.getJSONArray("retMsg").toJavaList(JSONObject.class)) {
            // Times are appended only for day 3, so the other days compare plan ids alone.
            byDate.put(d.getString("number"), d.getJSONArray("appPlayInfoList").toJavaList(JSONObject.class).stream()
                    .map(p -> p.getString("playId") + (d.getString("number").equals(day(3)) ? " " + p.getString("beginTime") + "-" + p.getString("endTime") : ""))
                    .collect(Collectors.toList()));
        }
        // On day 3, plan a is cut to 00:00:00-08:00:00, and plan b appears once for each of its
        // two ranges.
        assertEquals(Map.of(day(1), List.of(a), day(2), List.of(a),
                day(3), List.of(a + " 00:00:00-08:00:00", b + " 11:00:00-12:00:00", b + " 13:00:00-14:00:00")), byDate);
    }

    /** Playing the current program goes to an online new device only; old and offline devices are refused. */
    @Test
    void playCurrentProgramOnlyOnOnlineNewDevice() throws Exception {
        JSONObject dev = device(NEW_KIND), old = device(OLD_KIND), off = device(NEW_KIND);
        // Setting device_status to '0' turns this device offline for the refusal case.
        jdbc.update("UPDATE device SET device_status = '0' WHERE id = ?", off.getLongValue("deviceId"));

        assertTrue(postJson("/service/play/playCurrentProgram", Map.of("deviceNo", dev.getString("deviceNo"))).getBooleanValue("success"));
        assertFalse(postJson("/service/play/playCurrentProgram", Map.of("deviceNo", old.getString("deviceNo"))).getBooleanValue("success"));
        assertFalse(postJson("/service/play/playCurrentProgram", Map.of("deviceNo", off.getString("deviceNo"))).getBooleanValue("success"));

        // Exactly one action-40 command for the new device, which had none before.
        assertEquals(1, das(dev.getString("deviceNo"), 40).size());
        // The one-argument das covers every action, so neither refused device received any
        // command.
        assertTrue(das(old.getString("deviceNo")).isEmpty() && das(off.getString("deviceNo")).isEmpty());
    }

    /** Submits the plan and passes its approval; answers its id. */
    private String approved(JSONObject plan) throws Exception {
        // Plan kind 1 needs an approval before it reaches status 2.
        String playId = newPlan(plan, true);
        JSONObject r = approve(playId, true);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        assertEquals(2, status(playId));
        return playId;
    }
}
