package com.talberel.play;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Publish of each time type to a new and an old device, with a program holding every component kind: the new-device
 * builder sends the schedule with the program JSON, the old-device builder converts every component and the schedule
 * into the 2.3 format.
 */
class PlayPublishPayloadTest extends PlayFixture {

    private static final List<String> OLD_ELEMENTS = List.of("PMixtureElement", "PTextElement", "PWeatherElement",
            "PRealtimeVideoElement", "PTimeElement", "PStreamingMediaElement", "PCountDownElement", "PAudioElement");

    @Test
    void everyTimeTypeIsPublishedToNewAndOldDevicesWithEveryComponent() throws Exception {
        JSONObject nd = device(NEW_KIND), od = device(OLD_KIND);
        JSONObject prog = program(uniq("comp"), allComponentLayouts());
        // the old device reports a decimal download speed, sent as a whole number
        jdbc.update("UPDATE device SET ext_info = '{\"downLoadSpeed\":\"1.5Mbps\"}' WHERE id = ?", od.getLongValue("deviceId"));
        String day = LocalDate.now().plusDays(1).toString(), last = LocalDate.now().plusDays(3).toString();
        // time JSON, its key in the new payload, and the old payload's playDates / playTimes
        String[][] cases = {
            {interval(day + " 09:00:00", day + " 10:30:00", programs(prog)), "intervalTimeList", "", "5400"},
            {duration("01:00:00", programs(prog)), "duration", "", "3600"},
            {frequency(3, programs(prog)), "times", "", "86399"},
            {week(1, slot("09:00:00", "10:00:00", programs(prog))), "weekTimeList", "1", "09:00:00-10:00:00"},
            {custom(day, last, slot("09:00:00", "10:00:00", programs(prog))), "beginDate", day + "*" + last, "09:00:00-10:00:00"},
        };
        for (int t = 1; t <= 5; t++) {
            String[] c = cases[t - 1];
            String playId = newPlan(plan(uniq("tt" + t), 2, t, c[0], nd, od), true);
            assertEquals(2, status(playId), "time type " + t);

            JSONObject newParams = sentTo(nd, playId);
            assertEquals(t, newParams.getIntValue("timeType"));
            JSONObject schedule = JSON.parseObject(newParams.getString("playTimeJson"));
            assertTrue(schedule.containsKey(c[1]), "time type " + t + ": " + schedule);
            String content = newParams.getString("playTimeJson");
            for (String type : List.of("mixture", "texts", "weather", "monitor", "time", "media", "countdown", "basic")) {
                assertTrue(content.contains("\\\"type\\\":\\\"" + type + "\\\""), "time type " + t + " lacks layout " + type);
            }

            JSONObject oldParams = sentTo(od, playId);
            assertEquals(c[2], oldParams.getString("playDates"), "time type " + t);
            assertEquals(c[3], oldParams.getString("playTimes"), "time type " + t);
            assertEquals(1, oldParams.getIntValue("netBindWidth"), "time type " + t);
            JSONArray plans = oldParams.getJSONArray("playPlanList");
            JSONObject program = JSON.parseObject(plans.getJSONArray(0).getJSONObject(0).getString("jsonUrl"));
            List<String> elements = program.getJSONArray("children").getJSONObject(0).getJSONArray("children").stream()
                    .map(e -> ((JSONObject) e).getString("type")).collect(Collectors.toList());
            assertEquals(OLD_ELEMENTS, elements, "time type " + t);
        }

        // a range crossing midnight plays on the old device until 23:59:59 of its first day
        JSONObject od2 = device(OLD_KIND);
        String night = newPlan(plan(uniq("night"), 2, 1, interval(day + " 22:00:00", last + " 02:00:00", programs(prog)), od2), true);
        assertEquals("7199", sentTo(od2, night).getString("playTimes"));
    }

    /** The one PUBLISH the device got for the plan. */
    private static JSONObject sentTo(JSONObject device, String playId) throws Exception {
        List<JSONObject> sent = das(device.getString("deviceNo"), 38).stream()
                .map(c -> c.getJSONObject("params")).filter(p -> playId.equals(p.getString("playPlanId"))).collect(Collectors.toList());
        assertEquals(1, sent.size(), device.getString("deviceNo"));
        return sent.get(0);
    }
}
