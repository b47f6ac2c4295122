package com.talberel.play;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talberel.ApiTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Shared fixture of the play-plan tests: devices of a new and an old kind pointing at the DAS stand-in,
 * a material, programs made through /service/program/add, plan bodies of each time type, the DAS record.
 */
public abstract class PlayFixture extends ApiTest {

    /** whichDevice of a new device (3.0 advert machine) and of an old one (2.3 advert machine) */
    public static final String NEW_KIND = "3", OLD_KIND = "1";

    public static final String DAS = "http://127.0.0.1:9092/das/command";

    @Autowired
    protected JdbcTemplate jdbc;


    /**
     * Inserts an online device of the given kind at the DAS stand-in; answers it in the form of a plan's deviceList
     * entry: {deviceId: numeric id, deviceNo: device number, deviceName}.
     */
    protected JSONObject device(String whichDevice) {
        String no = uniq("T");
        String version = NEW_KIND.equals(whichDevice) ? "V3.000.001" : "V2.001.001";
        jdbc.update("INSERT INTO device (device_id, device_name, das_ip, das_port, which_device, device_status, app_version, group_code)"
                + " VALUES (?, ?, '127.0.0.1', 9092, ?, '1', ?, '1')", no, "dev-" + no, whichDevice, version);
        Long id = jdbc.queryForObject("SELECT id FROM device WHERE device_id = ?", Long.class, no);
        JSONObject d = new JSONObject(true);
        d.put("deviceId", id);
        d.put("deviceNo", no);
        d.put("deviceName", "dev-" + no);
        return d;
    }

    /** Uploads a small PNG through the material route; answers the stored material (id, fileUrl, fileSize...). */
    protected JSONObject picture() throws Exception {
        return uploadToLibrary(uniq("pic") + ".png", png(0), 3);
    }

