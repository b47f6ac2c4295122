/*
 * Writes Redis through RedisUtil under keys that start with a per-instance prefix, and checks time
 * to live and cleans up through StringRedisTemplate. JUnit makes a new instance for each test
 * method, so each test has its own prefix. removeKeys wipes that prefix after every test, whether
 * the test passed or not.
 */
package com.talberel.common;

import com.talberel.ApiTest;
import com.talberel.base.util.RedisUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * RedisUtil against the real Redis: the hash, set, zset, list and expiry methods the play, material,
 * program and weather jobs use, with values read back the way those callers read them
 * (String.valueOf / JSON parsing of what comes back, hash fields as ids).
 */
class RedisUtilTest extends ApiTest {

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private StringRedisTemplate redis;

    /**
     * The nanoTime part keeps these keys apart from earlier runs and from the real keys whose
     * names follow the prefix.
     */
    private final String prefix = "COMMON_TEST:" + System.nanoTime() + ":";

    @AfterEach
    void removeKeys() {
        // Every key a test made starts with the prefix, so this pattern removes them all,
        // including keys left behind by a failed assertion.
        redis.delete(redis.keys(prefix + "*"));
    }

    @Test
    void hashKeepsFieldsAndValues() {
        String key = prefix + "PLAY_DEVICE_KEY";
        Map<String, Object> devices = new HashMap<>();
        devices.put("dev1", "2024-01-01 10:00:00");
        devices.put("dev2", "2024-01-01 11:00:00");
        redisUtil.hmset(key, devices);
        // hset adds a third field beside the two from hmset; the Boolean reads back as "true"
        // through String.valueOf.
        redisUtil.hset(key, "dev3", true);

        Map<Object, Object> all = redisUtil.hmget(key);
        assertEquals(new HashSet<>(Arrays.asList("dev1", "dev2", "dev3")), all.keySet());
        assertEquals("2024-01-01 10:00:00", String.valueOf(redisUtil.hget(key, "dev1")));
        assertEquals("true", String.valueOf(all.get("dev3")));
        assertTrue(redisUtil.hHasKey(key, "dev3"));

        // After two fields are deleted in one call only dev2 is left, and hget of a removed field
        // answers null.
        redisUtil.hdel(key, "dev1", "dev3");
        assertFalse(redisUtil.hHasKey(key, "dev1"));
        assertEquals(new HashSet<>(Arrays.asList("dev2")), redisUtil.hmget(key).keySet());
        assertNull(redisUtil.hget(key, "dev3"));
    }

    @Test
    void valuesExpireAndAreDeleted() throws Exception {
        String plan = prefix + "PLAY_PLAN_INFO_DATA";
        String json = "{\"playId\":\"p1\",\"playName\":\"plan\"}";
        redisUtil.set(plan, json, 300L);
        assertEquals(json, String.valueOf(redisUtil.get(plan)));
        // Time passes between set and getExpire, so the seconds left are checked as a range up to
        // 300 rather than exactly 300.
        long ttl = redis.getExpire(plan);
        assertTrue(ttl > 0 && ttl <= 300, "ttl " + ttl);

        String zset = prefix + "DEVICE_PROGRAM";
        redisUtil.zsetAdd(zset, "a", 1);
        redisUtil.expire(zset, 86400L);
        assertTrue(redis.getExpire(zset) > 86000);

        String shortLived = prefix + "WEATHER_CODE";
        redisUtil.set(shortLived, "sunny", 1L);
        // 1500 ms outlasts the one-second expiry by half a second, after which hasKey and get both
        // see no key.
        Thread.sleep(1500);
        assertFalse(redisUtil.hasKey(shortLived));
        assertNull(redisUtil.get(shortLived));

        redisUtil.del(plan);
        assertFalse(redisUtil.hasKey(plan));
        redisUtil.set(plan, json, 300L);
        redisUtil.delete(Arrays.asList(plan, zset));
        assertFalse(redisUtil.hasKey(plan));
        assertFalse(redisUtil.hasKey(zset));
    }

    @Test
    void listIsFirstInFirstOutAndSetPopsEachMemberOnce() {
        String queue = prefix + "MATERIAL_UPLOAD_KEY";
        // lLeftPush adds at the head and lRightPop takes from the tail, so items leave in arrival
        // order; popping an empty list answers null.
        redisUtil.lLeftPush(queue, "{\"fileName\":\"first\"}");
        redisUtil.lLeftPush(queue, "{\"fileName\":\"second\"}");
        assertEquals("{\"fileName\":\"first\"}", String.valueOf(redisUtil.lRightPop(queue)));
        assertEquals("{\"fileName\":\"second\"}", String.valueOf(redisUtil.lRightPop(queue)));
        assertNull(redisUtil.lRightPop(queue));

        String set = prefix + "MATERIAL_DELETE_LIST_KEY";
        redisUtil.sSet(set, "/tmp/a", "/tmp/b", "/tmp/c");
        // The repeated member adds nothing, so a pop of up to 5 answers just the 3 members, and
        // the next pop answers an empty list, not null.
        redisUtil.sSet(set, "/tmp/a");
        List<Object> popped = redisUtil.sGetPop(set, 5L);
        assertEquals(new HashSet<>(Arrays.asList("/tmp/a", "/tmp/b", "/tmp/c")), new HashSet<>(popped));
        assertEquals(3, popped.size());
        assertTrue(redisUtil.sGetPop(set, 5L).isEmpty());
    }

    @Test
    void zsetRangesByScore() {
        String key = prefix + "DEVICE_PROGRAM";
        // Scores go in out of order (3000, 1000, 2000), so the range shows sorting by score, not
        // by insertion.
        redisUtil.zsetAdd(key, "{\"n\":\"late\"}", 3000L);
        redisUtil.zsetAdd(key, "{\"n\":\"early\"}", 1000L);
        redisUtil.zsetAdd(key, "{\"n\":\"middle\"}", 2000L);
        assertEquals(3L, redisUtil.zsetSize(key));

        // zsetRange takes ranks with both ends included, lowest score first, so 0 to 1 gives early
        // and middle.
        Set<String> firstTwo = redisUtil.zsetRange(key, 0L, 1L);
        assertEquals(Arrays.asList("{\"n\":\"early\"}", "{\"n\":\"middle\"}"), Arrays.asList(firstTwo.toArray()));
        // the device program page asks up to index = size on its last page
        assertEquals(Arrays.asList("{\"n\":\"late\"}"), Arrays.asList(redisUtil.zsetRange(key, 2L, 3L).toArray()));
    }
}
