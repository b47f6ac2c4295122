/*
 * Checks the library features that sit around stored files: sharing a folder and what the shared
 * library then shows, tags and the combined name and tag update, the paged app list and space
 * used, and feedback files linked to a feedback entry. Each test creates its own uniquely named
 * folders and files through MaterialApiTest helpers and checks the result both through the HTTP
 * API and, where the API shows too little, through direct SQL on the tables. Listing goes through
 * rows, which adds the paging and type fields to whatever filter the caller passes.
 */
package com.talberel.material;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The library around the files: sharing (the shared library's user, folder and content views), tags and the
 * name/tag update, the app list, space used, and the feedback files.
 */
class MaterialLibraryTest extends MaterialApiTest {

    /**
     * Type 3 is the type the upload tests pair with png files.
     */
    private static final int PIC = 3;

    /**
     * The given map is changed in place, so callers must pass a mutable map such as a HashMap; a
     * Map.of map would throw on put. Only the first page of 100 rows is read, so a match beyond
     * that is not seen.
     */
    private List<JSONObject> rows(Map<String, Object> query) throws Exception {
        query.put("pageNum", 1);
        query.put("pageSize", 100);
        query.put("dirType", PIC);
        JSONObject r = postAs("/service/material/list", query);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        return r.getJSONObject("retMsg").getJSONArray("result").toJavaList(JSONObject.class);
    }

    /**
     * Sharing a folder shares its content: its owner appears in the shared library, the folder under the owner and
     * the file inside the folder; unsharing takes them out again.
     */
    @Test
    void shareAndUnshareAFolder() throws Exception {
        JSONObject dir = createDir("001", uniq("share"), PIC).getJSONObject("retMsg");
        String pic = uniq("s") + ".png";
        uploaded(pic, png(16, 16), dir.getString("fileCode"), PIC);
        int me = userId();
        // The status is appended to the URL: 1 shares and 0 unshares.
        String url = "/service/material/updateShareStatus?status=";

        assertTrue(postAs(url + 1, List.of(dir.getIntValue("id"))).getBooleanValue("success"));
        // With dirCode "-1" the list returns the users of the shared library, and each row's
        // author identifies the user.
        assertTrue(rows(new HashMap<>(Map.of("dirCode", "-1"))).stream().anyMatch(u -> u.getIntValue("author") == me));
        JSONObject shared = byName(rows(new HashMap<>(Map.of("author", me))), dir.getString("fileName"));
        assertNotNull(shared);
        assertTrue(shared.getBooleanValue("isInShare"));
        // An author together with a folder code lists that folder's content in the shared view.
        assertNotNull(byName(rows(new HashMap<>(Map.of("author", me, "dirCode", dir.getString("fileCode")))), pic));

        assertTrue(postAs(url + 0, List.of(dir.getIntValue("id"))).getBooleanValue("success"));
        // After unsharing, no row for this user may remain, so noneMatch is used rather than a
        // check on a single row.
        assertTrue(rows(new HashMap<>(Map.of("dirCode", "-1"))).stream().noneMatch(u -> u.getIntValue("author") == me));
        assertNull(byName(rows(new HashMap<>(Map.of("author", me, "dirCode", dir.getString("fileCode")))), pic));
    }

    /** Tags replace the earlier ones; the update sets name and tags together. */
    @Test
    void tagsAndUpdate() throws Exception {
        JSONObject m = uploaded(uniq("t") + ".png", png(16, 16), "001", PIC);
        int id = m.getIntValue("id");
        String info = "/service/material/getMaterialInfo/" + id;

        assertTrue(postAs("/service/material/setMaterialTag", Map.of("ids", List.of(id), "sex", 1, "age", "20-30", "mask", 1, "dirType", PIC)).getBooleanValue("success"));
        assertTrue(postAs("/service/material/setMaterialTag", Map.of("ids", List.of(id), "sex", 0, "age", "30-40", "dirType", PIC)).getBooleanValue("success"));
        JSONObject label = getAs(info).getJSONObject("retMsg").getJSONObject("materialLabel");
        assertEquals(0, label.getIntValue("sex"));
        assertEquals("30-40", label.getString("age"));
        assertNull(label.getInteger("mask"));
        // Only one label row may exist for the material after two tag calls.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(1) FROM material_label WHERE MATERIAL_ID = ?", Integer.class, id));

        String name = uniq("u");
        // Only beard is sent as a tag. The null sex read below shows that the update also replaces
        // the earlier tags.
        assertTrue(postAs("/service/material/updateMaterial", Map.of("id", id, "fileName", name, "beard", 1)).getBooleanValue("success"));
        JSONObject updated = getAs(info).getJSONObject("retMsg");
        assertEquals(name, updated.getString("fileName"));
        assertEquals(1, updated.getJSONObject("materialLabel").getIntValue("beard"));
        assertNull(updated.getJSONObject("materialLabel").getInteger("sex"));
    }

    /** The app list pages in SQL, newest first; the space used counts uploads by type. */
    @Test
    void appListAndSpaceUsed() throws Exception {
        // The space is read before the uploads so the check compares a difference and does not
        // depend on what other tests stored.
        long before = getAs("/service/material/getMaterialUseSpace").getJSONObject("retMsg").getLongValue("picSpace");
        String dir = createDir("001", uniq("app"), PIC).getJSONObject("retMsg").getString("fileCode");
        String first = uniq("a") + ".png", second = uniq("b") + ".png";
        byte[] img = png(16, 16);
        uploaded(first, img, dir, PIC);
        uploaded(second, img, dir, PIC);

        // With a page size of 1, page 1 must hold the second upload and page 2 the first, which is
        // what newest first means.
        JSONObject page = postAs("/service/material/appList", Map.of("dirCode", dir, "dirType", PIC, "pageNum", 1, "pageSize", 1));
        List<JSONObject> rows = page.getJSONObject("retMsg").getJSONArray("result").toJavaList(JSONObject.class);
        assertEquals(1, rows.size());
        assertEquals(second, rows.get(0).getString("fileName"));
        JSONObject next = postAs("/service/material/appList", Map.of("dirCode", dir, "dirType", PIC, "pageNum", 2, "pageSize", 1));
        assertEquals(first, next.getJSONObject("retMsg").getJSONArray("result").getJSONObject(0).getString("fileName"));

        long after = getAs("/service/material/getMaterialUseSpace").getJSONObject("retMsg").getLongValue("picSpace");
        // The check uses at least rather than equality, so pictures stored by other tests in the
        // meantime do not break it.
        assertTrue(after >= before + 2L * img.length, before + " -> " + after);
    }

    /** A feedback file goes to the file server, the feedback text is stored, and the file is linked to it. */
    @Test
    void feedbackFileInfoAndLink() throws Exception {
        byte[] img = png(16, 16);
        // The returned row keeps the original name and its URL serves the same bytes.
        JSONObject file = uploadAs("/service/material/uploadFeedbackFile", "shot.png", img).getJSONObject("retMsg");
        assertEquals("shot.png", file.getString("fileName"));
        assertArrayEquals(img, fileServerBytes(file.getString("fileUrl")));

        JSONObject other = uploadAs("/service/material/uploadFeedbackFile", "more.png", img).getJSONObject("retMsg");

        // the files listed with the feedback are linked to it; another file is linked afterwards
        String text = uniq("feedback");
        // retMsg is the count 1 for the stored feedback. The file listed in feedbackMaterialIdList
        // is linked in the same call.
        assertEquals(1, postAs("/service/material/insertFeedbackInfo", Map.of("feedbackContent", text, "contact", "t3",
                "feedbackMaterialIdList", List.of(file.getIntValue("id")))).getIntValue("retMsg"));
        // The feedback id is found by its text, which uniq makes unique.
        int feedbackId = jdbc.queryForObject("SELECT ID FROM feedback WHERE FEEDBACK_CONTENT = ?", Integer.class, text);
        // The feedback file's id is its row in feedback_material, whose FEEDBACK_ID must now point
        // at the new feedback.
        assertEquals(feedbackId, jdbc.queryForObject("SELECT FEEDBACK_ID FROM feedback_material WHERE ID = ?", Integer.class, file.getIntValue("id")));
        // The second file is linked separately, and retMsg is the count of 1 changed link.
        assertEquals(1, postAs("/service/material/updateFeedbackFileRelation", Map.of("feedbackId", feedbackId, "feedbackMaterialId", other.getIntValue("id"))).getIntValue("retMsg"));
        assertEquals(feedbackId, jdbc.queryForObject("SELECT FEEDBACK_ID FROM feedback_material WHERE ID = ?", Integer.class, other.getIntValue("id")));
    }
}
