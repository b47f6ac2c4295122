/*
 * Runs one create, read, update and delete cycle for screen resolutions through the service
 * routes, with a random width and height so repeated runs rarely collide. The id that insert
 * answers is carried through update, detail, the paged and full lists, and delete. The steps must
 * run in this order because each assertion depends on the state the earlier ones left, and the
 * final delete removes the row the test created.
 */
package com.talberel.material;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Screen resolutions: add (named "XxY"), refused twice, read, page and list, update (also unchanged), delete
 * (refused for an id that is gone). What the test adds it deletes, so the count cap is never reached.
 */
class ScreenResolutionTest extends MaterialApiTest {

    /**
     * True when any row's id equals the given id; getIntValue reads a missing id as 0.
     */
    private static boolean listed(List<JSONObject> rows, int id) {
        return rows.stream().anyMatch(r -> r.getIntValue("id") == id);
    }

    @Test
    void crud() throws Exception {
        // Each value falls in 100..8999; for example x=1920, y=1080 must produce the name
        // "1920x1080".
        int x = ThreadLocalRandom.current().nextInt(100, 9000), y = ThreadLocalRandom.current().nextInt(100, 9000);
        JSONObject added = postAs("/service/resolution/insert", Map.of("x", x, "y", y));
        assertTrue(added.getBooleanValue("success"), added.toJSONString());
        int id = added.getJSONObject("retMsg").getIntValue("id");
        assertEquals(x + "x" + y, added.getJSONObject("retMsg").getString("name"));
        // A second insert of the same pair must be refused with code 10008 instead of creating a
        // duplicate.
        assertEquals("10008", postAs("/service/resolution/insert", Map.of("x", x, "y", y)).getString("code"));

        // The first update resends unchanged values and must still succeed; the second raises y by
        // one, so the detail check expects, for example, "1920x1081".
        assertTrue(postAs("/service/resolution/update", Map.of("id", id, "x", x, "y", y)).getBooleanValue("success"));
        assertTrue(postAs("/service/resolution/update", Map.of("id", id, "x", x, "y", y + 1)).getBooleanValue("success"));
        assertEquals(x + "x" + (y + 1), getAs("/service/resolution/findInfoById/" + id).getJSONObject("retMsg").getString("name"));

        JSONObject page = postAs("/service/resolution/pageList", Map.of("pageNum", 1, "pageSize", 1000)).getJSONObject("retMsg");
        assertTrue(listed(page.getJSONArray("result").toJavaList(JSONObject.class), id));
        assertTrue(listed(getAs("/service/resolution/getList").getJSONArray("retMsg").toJavaList(JSONObject.class), id));

        // Delete answers the removed resolution's name, which must be the updated one.
        assertEquals(x + "x" + (y + 1), postAs("/service/resolution/delete", List.of(id)).getString("retMsg"));
        assertNull(getAs("/service/resolution/findInfoById/" + id).get("retMsg"));
        // Deleting the same id again, now gone, is refused with code 200064.
        assertEquals("200064", postAs("/service/resolution/delete", List.of(id)).getString("code"));
    }
}
