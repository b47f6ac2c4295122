package com.talberel.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talberel.ApiTest;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * PageBaseService and MyPageInfo through a real paged route (/service/resolution/pageList): page size,
 * page number, ordering by a property turned into its column, and nextPage/pages as the paging loop in
 * PlayProgramServiceImpl.handlerPlayProgramExpire reads them (0 on the last page ends the loop).
 */
class PagingTest extends ApiTest {

    @Test
    void pagesBySizeAndNumberOrderedByMappedColumn() throws Exception {
        // a non-default row beside the seeded default ones, so that ordering by isDefault has two values to sort
        long n = System.nanoTime();
        Map<String, Object> dto = new HashMap<>();
        dto.put("x", 2000 + (int) (n % 997));
        dto.put("y", 3000 + (int) (n / 997 % 997));
        Long id = postJson("/service/resolution/insert", dto).getJSONObject("retMsg").getLong("id");
        try {
            JSONArray all = getJson("/service/resolution/getList").getJSONArray("retMsg");
            int total = all.size();
            assertTrue(total >= 3);

            JSONObject second = page(2, 1, "id", "asc");
            assertEquals(total, second.getLongValue("total"));
            assertEquals(total, second.getIntValue("pages"));
            assertEquals(1, second.getIntValue("pageSize"));
            assertEquals(1, second.getJSONArray("result").size());
            assertEquals(all.getJSONObject(1).getLong("id"), second.getJSONArray("result").getJSONObject(0).getLong("id"));
            assertEquals(3, second.getIntValue("nextPage"));

            JSONObject last = page(total, 1, "id", "desc");
            assertEquals(0, last.getIntValue("nextPage"));
            assertEquals(all.getJSONObject(0).getLong("id"), last.getJSONArray("result").getJSONObject(0).getLong("id"));

            // isDefault is the property of column IS_DEFAULT
            assertEquals(0, page(1, 1, "isDefault", "asc").getJSONArray("result").getJSONObject(0).getIntValue("isDefault"));
            assertEquals(1, page(1, 1, "isDefault", "desc").getJSONArray("result").getJSONObject(0).getIntValue("isDefault"));
        } finally {
            postJson("/service/resolution/delete", Collections.singletonList(id));
        }
    }

    private JSONObject page(int pageNum, int pageSize, String column, String order) throws Exception {
        Map<String, Object> query = new HashMap<>();
        query.put("pageNum", pageNum);
        query.put("pageSize", pageSize);
        query.put("column", column);
        query.put("order", order);
        JSONObject answer = postJson("/service/resolution/pageList", query);
        assertTrue(answer.getBooleanValue("success"), answer.toJSONString());
        return answer.getJSONObject("retMsg");
    }
}
