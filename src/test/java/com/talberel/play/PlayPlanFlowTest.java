package com.talberel.play;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * User jobs of the play plans through their routes: submit to approval, approve / reject / recall, publish at once,
 * offline, delete one and several, move to a group, page lists, plan and approval detail, pending approvals, send status.
 */
class PlayPlanFlowTest extends PlayFixture {

    /**
     * Static because JUnit makes a new test instance per test; this keeps the one program alive
     * across all tests of the class.
     */
    private static JSONObject program;

    /**
     * Tomorrow's date, so every interval built from it lies in the future.
     */
    private final String day = LocalDate.now().plusDays(1).toString();

    @BeforeEach
    void oneProgram() throws Exception {
        // Only the first test to run uploads the picture and creates the program; later tests
        // reuse it.
        if (program == null) {
            program = program(uniq("prog"), pictureLayout(picture()));
        }
    }

    /**
     * Tomorrow 09:00-10:00 holding the shared program, delegating to the fixture's three-argument
     * interval.
     */
    private String interval() {
        return interval(day + " 09:00:00", day + " 10:00:00", programs(program));
    }

    /** The device reports the plan received (device-facing route), so it now holds the plan. */
    private void ack(String playId, String deviceNo) throws Exception {
        JSONObject report = new JSONObject();
        report.put("deviceId", deviceNo);
        report.put("playPlanId", playId);
        report.put("status", 1);
        assertTrue(postJson("/service/play/device/playStatus", report).getBooleanValue("success"));
    }

    @Test
    void submittedPlanWaitsInMyApprovalsAndShowsItsDetail() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String name = uniq("appr");
        // playType 1 submitted at once goes to approval, which the test expects to leave the plan
        // at status 1.
        String playId = newPlan(plan(name, 1, 1, interval(), dev), true);
        assertEquals(1, status(playId));

        JSONObject query = new JSONObject();
        // The unique name as searchKey narrows the pending approvals to exactly this plan.
        query.put("approveType", 2);
        query.put("searchKey", name);
        JSONArray pending = postJson("/service/play/queryApprovePage", query).getJSONObject("retMsg").getJSONArray("result");
        assertEquals(1, pending.size(), pending.toJSONString());
        assertEquals(playId, pending.getJSONObject(0).getString("playId"));
        // The plan holds one program, so its program relation count is 1.
        assertEquals(1, pending.getJSONObject(0).getIntValue("programRelationCount"));