    /** Uploads a short WAV through the material route (audio folder type 2); answers the stored material. */
    protected JSONObject audio() throws Exception {
        byte[] pcm = new byte[8000];
        AudioFormat format = new AudioFormat(8000f, 8, 1, true, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length), AudioFileFormat.Type.WAVE, out);
        return uploadToLibrary(uniq("snd") + ".wav", out.toByteArray(), 2);
    }

    /**
     * The layouts of one page holding every component kind the publish converters know: mixture (picture), texts,
     * weather, monitor (realtime video), time, media (streaming), countdown, basic (audio). Each layout's name is its type.
     */
    protected JSONObject[] allComponentLayouts() throws Exception {
        JSONObject snd = audio();
        JSONObject music = new JSONObject(true);
        music.put("id", snd.getInteger("id"));
        music.put("type", "music");
        music.put("name", snd.getString("fileName"));
        music.put("url", snd.getString("fileUrl"));
        return new JSONObject[] {
            pictureLayout(picture()),
            layout("texts", JSON.parseObject("{\"type\":\"texts\",\"content\":\"hello text\",\"fontSize\":20,\"fontFamily\":1,"
                    + "\"color\":\"#ffffff\",\"align\":\"left\",\"lineHeight\":1.0,\"bgColor\":\"rgba(0,0,0,0)\","
                    + "\"play\":{\"speed\":5,\"type\":\"none\"},\"animation\":{\"duration\":10,\"type\":\"\"}}")),
            layout("weather", JSON.parseObject("{\"type\":\"weather\",\"name\":\"w\",\"frequency\":1.0,\"weatherType\":1,"
                    + "\"temperatureType\":\"C\",\"cities\":[{\"name\":\"Beijing\",\"woeid\":\"2151330\"}],\"opacity\":0,"
                    + "\"animation\":{\"duration\":10,\"type\":\"\"}}")),
            layout("monitor", JSON.parseObject("{\"type\":\"monitor\",\"id\":1,\"loginUser\":\"admin\",\"loginPassword\":\"pw\","
                    + "\"channel\":1,\"devPort\":554,\"devName\":\"cam1\",\"devIp\":\"10.0.0.9\",\"playDuration\":10}")),
            layout("time", JSON.parseObject("{\"type\":\"time\",\"fontSize\":20,\"color\":\"#FFFFFF\",\"bgColor\":\"#000000\","
                    + "\"timeType\":1,\"timeStyle\":1,\"animation\":{\"duration\":10,\"type\":\"\"}}")),
            layout("media", JSON.parseObject("{\"type\":\"media\",\"url\":\"rtmp://10.0.0.9/live/1\",\"playDuration\":10}")),
            layout("countdown", JSON.parseObject("{\"type\":\"countdown\",\"countdownTime\":\"2030-01-01 00:00:00\",\"fontSize\":20,"
                    + "\"content\":\"days left\",\"color\":\"#FFFFFF\",\"bgColor\":\"#000000\"}")),
            layout("basic", music)
        };
    }

    /** A mixture layout holding one picture material. */
    protected static JSONObject pictureLayout(JSONObject material) {
        JSONObject m = new JSONObject(true);
        m.put("id", material.getInteger("id"));
        m.put("type", "picture");
        m.put("name", material.getString("fileName"));
        m.put("url", material.getString("fileUrl"));
        m.put("size", material.getLong("fileSize"));
        m.put("animation", JSON.parseObject("{\"duration\":10,\"type\":\"\"}"));
        return layout("mixture", m);
    }

    /** A full-screen layout of the given type with the given materials. */
    protected static JSONObject layout(String type, Object... materials) {
        JSONObject l = new JSONObject(true);
        l.put("id", uniq("L"));
        l.put("name", type);
        l.put("type", type);
        l.put("width", 1920);
        l.put("height", 1080);
        l.put("locationX", 0);
        l.put("locationY", 0);
        l.put("materials", new JSONArray(Arrays.asList(materials)));
        return l;
    }

    /**
     * Creates a program of one page holding the layouts through /service/program/add and answers it as a plan's
     * programList entry {programId, programName, programContent} (content as stored, read through /service/program/view).
     */
    protected JSONObject program(String name, JSONObject... layouts) throws Exception {
        JSONObject page = new JSONObject(true);
        page.put("name", "page1");
        page.put("playDuration", 10);
        page.put("layout", Arrays.asList(layouts));
        JSONObject content = new JSONObject(true);
        content.put("name", name);
        content.put("resolution", "1920x1080");
        content.put("programType", 1);
        content.put("pages", List.of(page));
        content.put("dialogs", new JSONArray());
        JSONObject dto = new JSONObject(true);
        dto.put("programName", name);
        dto.put("resoluteId", 1);
        dto.put("groupId", 1);
        dto.put("programContent", content.toJSONString());
        JSONObject r = postJson("/service/program/add", dto);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        long id = r.getLongValue("retMsg");
        JSONObject stored = getJson("/service/program/view?id=" + id).getJSONObject("retMsg");
        JSONObject p = new JSONObject(true);
        p.put("programId", id);
        p.put("programName", name);
        p.put("programContent", stored.getString("programContent"));
        return p;
    }

    /** programList of a plan's time JSON. */
    public static JSONArray programs(JSONObject... programs) {
        return new JSONArray(Arrays.asList(programs));
    }

    /** Time JSON of type 1 (interval): one range "yyyy-MM-dd HH:mm:ss". */
    public static String interval(String begin, String end, JSONArray programs) {
        JSONObject range = new JSONObject(true);
        range.put("beginTime", begin);
        range.put("endTime", end);
        JSONObject t = new JSONObject(true);
        t.put("intervalTimeList", List.of(range));
        t.put("programList", programs);
        return t.toJSONString();
    }

    /** Time JSON of type 2 (duration "HH:mm:ss"). */
    protected static String duration(String duration, JSONArray programs) {
        JSONObject t = new JSONObject(true);
        t.put("duration", duration);
        t.put("programList", programs);
        return t.toJSONString();
    }

    /** Time JSON of type 3 (frequency). */
    protected static String frequency(int times, JSONArray programs) {
        JSONObject t = new JSONObject(true);
        t.put("times", times);
        t.put("programList", programs);
        return t.toJSONString();
    }

    /** One slot "HH:mm:ss" of a week or custom plan. */
    protected static JSONObject slot(String begin, String end, JSONArray programs) {
        JSONObject s = new JSONObject(true);
        s.put("intervalId", uniq("I"));
        s.put("beginTime", begin);
        s.put("endTime", end);
        s.put("programList", programs);
        return s;
    }

    /** Time JSON of type 4 (week): the slots on the given week day (0 Sunday ... 6 Saturday). */
    protected static String week(int weekDay, JSONObject... slots) {
        JSONObject day = new JSONObject(true);
        day.put("weekDay", weekDay);
        day.put("timeList", Arrays.asList(slots));
        JSONObject t = new JSONObject(true);
        t.put("weekTimeList", List.of(day));
        return t.toJSONString();
    }

    /** Time JSON of type 5 (custom): dates "yyyy-MM-dd" and daily slots. */
    protected static String custom(String beginDate, String endDate, JSONObject... slots) {
        JSONObject t = new JSONObject(true);
        t.put("beginDate", beginDate);
        t.put("endDate", endDate);
        t.put("timeList", Arrays.asList(slots));
        return t.toJSONString();
    }

    /** Body of /service/play/add: playType 1 plan (approval) or 2 insert (published at once), mixture content, loop model. */
    public static JSONObject plan(String name, int playType, int timeType, String timeJson, JSONObject... devices) {
        JSONObject p = new JSONObject(true);
        p.put("playName", name);
        p.put("playModel", 1);
        p.put("playType", playType);
        p.put("programType", 1);
        p.put("timeType", timeType);
        p.put("playTimeJson", timeJson);
        p.put("deviceList", Arrays.asList(devices));
        p.put("playRetio", "1920x1080");
        p.put("groupId", 1L);
        p.put("sync", false);
        p.put("convertType", 1);
        return p;
    }

    /** POST /service/play/add (create or edit, submitted or not). */
    protected JSONObject addPlan(JSONObject plan, boolean submit) throws Exception {
        return postJson("/service/play/add?submitFlag=" + submit, plan);
    }

    /** Creates the plan and answers its id; fails the test if refused. */
    protected String newPlan(JSONObject plan, boolean submit) throws Exception {
        JSONObject r = addPlan(plan, submit);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        return r.getJSONObject("retMsg").getString("playId");
    }

    /** The plan's status (EnumPlayStatus code), null when the plan is gone. */
    protected Integer status(String playId) {
        List<Integer> s = jdbc.queryForList("SELECT status FROM play_program WHERE play_id = ?", Integer.class, playId);
        return s.isEmpty() ? null : s.get(0);
    }

    /** Body {playId} of the plan routes. */
    protected static JSONObject playId(String playId) {
        JSONObject b = new JSONObject();
        b.put("playId", playId);
        return b;
    }

    /** A saved (unsubmitted) interval plan of type 1 over tomorrow 09:00-10:00 with one program, for the given devices. */
    protected String savedPlan(String name, JSONObject program, JSONObject... devices) throws Exception {
        String day = LocalDate.now().plusDays(1).toString();
        return newPlan(plan(name, 1, 1, interval(day + " 09:00:00", day + " 10:00:00", programs(program)), devices), false);
    }

    /** The approval route: pass (3) or reject (4) the plan's pending approval. */
    protected JSONObject approve(String playId, boolean pass) throws Exception {
        JSONObject a = new JSONObject();
        a.put("businessNo", playId);
        a.put("approveStatus", pass ? 3 : 4);
        a.put("approveDesc", pass ? "ok" : "no");
        return postJson("/service/approve/approveProcess", a);
    }

    /** Posts a device's material download report (path "/download" or "/downloadOld") with state, progress and a report time some seconds from now. */
    protected void report(Map<String, Object> report, String path, int state, int progress, int seconds) throws Exception {
        report.put("downloadState", state);
        report.put("downloadProcess", progress);
        report.put("downloadDateStr", LocalDateTime.now().plusSeconds(seconds).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        JSONObject r = postJson("/service/play/device/material" + path, report);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
    }

    /** The plan's programs with their materials' download state on the device, through /service/play/queryProgramSendInfo. */
    protected JSONArray sendInfo(String playId, JSONObject dev) throws Exception {
        return call(post("/service/play/queryProgramSendInfo").param("playId", playId).param("deviceId", dev.getString("deviceId"))).getJSONArray("retMsg");
    }

    /** The commands the DAS stand-in recorded for one device number, oldest first. */
    protected static List<JSONObject> das(String deviceNo) throws Exception {
        String body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(DAS)).GET().build(),
                HttpResponse.BodyHandlers.ofString()).body();
        List<JSONObject> list = new ArrayList<>();
        for (String line : body.split("\n")) {
            if (!line.isBlank()) {
                JSONObject c = JSON.parseObject(line);
                if (c.getJSONObject("params") != null && deviceNo.equals(c.getJSONObject("params").getString("deviceId"))) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    /** The DAS commands with the given action for one device number. */
    protected static List<JSONObject> das(String deviceNo, int action) throws Exception {
        return das(deviceNo).stream().filter(c -> String.valueOf(action).equals(c.getString("action"))).collect(Collectors.toList());
    }
}
