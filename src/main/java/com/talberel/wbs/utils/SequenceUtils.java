/*
 * Generates identifiers in three forms: Snowflake IDs from one shared generator,
 * timestamp-plus-counter serial numbers, and arrays of distinct four-digit random numbers. The
 * serial counter is shared across threads through an AtomicLong.
 */
package com.talberel.wbs.utils;

import cn.hutool.core.lang.Snowflake;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 编号生成工具类
 */
public class SequenceUtils {

    /**
     * Worker and datacenter ids are both fixed at 1 for every instance that loads this class.
     */
    private static final Snowflake SNOWFLAKE = new Snowflake(1, 1);

    /**
     * 进程内顺序号，与秒级时间戳组合生成流水号
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private static final long SEQUENCE_MAX = 1000000L;

    private SequenceUtils() {
    }

    /**
     * 雪花算法ID（19位数字）
     */
    public static String getSnowflakeID() {
        return SNOWFLAKE.nextIdStr();
    }

    /**
     * 业务场景编码 + 雪花算法ID
     */
    public static String getSnowflakeID(String sceneCode) {
        return sceneCode + getSnowflakeID();
    }

    /**
     * 流水号：yyyyMMddHHmmss + 6位顺序号（20位数字）
     */
    public static String getSeqID() {
        // The counter wraps every 1,000,000 calls, which keeps the suffix at six digits. For
        // example, the 1,000,001st call gives 000000 again.
        long seq = SEQUENCE.getAndIncrement() % SEQUENCE_MAX;
        // SimpleDateFormat is not thread-safe, so a new one is made on each call instead of being
        // shared.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", seq);
    }

    /**
     * 业务场景编码 + 流水号
     */
    public static String getSeqID(String sceneCode) {
        return sceneCode + getSeqID();
    }

    /**
     * 流水号 + 给定序号，如 getSeqNum(1) 为 21 位数字
     */
    public static String getSeqNum(Integer num) {
        // The number is appended without padding, so 1 adds one digit and 12 adds two. A null
        // argument appends "null".
        return getSeqID() + num;
    }

    /**
     * 生成 size 个互不相同的四位随机数（1000-9999），size 不能超过 9000
     */
    public static Integer[] getFourRandom(int size) {
        Set<Integer> randoms = new LinkedHashSet<>();
        // The set absorbs duplicates, so drawing continues until size distinct values exist. A
        // size of 0 or less returns an empty array.
        while (randoms.size() < size) {
            // The upper bound of nextInt is exclusive, so values run from 1000 to 9999.
            randoms.add(ThreadLocalRandom.current().nextInt(1000, 10000));
        }
        return randoms.toArray(new Integer[0]);
    }
}
