/*
 * Checks material statistics from a screen's play report through to the department report, the
 * Excel export and the count per material type. A report entry is matched to a material by its
 * URL. It is stored once per screen, material and day, and a later report that day replaces the
 * earlier one. The report filters by department, so a test adds a device row that ties its screen
 * to a fresh department code. The export is read back with POI as an xls workbook, and its last
 * row must hold the material's name.
 */
package com.talberel.material;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Material statistics: a screen's play report (matched to the material by its URL, stored once per screen, material
 * and day, a later report replacing the earlier), the paged report of a department's screens, its Excel export,
 * and the count per material type.
 */
class ReportMaterialTest extends MaterialApiTest {

    /**
     * The entry's materialId is -1 and it carries the material's URL, so the server has to find
     * the material from the URL. The date is today, so two calls fall on the same day.
     */
    private JSONObject census(String screen, String url, long count, long seconds) throws Exception {
        Map<String, Object> entry = Map.of("censusDate", LocalDate.now().toString(), "materialId", -1, "playCount", count,
                "playSumTime", seconds, "screenCode", screen, "materialUrl", url);
        return postAs("/service/report/uploadMaterialCensus", Map.of("screenCode", screen, "materialCensusList", List.of(entry)));
    }

    @Test
    void censusThenReportPageAndExport() throws Exception {
        JSONObject m = uploaded(uniq("r") + ".png", png(16, 16), "001", 3);
        String screen = uniq("S"), dept = uniq("D");
        // The device row is written directly to tie the screen to the new department code that the
        // report filters on.
        jdbc.update("INSERT INTO device (device_id, device_name, department_code) VALUES (?, ?, ?)", screen, "dev-" + screen, dept);

        assertTrue(census(screen, m.getString("fileUrl"), 5, 3600).getBooleanValue("success"));
        // The second report is for the same screen, material and day as the first.
        assertTrue(census(screen, m.getString("fileUrl"), 7, 7300).getBooleanValue("success"));
        // Only one row remains after both reports, so the second replaced the first.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(1) FROM material_census WHERE SCREEN_CODE = ? AND MATERIAL_ID = ?", Integer.class, screen, m.getIntValue("id")));

        JSONObject page = postAs("/service/report/getMaterialReportData", Map.of("deptCodes", List.of(dept), "pageNum", 1, "pageSize", 10));
        List<JSONObject> rows = page.getJSONObject("retMsg").getJSONArray("result").toJavaList(JSONObject.class);
        assertEquals(1, rows.size(), page.toJSONString());
        assertEquals(m.getString("fileName"), rows.get(0).getString("fileName"));
        // The totals are 7 and 7300 from the second report, not the sums 12 and 10900.
        assertEquals(7, rows.get(0).getIntValue("totalNum"));
        assertEquals(7300, rows.get(0).getLongValue("totalTime"));
        assertEquals(1, rows.get(0).getIntValue("totalDevice"));

        // The export is posted by file name and its raw bytes are read back.
        byte[] xls = mvc.perform(as(post("/service/report/exportMaterialReportData")).contentType(MediaType.APPLICATION_JSON)
                .content(JSONObject.toJSONString(Map.of("fileName", m.getString("fileName"))))).andReturn().getResponse().getContentAsByteArray();
        try (HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
            Sheet sheet = wb.getSheetAt(0);
            Row row = sheet.getRow(sheet.getLastRowNum());
            assertEquals(m.getString("fileName"), row.getCell(0).getStringCellValue());
            assertTrue(sheet.getLastRowNum() >= 1);
        }
    }

    /** In one batch an entry without a URL is skipped while the others are stored; an entry with id 0 gets the id its URL matches. */
    @Test
    void censusSkipsEntryWithoutUrlAndMatchesIdZeroByUrl() throws Exception {
        JSONObject a = uploaded(uniq("r") + ".png", png(16, 16), "001", 3);
        JSONObject b = uploaded(uniq("r") + ".png", png(20, 20), "001", 3);
        String screen = uniq("S"), day = LocalDate.now().toString();
        // The first entry has a valid id but no URL and is skipped. The second has id 0 and gets
        // its id from b's URL.
        List<Map<String, Object>> entries = List.of(
                Map.of("censusDate", day, "materialId", a.getIntValue("id"), "playCount", 2, "playSumTime", 20, "screenCode", screen),
                Map.of("censusDate", day, "materialId", 0, "playCount", 3, "playSumTime", 30, "screenCode", screen, "materialUrl", b.getString("fileUrl")));
        JSONObject r = postAs("/service/report/uploadMaterialCensus", Map.of("screenCode", screen, "materialCensusList", entries));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        // Only b's id may be stored for this screen.
        assertEquals(List.of(b.getIntValue("id")), jdbc.queryForList("SELECT MATERIAL_ID FROM material_census WHERE SCREEN_CODE = ?", Integer.class, screen));
    }

    /** The count per type covers the four library types and counts an upload. */
    @Test
    void countPerType() throws Exception {
        // The count is read before the upload, so the check is only that it grows by one.
        int before = pictures();
        uploaded(uniq("c") + ".png", png(16, 16), "001", 3);
        assertEquals(before + 1, pictures());
    }

    private int pictures() throws Exception {
        List<JSONObject> types = getAs("/service/report/reportType").getJSONArray("retMsg").toJavaList(JSONObject.class);
        // Exactly the four types 1, 2, 3 and 6 are reported. They are sorted because the response
        // order is not fixed.
        assertEquals(List.of("1", "2", "3", "6"), types.stream().map(t -> t.getString("type")).sorted().collect(java.util.stream.Collectors.toList()));
        // get throws if type 3 is missing, which fails the test.
        return types.stream().filter(t -> "3".equals(t.getString("type"))).findFirst().get().getIntValue("count");
    }
}
