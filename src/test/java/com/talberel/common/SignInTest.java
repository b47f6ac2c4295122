/*
 * Adds two screen resolutions with the same x: one under the header of a user made in sys_user and
 * one with no header. It then compares createUserId in each reply with that user's id and with 1.
 * Both rows are deleted in finally. A third insert under an unknown name is checked to fail and to
 * leave no row in getList.
 */
package com.talberel.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talberel.ApiTest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The sign-in stand-in: the request header userName selects the user from sys_user (here seen as the
 * creator of a screen resolution), no header means the seeded system user, an unknown name is refused
 * before anything is stored.
 */
class SignInTest extends ApiTest {

    private static final String USER = "commonTestUser";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void headerSelectsTheUserAndUnknownUserIsRefused() throws Exception {
        // INSERT IGNORE lets later runs reuse the row instead of failing when it would duplicate a
        // key, which is why the id is then read back by name.
        jdbcTemplate.update("INSERT IGNORE INTO sys_user (USER_NAME, ROLE_TYPE, OWNER_CODE, IS_FIRST_LOGIN, CREATE_TIME)"
                + " VALUES (?, 1, '001001', 0, NOW())", USER);
        Integer userId = jdbcTemplate.queryForObject("SELECT ID FROM sys_user WHERE USER_NAME = ?", Integer.class, USER);

        long n = System.nanoTime();
        // x lies in 5000 to 5996; with n % 997 = 12 it is 5012, and the refused row would be named
        // 5012x6002.
        int x = 5000 + (int) (n % 997);
        JSONObject asUser = insert(USER, x, 6000);
        JSONObject asSystem = insert(null, x, 6001);
        try {
            assertEquals(userId, asUser.getJSONObject("retMsg").getInteger("createUserId"));
            assertEquals(1, asSystem.getJSONObject("retMsg").getIntValue("createUserId"));
        } finally {
            postJson("/service/resolution/delete", Collections.singletonList(asUser.getJSONObject("retMsg").getLong("id")));
            postJson("/service/resolution/delete", Collections.singletonList(asSystem.getJSONObject("retMsg").getLong("id")));
        }

        JSONObject refused = insert("nobody" + n, x, 6002);
        assertFalse(refused.getBooleanValue("success"));
        assertEquals("The user has no access", refused.getString("errMsg"));
        assertTrue(getJson("/service/resolution/getList").getJSONArray("retMsg").stream()
                .noneMatch(r -> (x + "x6002").equals(((JSONObject) r).getString("name"))));
    }

    private JSONObject insert(String userName, int x, int y) throws Exception {
        Map<String, Object> dto = new HashMap<>();
        dto.put("x", x);
        dto.put("y", y);
        var request = post("/service/resolution/insert").contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(dto));
        // A null name sends no userName header at all, which is the path that picks the seeded
        // system user.
        return call(userName == null ? request : request.header("userName", userName));
    }
}
