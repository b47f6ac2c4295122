package com.talberel.program;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talberel.base.util.RedisUtil;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Business configuration through /service/config: save then read by key, in the list of all and in the Redis hash
 * "config" the play code reads; a refused save leaves both unchanged; the logo uploaded, set, replaced and reset
 * with the old files removed from the file server. The seeded values are put back after each test.
 */
class BusinessConfigTest extends ProgramFixture {

    private static final String ONLINE = "ScreenOnlinePlay", BEGIN = "MaterialDownloadStartTime",
            END = "MaterialDownloadEndTime", LOGO = "selfLogo", SHOW_LOGO = "loginShowLogo";

    @Autowired
    private RedisUtil redisUtil;

    private JSONObject before;

    private String value(String key) throws Exception {
        return getJson("/service/config/getByKey?key=" + key).getJSONObject("retMsg").getString("configValue");
    }

    /** The config code's value as the play code reads it: BaseCode JSON in the Redis hash "config". */
    private String redisValue(String key) {
        return JSON.parseObject(String.valueOf(redisUtil.hget("config", key))).getString("codeValue");
    }

    private JSONObject save(Integer status, String begin, String end, String logo, Integer showLogo) throws Exception {
        JSONObject dto = new JSONObject();
        dto.put("status", status);
        dto.put("downloadBeginTime", begin);
        dto.put("downloadEndTime", end);
        dto.put("selfLogoPath", logo);
        dto.put("loginShowLogo", showLogo);
        return postJson("/service/config/save", dto);
    }

    @BeforeEach
    void keep() throws Exception {
        before = new JSONObject();
        for (String key : new String[]{ONLINE, BEGIN, END, SHOW_LOGO}) {
            before.put(key, value(key));
        }
    }

    @AfterEach
    void restore() throws Exception {
        save(0, before.getString(BEGIN), before.getString(END), "", before.getInteger(SHOW_LOGO));
        if (before.getIntValue(ONLINE) == 1) {
            save(1, null, null, "", before.getInteger(SHOW_LOGO));
        }
    }

    @Test
    void saveThenReadByKeyAllAndFromRedis() throws Exception {
        String begin = String.format("01:%02d:00", ThreadLocalRandom.current().nextInt(60));
        JSONObject r = save(0, begin, "05:30:00", "", 1);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());

        assertEquals("0", value(ONLINE));
        assertEquals(begin, value(BEGIN));
        assertEquals("05:30:00", value(END));
        assertEquals(begin, redisValue(BEGIN));
        assertEquals("05:30:00", redisValue(END));
        assertEquals("1", redisValue(SHOW_LOGO));
        JSONObject showLogo = getJson("/service/config/getAll").getJSONArray("retMsg").stream().map(o -> (JSONObject) o)
                .filter(c -> SHOW_LOGO.equals(c.getString("configKey"))).findFirst().get();
        assertEquals(1, showLogo.getIntValue("loginShowLogo"));
    }

    @Test
    void refusedSaveChangesNothing() throws Exception {
        assertTrue(save(1, null, null, "", 0).getBooleanValue("success"));
        assertEquals("1", redisValue(ONLINE));

        // equal download times are refused after ScreenOnlinePlay was written: the whole save rolls back
        JSONObject r = save(0, "02:00:00", "02:00:00", "", 1);
        assertEquals("600003", r.getString("code"), r.toJSONString());
        assertEquals("1", value(ONLINE));
        assertEquals("1", redisValue(ONLINE));
        assertEquals("0", value(SHOW_LOGO));
    }

    @Test
    void logoUploadSetReplaceAndReset() throws Exception {
        JSONObject refused = upload("/service/config/uploadSelfLogo", "logo.txt", png(0));
        assertEquals("600001", refused.getString("code"), refused.toJSONString());

        String first = upload("/service/config/uploadSelfLogo", "logo.png", png(1)).getString("retMsg");
        assertEquals(200, fetch(first).statusCode());
        assertTrue(call(post("/service/config/setSelfLogo").param("path", first)).getBooleanValue("success"));
        assertEquals(first, getJson("/service/config/getSelfLogo").getJSONObject("retMsg").getString("configValue"));

        // a new logo replaces the stored one and removes its file
        String second = upload("/service/config/uploadSelfLogo", "logo.png", png(2)).getString("retMsg");
        assertTrue(call(post("/service/config/setSelfLogo").param("path", second)).getBooleanValue("success"));
        assertEquals(second, value(LOGO));
        assertEquals(404, fetch(first).statusCode());

        assertTrue(call(post("/service/config/resetSelfLogo")).getBooleanValue("success"));
        assertEquals("", value(LOGO));
        assertEquals("", redisValue(LOGO));
        assertEquals(404, fetch(second).statusCode());
    }
}
