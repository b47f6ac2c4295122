package com.talberel.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talberel.ApiTest;
import com.talberel.base.service.BaseCodeService;
import com.talberel.base.util.RedisUtil;
import com.talberel.config.entity.BaseCode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * BaseCodeService.updateByCode keeps the Redis hash "config" (read by the plan publishing code as BaseCode
 * JSON) in step with base_code, through the business config save route: a committed save shows in Redis,
 * a save the route rolls back leaves Redis at the committed value.
 */
class BaseCodeServiceTest extends ApiTest {

    @Autowired
    private BaseCodeService baseCodeService;

    @Autowired
    private RedisUtil redisUtil;

    @Test
    void updateByCodeKeepsRedisConfigHashInStep() throws Exception {
        try {
            assertTrue(save(1, null, null).getBooleanValue("success"));
            assertEquals("1", cached("ScreenOnlinePlay"));

            // the online-play update runs before the time check fails: rolled back in the table, so not in Redis
            JSONObject rejected = save(0, "02:00:00", "02:00:00");
            assertFalse(rejected.getBooleanValue("success"));
            assertEquals("600003", rejected.getString("code"));
            assertEquals("1", baseCodeService.selectByCode("config", "ScreenOnlinePlay").getCodeValue());
            assertEquals("1", cached("ScreenOnlinePlay"));
        } finally {
            assertTrue(save(0, "00:00:00", "23:59:59").getBooleanValue("success"));
        }
        assertEquals("0", cached("ScreenOnlinePlay"));
        assertEquals("23:59:59", cached("MaterialDownloadEndTime"));
    }

    private JSONObject save(int status, String begin, String end) throws Exception {
        Map<String, Object> dto = new HashMap<>();
        dto.put("status", status);
        dto.put("downloadBeginTime", begin);
        dto.put("downloadEndTime", end);
        dto.put("loginShowLogo", 0);
        return postJson("/service/config/save", dto);
    }

    private String cached(String codeKey) {
        return JSON.parseObject(String.valueOf(redisUtil.hget("config", codeKey)), BaseCode.class).getCodeValue();
    }
}
