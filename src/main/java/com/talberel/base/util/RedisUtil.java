/*
 * Wraps a RedisTemplate that the constructor builds and configures itself, with UTF-8 string keys
 * and hash fields and a nested serializer that stores values as text. The public methods, grouped
 * by Redis type, delegate to the template's value, hash, set, list and sorted-set operations, so
 * values read back through them are Strings or null.
 */
package com.talberel.base.util;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.stereotype.Component;

/**
 * Redis 工具类。
 * <p>
 * 键与哈希字段按字符串存储；值以文本存储：字符串原样写入，其它值写入其 JSON 文本（true 写为 "true"，
 * 数字写为数字文本），读取时一律返回字符串，调用方按需 {@code String.valueOf} 后解析。
 */
@Component
public class RedisUtil {

    private final RedisTemplate<String, Object> redisTemplate;

    public RedisUtil(RedisConnectionFactory connectionFactory) {
        RedisTemplate<String, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);
        StringRedisSerializer stringSerializer = StringRedisSerializer.UTF_8;
        RedisSerializer<Object> textSerializer = new TextValueSerializer();
        template.setKeySerializer(stringSerializer);
        template.setHashKeySerializer(stringSerializer);
        // Values and hash values share the text serializer, so a number written with set or hset
        // reads back as its digits in a String.
        template.setValueSerializer(textSerializer);
        template.setHashValueSerializer(textSerializer);
        // Needed because the template is created by hand rather than by the container; without it
        // the template is not initialised and its operations fail.
        template.afterPropertiesSet();
        this.redisTemplate = template;
    }

    // ============================== common ==============================

    /**
     * 设置过期时间（秒）
     */
    public boolean expire(String key, long time) {
        // A time of zero or less leaves any existing expiry untouched, and the method reports true
        // in every case.
        if (time > 0) {
            redisTemplate.expire(key, time, TimeUnit.SECONDS);
        }
        return true;
    }

    public boolean hasKey(String key) {
        // The template can yield a null Boolean; comparing against TRUE maps that to false.
        return Boolean.TRUE.equals(redisTemplate.hasKey(key));
    }

    public void del(String key) {
        redisTemplate.delete(key);
    }

    public void delete(Collection<String> keys) {
        redisTemplate.delete(keys);
    }

    // ============================== string ==============================

    public Object get(String key) {
        return key == null ? null : redisTemplate.opsForValue().get(key);
    }

    /**
     * 写入并设置过期时间（秒）；time 不大于 0 时不过期
     */
    public boolean set(String key, Object value, long time) {
        // For example, time 60 writes the value with a 60-second expiry in one command; the plain
        // set path also drops any earlier expiry on the key, as Redis SET does.
        if (time > 0) {
            redisTemplate.opsForValue().set(key, value, time, TimeUnit.SECONDS);
        } else {
            redisTemplate.opsForValue().set(key, value);
        }
        return true;
    }

    // ============================== hash ==============================

    public Object hget(String key, String item) {
        return redisTemplate.opsForHash().get(key, item);
    }

    public Map<Object, Object> hmget(String key) {
        return redisTemplate.opsForHash().entries(key);
    }

    public boolean hmset(String key, Map<String, Object> map) {
        redisTemplate.opsForHash().putAll(key, map);
        return true;
    }

    public boolean hset(String key, String item, Object value) {
        redisTemplate.opsForHash().put(key, item, value);
        return true;
    }

    public void hdel(String key, Object... item) {
        redisTemplate.opsForHash().delete(key, item);
    }

    public boolean hHasKey(String key, String item) {
        return redisTemplate.opsForHash().hasKey(key, item);
    }

    // ============================== set ==============================

    public long sSet(String key, Object... values) {
        // Counts only members that were not already present, e.g. adding a and b where a exists
        // gives 1; a null count becomes 0.
        Long count = redisTemplate.opsForSet().add(key, values);
        return count == null ? 0 : count;
    }

    /**
     * 随机弹出最多 count 个成员
     */
    public List<Object> sGetPop(String key, long count) {
        return redisTemplate.opsForSet().pop(key, count);
    }

    // ============================== list ==============================

    public Long lLeftPush(String key, Object value) {
        return redisTemplate.opsForList().leftPush(key, value);
    }

    public Object lRightPop(String key) {
        // Paired with lLeftPush this reads the list oldest-first, as a queue.
        return redisTemplate.opsForList().rightPop(key);
    }

    // ============================== zset ==============================

    public Boolean zsetAdd(String key, String value, double score) {
        return redisTemplate.opsForZSet().add(key, value, score);
    }

    /**
     * 按分数从小到大取下标 start 到 end（含）的成员
     */
    public Set<String> zsetRange(String key, long start, long end) {
        // Indexes are inclusive and may be negative, e.g. 0 and -1 return every member.
        Set<Object> range = redisTemplate.opsForZSet().range(key, start, end);
        Set<String> result = new LinkedHashSet<>();
        if (range != null) {
            range.forEach(value -> result.add(String.valueOf(value)));
        }
        return result;
    }

    public Long zsetSize(String key) {
        return redisTemplate.opsForZSet().zCard(key);
    }

    /**
     * 值的文本序列化：字符串原样，其它值为 JSON 文本；读出为字符串
     */
    private static class TextValueSerializer implements RedisSerializer<Object> {

        @Override
        public byte[] serialize(Object value) {
            if (value == null) {
                // A null value is stored as empty bytes, so it reads back as an empty String, not
                // null.
                return new byte[0];
            }
            // Strings are stored as-is rather than quoted as JSON, so the String abc is stored as
            // abc while the Integer 5 is stored as the text 5.
            String text = value instanceof String ? (String) value : JSON.toJSONString(value);
            return text.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public Object deserialize(byte[] bytes) {
            // No JSON parsing happens on read; callers convert the text themselves.
            return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
        }
    }
}
