/*
 * Drives routes through ApiTest and reads the JSON they answer: success with retMsg on good calls,
 * success false with errMsg (and sometimes code) on refused ones. Ids and names carry
 * System.nanoTime, so no stored row matches them by chance and lookups see only what this test
 * tried to create.
 */
package com.talberel.common;

import com.alibaba.fastjson.JSONObject;
import com.talberel.ApiTest;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * ResultMessage as the routes answer it, and GlobalExceptionHandler turning a BusinessRuntimeException and
 * a validation failure (standard constraints and the project's @IsIp / @StrVerification) into a failed
 * ResultMessage that carries the message.
 */
class ResultMessageTest extends ApiTest {

    @Test
    void successAndFailureFactories() throws Exception {
        JSONObject list = getJson("/service/resolution/getList");
        assertTrue(list.getBooleanValue("success"));
        assertFalse(list.getJSONArray("retMsg").isEmpty());

        // a message handed back as the data of a success result whose declared data type is another
        String playId = "none" + System.nanoTime();
        // queryById of an unknown plan still answers success true, with the text in retMsg where a
        // plan would be, so success alone does not tell that the plan was found.
        JSONObject unknown = postJson("/service/play/queryById", Collections.singletonMap("playId", playId));
        assertTrue(unknown.getBooleanValue("success"));
        assertEquals("The play plan does not exist", unknown.getString("retMsg"));

        // delete of the same unknown plan fails instead, with the same text in errMsg.
        JSONObject failed = postJson("/service/play/delete", Collections.singletonMap("playId", playId));
        assertFalse(failed.getBooleanValue("success"));
        assertEquals("The play plan does not exist", failed.getString("errMsg"));
    }

    @Test
    void businessExceptionBecomesFailedResultWithCodeAndMessage() throws Exception {
        // Id 0 is refused as invalid, and the reply carries the exception's code 10002 and its
        // message.
        JSONObject answer = getJson("/service/resolution/findInfoById/0");
        assertFalse(answer.getBooleanValue("success"));
        assertEquals("10002", answer.getString("code"));
        assertEquals("Invalid parameters", answer.getString("errMsg"));
    }

    @Test
    void validationFailureBecomesFailedResultWithMessage() throws Exception {
        // A single space counts as blank, so the constraint refuses it and its message becomes
        // errMsg.
        JSONObject blank = postJson("/service/play/queryById", Collections.singletonMap("playId", " "));
        assertFalse(blank.getBooleanValue("success"));
        assertEquals("插播消息编号不能为空", blank.getString("errMsg"));

        String name = "monitor" + System.nanoTime();
        Map<String, Object> device = new HashMap<>();
        device.put("devName", name);
        // The last octet 300 is above 255, so @IsIp refuses the address.
        device.put("devIp", "10.0.0.300");
        device.put("devPort", 80);
        device.put("devType", 0);
        JSONObject badIp = postJson("/service/monitor/add", device);
        assertFalse(badIp.getBooleanValue("success"));
        assertEquals("不是合法的IPv4地址", badIp.getString("errMsg"));

        // a missing ip is a failed result, not an error of the validator
        device.remove("devIp");
        assertFalse(postJson("/service/monitor/add", device).getBooleanValue("success"));

        device.put("devIp", "10.0.0.30");
        // The angle brackets fall outside the characters @StrVerification allows.
        device.put("devName", name + "<script>");
        JSONObject badName = postJson("/service/monitor/add", device);
        assertFalse(badName.getBooleanValue("success"));
        assertEquals("只能包含汉字、字母、数字、_、空格、+、-", badName.getString("errMsg"));

        // All three adds were refused, so no device with this unique name exists and retMsg is
        // null.
        assertNull(getJson("/service/monitor/selectMonitorInfoByName?name=" + name).get("retMsg"));
    }
}
