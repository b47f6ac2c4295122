/*
 * Checks plan validation before saving: a repeated name, bad or expired times for each of the five
 * time types, and that back-to-back intervals pass. All tests share one picture program, built
 * once and reused. Each refusal is checked two ways. The response errMsg must equal the localized
 * text for a message key, obtained through I18NService. A row count on play_program by plan name
 * must show the plan was not stored.
 */
package com.talberel.play;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

import com.talberel.base.service.I18NService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * The checks a plan passes before it is saved: unique name, valid times of each time type, not already expired.
 */
class PlayPlanRuleTest extends PlayFixture {

    /**
     * Static because JUnit creates a new test instance per method, so the program outlives each
     * instance and is built once per run.
     */
    private static JSONObject program;

    @Autowired
    private I18NService i18n;

    @BeforeEach
    void oneProgram() throws Exception {
        // Only the first test to run creates the program; later tests find it set and reuse it.
        if (program == null) {
            program = program(uniq("prog"), pictureLayout(picture()));
        }
    }

    @Test
    void duplicateNameInTheSameGroupIsRefused() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String name = uniq("dup");
        // The first plan with this name is stored, so the second attempt has a name already taken.
        savedPlan(name, program, dev);
        // Two days ahead keeps the second plan's times valid, so the name is the only reason left
        // to refuse it.
        String day = LocalDate.now().plusDays(2).toString();
        JSONObject r = addPlan(plan(name, 1, 1, interval(day + " 09:00:00", day + " 10:00:00", programs(program)), dev), false);
        assertEquals(i18n.getMessage("play.name.exist"), r.getString("errMsg"));
        // Still one row: the refused plan was not inserted next to the first.
        assertEquals(1, count(name));
    }

    @Test
    void invalidTimesOfEachTimeTypeAreRefused() throws Exception {
        JSONObject dev = device(NEW_KIND);
        JSONArray p = programs(program);
        String day = LocalDate.now().plusDays(1).toString(), past = LocalDate.now().minusDays(1).toString();
        // Each row holds the time type (1 interval, 2 duration, 3 frequency, 4 week, 5 custom,
        // matching the helper used), the time JSON and the expected message key.
        Object[][] cases = {
            {1, interval(day + " 10:00:00", day + " 09:00:00", p), "play.time.interval.check.error"}, // end before begin
            {1, "{\"intervalTimeList\":[{\"beginTime\":\"" + day + " 09:00:00\",\"endTime\":\"" + day + " 11:00:00\"},"
                + "{\"beginTime\":\"" + day + " 10:00:00\",\"endTime\":\"" + day + " 12:00:00\"}],\"programList\":" + p + "}",
                "play.time.interval.check.orverlap"}, // overlap
            {1, "{\"intervalTimeList\":[{\"beginTime\":\"" + day + " 10:00:00\",\"endTime\":\"" + day + " 12:00:00\"},"
                + "{\"beginTime\":\"" + day + " 10:00:00\",\"endTime\":\"" + day + " 10:30:00\"},"
                + "{\"beginTime\":\"" + day + " 11:00:00\",\"endTime\":\"" + day + " 12:00:00\"}],\"programList\":" + p + "}",
                "play.time.interval.check.orverlap"}, // ranges inside another that share its boundaries
            {1, interval(past + " 09:00:00", past + " 10:00:00", p), "play.time.expire"}, // already over
            {2, duration("00:00:00", p), "play.time.interval.check.error"}, // no length
            {3, frequency(0, p), "play.times.check.error"}, // no repetition
            {4, week(1, slot("10:00:00", "09:00:00", p)), "play.time.interval.check.error"}, // end before begin
            {4, week(1, slot("09:00:00", "11:00:00", p), slot("10:00:00", "12:00:00", p)), "play.time.interval.check.orverlap"}, // overlap
            {4, "{\"weekTimeList\":[]}", "play.program.check.nonNull"}, // no day
            {5, custom(LocalDate.now().plusDays(3).toString(), day, slot("09:00:00", "10:00:00", p)), "play.date.check.error"}, // dates reversed
            {5, custom(day, day, slot("10:00:00", "10:00:00", p)), "play.time.interval.check.error"}, // empty slot
        };
        for (Object[] c : cases) {
            // A fresh name per case keeps the duplicate-name check from being the cause of a
            // refusal.
            String name = uniq("bad");
            JSONObject r = addPlan(plan(name, 1, (Integer) c[0], (String) c[1], dev), false);
            // The failure message carries the type, the JSON and the whole response, so a failing
            // row can be identified.
            assertFalse(r.getBooleanValue("success"), c[0] + " " + c[1] + " -> " + r);
            assertEquals(i18n.getMessage((String) c[2]), r.getString("errMsg"), c[1].toString());
            // Zero rows under the name proves the refused plan left nothing behind.
            assertEquals(0, count(name), c[1].toString());
        }
    }

    @Test
    void backToBackIntervalsAreAccepted() throws Exception {
        String day = LocalDate.now().plusDays(1).toString();
        // The first range ends at 10:00 exactly where the second begins. Touching boundaries must
        // not count as an overlap, unlike the overlapping ranges refused above.
        String times = "{\"intervalTimeList\":[{\"beginTime\":\"" + day + " 09:00:00\",\"endTime\":\"" + day + " 10:00:00\"},"
                + "{\"beginTime\":\"" + day + " 10:00:00\",\"endTime\":\"" + day + " 11:00:00\"}],\"programList\":" + programs(program) + "}";
        // The test passes only if newPlan completes for these adjacent ranges.
        newPlan(plan(uniq("back"), 1, 1, times, device(NEW_KIND)), false);
    }

    private int count(String name) {
        // COUNT(*) always yields one row, so queryForObject has a single value; names from uniq
        // keep other runs' plans out of the count.
        return jdbc.queryForObject("SELECT COUNT(*) FROM play_program WHERE play_name = ?", Integer.class, name);
    }
}
