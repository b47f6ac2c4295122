package com.talberel.wbs.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 统计报表数据转换工具类
 * <p>
 * Rows have a "type" and a "count" key: base rows list every type with count 0, and the rows of a
 * grouped count query are merged onto them, so types without data still appear.
 */
public class ReportDataTransfUtil {

    private static final String TYPE = "type";

    private static final String COUNT = "count";

    private ReportDataTransfUtil() {
    }

    /**
     * 按类型生成基础数据，每行为 {type: 类型, count: 0}
     */
    public static List<Map<String, Object>> getBaseData(String[] types) {
        List<Map<String, Object>> baseData = new ArrayList<>();
        for (String type : types) {
            Map<String, Object> row = new HashMap<>();
            row.put(TYPE, type);
            row.put(COUNT, 0);
            baseData.add(row);
        }
        return baseData;
    }

    /**
     * 将查询结果的数量合并到基础数据（按 type 的文本值匹配），不在基础数据中的类型不返回
     */
    public static List<Map<String, Object>> transf(List<Map<String, Object>> baseData, List<Map<String, Object>> result) {
        for (Map<String, Object> baseRow : baseData) {
            for (Map<String, Object> row : result) {
                if (Objects.equals(String.valueOf(baseRow.get(TYPE)), String.valueOf(row.get(TYPE)))) {
                    baseRow.put(COUNT, row.get(COUNT));
                    break;
                }
            }
        }
        return baseData;
    }
}