        JSONObject detail = postJson("/service/play/queryApproveById", playId(playId));
        assertTrue(detail.getBooleanValue("success"), detail.toJSONString());
        JSONObject bo = detail.getJSONObject("retMsg");
        assertEquals(name, bo.getString("playName"));
        // The first approval process entry is at node step 0.
        assertEquals(0, bo.getJSONArray("processList").getJSONObject(0).getIntValue("approveNodeStep"), bo.toJSONString());
        assertEquals(dev.getString("deviceNo"), bo.getJSONArray("deviceList").getJSONObject(0).getString("deviceNo"));
    }

    @Test
    void approvedPlanIsPublishedToItsDevice() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String playId = newPlan(plan(uniq("loop"), 1, 1, interval(), dev), true);
        // Before approval, no action 38 command has been recorded for this device.
        assertTrue(das(dev.getString("deviceNo"), 38).isEmpty());

        JSONObject r = approve(playId, true);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        // Passing the approval moves the plan to status 2 and records exactly one action 38
        // command carrying the plan id.
        assertEquals(2, status(playId));
        List<JSONObject> sent = das(dev.getString("deviceNo"), 38);
        assertEquals(1, sent.size());
        JSONObject params = sent.get(0).getJSONObject("params");
        assertEquals(playId, params.getString("playPlanId"));
        // playTimeJson arrives as JSON text inside params, so it is parsed again to read the first
        // interval and program.
        JSONObject schedule = JSON.parseObject(params.getString("playTimeJson"));
        assertEquals(day + " 09:00:00", schedule.getJSONArray("intervalTimeList").getJSONObject(0).getString("beginTime"));
        assertEquals(program.getLongValue("programId"), schedule.getJSONArray("programList").getJSONObject(0).getLongValue("programId"));

        // per-device send status: the new device is sending (1) until it acknowledges
        JSONObject q = playId(playId);
        // Without an ack, the single device's send status is expected to be 1.
        JSONArray devices = postJson("/service/play/queryDeviceInfo", q).getJSONArray("retMsg");
        assertEquals(1, devices.size(), devices.toJSONString());
        assertEquals(dev.getLongValue("deviceId"), devices.getJSONObject(0).getLongValue("deviceId"));
        assertEquals(1, devices.getJSONObject(0).getIntValue("deviceSendStatus"));
    }

    @Test
    void rejectedPlanIsMarkedRejectedAndNotSent() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String playId = newPlan(plan(uniq("rej"), 1, 1, interval(), dev), true);
        assertTrue(approve(playId, false).getBooleanValue("success"));
        // Rejection leaves status 3, and no command of any action reaches the device.
        assertEquals(3, status(playId));
        assertTrue(das(dev.getString("deviceNo")).isEmpty());
    }

    @Test
    void recalledPlanLeavesApproval() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String playId = newPlan(plan(uniq("recall"), 1, 1, interval(), dev), true);
        // Cancelling a submitted plan gives status 4; a later passing approval is then refused and
        // the status does not change.
        JSONObject r = postJson("/service/play/cancel", playId(playId));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        assertEquals(4, status(playId));
        assertFalse(approve(playId, true).getBooleanValue("success"));
        assertEquals(4, status(playId));
    }

    @Test
    void insertPlanIsPublishedAtOnceThenOfflineSendsDeleteAndRepublishesEdited() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String no = dev.getString("deviceNo");
        // playType 2 publishes on submit without approval: status 2 and one action 38 command
        // straight away.
        JSONObject body = plan(uniq("ins"), 2, 1, interval(), dev);
        String playId = newPlan(body, true);
        assertEquals(2, status(playId));
        assertEquals(1, das(no, 38).size());
        ack(playId, no);

        // Going offline gives status 5 and exactly one action 39 command naming the plan.
        JSONObject r = postJson("/service/play/offline", playId(playId));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        assertEquals(5, status(playId));
        List<JSONObject> deletes = das(no, 39);
        assertEquals(1, deletes.size());
        assertEquals(playId, deletes.get(0).getJSONObject("params").getString("playPlanId"));

        // edited to another program, then published: the new program's material is sent and its download reported
        JSONObject picture = picture();
        JSONObject other = program(uniq("prog"), pictureLayout(picture));
        // Putting the playId on the same body makes add edit this plan; submitFlag false saves it,
        // and the publish route then sends it, making two action 38 commands in total.
        body.put("playId", playId);
        body.put("playTimeJson", interval(day + " 09:00:00", day + " 10:00:00", programs(other)));
        newPlan(body, false);
        r = postJson("/service/play/publish", playId(playId));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        assertEquals(2, status(playId));
        assertEquals(2, das(no, 38).size());
        // Send info now lists only the edited program, and its first material is the new picture.
        JSONArray sent = sendInfo(playId, dev);
        assertEquals(1, sent.size(), sent.toJSONString());
        assertEquals(other.getLongValue("programId"), sent.getJSONObject(0).getLongValue("programId"));
        assertEquals(picture.getLongValue("id"), sent.getJSONObject(0).getJSONArray("materialList").getJSONObject(0).getLongValue("materialId"));
        // Map.of is immutable and report puts fields into the map, so a HashMap copy is passed;
        // state 3 with progress 100 is stamped 120 seconds ahead.
        report(new HashMap<>(Map.of("deviceId", no, "playPlanId", playId, "materialId", picture.getLongValue("id"))), "/download", 3, 100, 120);
    }

    @Test
    void publishAndDeleteAreRefusedInStatesThatForbidThem() throws Exception {
        JSONObject dev = device(NEW_KIND);
        // Publishing an insert plan that is already published is refused and sends nothing new, so
        // the count stays at 1.
        String published = newPlan(plan(uniq("pub"), 2, 1, interval(), dev), true);
        assertFalse(postJson("/service/play/publish", playId(published)).getBooleanValue("success"));
        assertEquals(1, das(dev.getString("deviceNo"), 38).size());

        // While awaiting approval, publish, delete and offline are all refused and the status
        // stays 1.
        String approving = newPlan(plan(uniq("wait"), 1, 1, interval(), dev), true);
        assertFalse(postJson("/service/play/publish", playId(approving)).getBooleanValue("success"));
        assertFalse(postJson("/service/play/delete", playId(approving)).getBooleanValue("success"));
        assertFalse(postJson("/service/play/offline", playId(approving)).getBooleanValue("success"));
        assertEquals(1, status(approving));
    }

    @Test
    void deletingAPublishedPlanSendsDeleteAndRemovesIt() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String playId = newPlan(plan(uniq("del"), 2, 1, interval(), dev), true);
        // Deleting the acknowledged published plan removes its row (status null), sends one action
        // 39 command, and clears its device and program relations.
        ack(playId, dev.getString("deviceNo"));
        JSONObject r = postJson("/service/play/delete", playId(playId));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        assertNull(status(playId));
        assertEquals(1, das(dev.getString("deviceNo"), 39).size());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM play_device_relation WHERE play_id = ?", Integer.class, playId));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM play_program_relation WHERE play_id = ?", Integer.class, playId));
    }

    @Test
    void deleteSeveralRemovesThemAll() throws Exception {
        JSONObject dev = device(NEW_KIND);
        // Two saved, unsubmitted plans; deleteList must remove both rows and their program
        // relations.
        String a = savedPlan(uniq("da"), program, dev), b = savedPlan(uniq("db"), program, dev);
        JSONObject body = new JSONObject();
        body.put("playIdList", List.of(a, b));
        JSONObject r = postJson("/service/play/deleteList", body);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        assertNull(status(a));
        assertNull(status(b));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM play_program_relation WHERE play_id IN (?, ?)", Integer.class, a, b));
    }

    @Test
    void moveToGroupSkipsANameTakenThere() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String name = uniq("mv");
        // A third plan with the moving plan's name is saved in group 2, so the move skips that
        // plan: the answer starts with its name and a colon, it stays in plan()'s default group 1,
        // and the other plan reaches group 2.
        String moving = savedPlan(name, program, dev), other = savedPlan(uniq("mv"), program, dev);
        JSONObject taken = plan(name, 1, 1, interval(), dev);
        taken.put("groupId", 2L);
        newPlan(taken, false);

        JSONObject body = new JSONObject();
        body.put("playIdList", List.of(moving, other));
        body.put("groupId", 2L);
        JSONObject r = postJson("/service/play/moveGroup", body);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        assertTrue(r.getString("retMsg").startsWith(name + ":"), r.toJSONString());
        String group = "SELECT group_id FROM play_program WHERE play_id = ?";
        assertEquals(1L, jdbc.queryForObject(group, Long.class, moving));
        assertEquals(2L, jdbc.queryForObject(group, Long.class, other));
    }

    @Test
    void pageListsAndDetailShowThePlan() throws Exception {
        // An old-kind device; the saved plan has status 0 and time type 1.
        JSONObject dev = device(OLD_KIND);
        String name = uniq("page");
        String playId = savedPlan(name, program, dev);

        JSONObject web = new JSONObject();
        web.put("searchKey", name);
        // The unique name together with playType 1 matches exactly this plan in the web page list.
        web.put("playType", 1);
        web.put("pageNum", 1);
        web.put("pageSize", 10);
        JSONArray rows = postJson("/service/play/queryPage", web).getJSONObject("retMsg").getJSONArray("result");
        assertEquals(1, rows.size(), rows.toJSONString());
        assertEquals(playId, rows.getJSONObject(0).getString("playId"));

        // The app query reuses the web filters and adds status and time type lists.
        JSONObject app = new JSONObject(web);
        app.put("statusList", List.of(0));
        app.put("timeTypeList", List.of(1));
        rows = postJson("/service/play/queryAppPage", app).getJSONObject("retMsg").getJSONArray("result");
        assertEquals(1, rows.size(), rows.toJSONString());
        app.put("statusList", List.of(2));
        // With only status 2 requested, nothing matches, and the result field is expected to be
        // null rather than an empty array.
        assertNull(postJson("/service/play/queryAppPage", app).getJSONObject("retMsg").getJSONArray("result"));

        JSONObject detail = postJson("/service/play/queryById", playId(playId));
        assertTrue(detail.getBooleanValue("success"), detail.toJSONString());
        JSONObject info = detail.getJSONObject("retMsg");
        assertEquals(name, info.getString("playName"));
        // The detail counts the one device and lists it by its number.
        assertEquals(1, info.getIntValue("deviceTotalCount"));
        assertEquals(dev.getString("deviceNo"), info.getJSONArray("deviceList").getJSONObject(0).getString("deviceNo"));
    }
}
