package com.talberel.play.device;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.WebSocketSession;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Material download progress reported by devices, as the plan's per-program material download state shows it.
 */
class MaterialDownloadReportTest extends DevicePlayFixture {

    /**
     * A new device reports by plan and material id, and connected users hear it (event "11"); a later report with less
     * progress is ignored, one a minute later is not.
     */
    @Test
    void newDeviceProgressUpdatesTheState() throws Exception {
        JSONObject dev = device(NEW_KIND);
        JSONObject program = pictureProgram();
        String playId = published(program, dev);
        Map<String, Object> report = new HashMap<>(Map.of("deviceId", dev.getString("deviceNo"), "playPlanId", playId,
                "materialId", program.getJSONObject("material").getLong("id")));

        WebSocketSession user = connectUser(uniq("watcher"));
        try {
            report(report, "/download", 2, 60, 30);
            JSONObject pushed = sentTo(user).get(0);
            assertEquals("11", pushed.getString("event"));
            assertEquals(60, pushed.getJSONArray("data").getJSONObject(0).getJSONArray("materialList").getJSONObject(0).getIntValue("downloadProcess"));
        } finally {
            webSocketMsgHandler.afterConnectionClosed(user, CloseStatus.NORMAL);
        }
        assertEquals(JSONObject.parseObject("{\"downloadStatus\":2,\"downloadProcess\":60}"), state(playId, dev));
        report(report, "/download", 1, 40, 40);
        assertEquals(60, state(playId, dev).getIntValue("downloadProcess"));
        report(report, "/download", 1, 10, 95);
        assertEquals(JSONObject.parseObject("{\"downloadStatus\":1,\"downloadProcess\":10}"), state(playId, dev));
        // a report for a material the plan does not hold is accepted and changes nothing
        report.put("materialId", picture().getLong("id"));
        report(report, "/download", 3, 100, 120);
        assertEquals(JSONObject.parseObject("{\"downloadStatus\":1,\"downloadProcess\":10}"), state(playId, dev));
    }

    /** An old device reports by the material's URL. */
    @Test
    void oldDeviceProgressByUrl() throws Exception {
        JSONObject dev = device(OLD_KIND);
        JSONObject program = pictureProgram();
        String playId = published(program, dev);
        Map<String, Object> report = new HashMap<>(Map.of("deviceId", dev.getString("deviceNo"),
                "matericalUrl", program.getJSONObject("material").getString("fileUrl")));

        report(report, "/downloadOld", 3, 100, 30);
        assertEquals(JSONObject.parseObject("{\"downloadStatus\":3,\"downloadProcess\":100}"), state(playId, dev));
    }

    /** A picture named as a template background (horizontal block) is not listed among the program's materials. */
    @Test
    void templateBackgroundIsNotListed() throws Exception {
        JSONObject dev = device(NEW_KIND);
        String name = "bg_accurate_1920x1080_block.png";
        // an earlier run's picture of that name would make the upload number the new one
        jdbc.update("UPDATE material SET file_name = CONCAT('old', id, file_name) WHERE file_name = ?", name);
        JSONObject background = uploadToLibrary(name, png(0), 3);
        String playId = published(program(uniq("prog"), pictureLayout(background)), dev);

        assertEquals(0, sendInfo(playId, dev).getJSONObject(0).getJSONArray("materialList").size());
    }

    /** The one material's download status and progress through /service/play/queryProgramSendInfo. */
    private JSONObject state(String playId, JSONObject dev) throws Exception {
        JSONObject m = sendInfo(playId, dev).getJSONObject(0).getJSONArray("materialList").getJSONObject(0);
        JSONObject s = new JSONObject();
        s.put("downloadStatus", m.get("downloadStatus"));
        s.put("downloadProcess", m.get("downloadProcess"));
        return s;
    }
}
