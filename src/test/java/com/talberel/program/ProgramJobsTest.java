/*
 * Exercises the program routes end to end, building request bodies with the fixture's page,
 * content and programBody helpers and reading results back through view, the page thumbnails, the
 * page list and each material's list of linked programs. Each test uploads its own pictures and
 * adds its own programs, and the class has no teardown, so rows left by one test stay in the
 * database for the rest. The private helpers each wrap one GET or POST route and unwrap retMsg, so
 * assertions compare stored rows and content JSON directly. Several tests read a value before a
 * change and compare it with the same value afterwards.
 */
package com.talberel.program;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talberel.play.PlayFixture;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Programs through /service/program: add, view, update, move, copy, page list, delete and batch delete, with the
 * page thumbnails and material links each job keeps; the name and material-size checks of add/update; the program
 * thumbnails of a list of programs and the programs of a play plan.
 */
class ProgramJobsTest extends ProgramFixture {

    /**
     * 1024 * 1024 = 1,048,576 bytes; the product fits in an int and is widened to long, and it
     * turns the configured megabyte limit into the byte sizes that material entries claim.
     */
    private static final long MB = 1024 * 1024;

    /**
     * Injected from the same Spring environment as the application under test, so the oversized
     * claims below follow whatever limit is configured instead of a fixed number.
     */
    @Value("${program.material.totalSize}")
    private long totalSizeMb;

    /**
     * For a deleted program retMsg is null, and callers such as the delete test depend on
     * receiving that null.
     */
    private JSONObject view(long id) throws Exception {
        return getJson("/service/program/view?id=" + id).getJSONObject("retMsg");
    }

    /**
     * Answers an empty array once the program's page thumbnails are removed.
     */
    private JSONArray thumbnails(long id) throws Exception {
        return getJson("/service/program/thumbnails?programId=" + id).getJSONArray("retMsg");
    }

    /**
     * Reads the first layout's first material, which always exists on pages built by page() with
     * at least one material entry; any other shape throws.
     */
    private static Integer firstMaterialId(JSONObject page) {
        return page.getJSONArray("layout").getJSONObject(0).getJSONArray("materials").getJSONObject(0).getInteger("id");
    }

    /** Page list of the current user's programs whose name contains the keyword, by name. */
    private JSONObject pageByName(String keyword, int pageSize) throws Exception {
        JSONObject q = new JSONObject();
        q.put("keyword", keyword);
        q.put("pageNum", 1);
        q.put("pageSize", pageSize);
        // Sorting by programName ascending makes the order assertions deterministic: copies come
        // out as name, name_1, name_2, and added names as a, b, c.
        q.put("column", "programName");
        q.put("order", "asc");
        JSONObject r = postJson("/service/program/pageList", q);
        // Failing here stops the calling test at once instead of letting it read a null result
        // list.
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        return r.getJSONObject("retMsg");
    }

    private static List<String> names(JSONObject page) {
        return page.getJSONArray("result").stream().map(o -> ((JSONObject) o).getString("programName")).collect(Collectors.toList());
    }

    @Test
    void addTwoPagesWithLibraryMaterials() throws Exception {
        // Two separate uploads, so each page links a different material and the two links can be
        // told apart.
        JSONObject a = picture(), b = picture();
        String name = uniq("prog"), thumb = dataUrl();
        // Each material claims its real uploaded fileSize, which stays under the size limit.
        JSONObject r = postJson("/service/program/add", programBody(null, name, content(true,
                page(thumb, material(a, a.getLongValue("fileSize"))), page(thumb, material(b, b.getLongValue("fileSize"))))));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        long id = r.getLongValue("retMsg");

        JSONObject program = view(id);
        assertEquals(name, program.getString("programName"));
        assertEquals("1920x1080", program.getString("resolute"));
        // programContent is stored as a JSON string, so it is parsed again to reach the pages.
        JSONArray pages = JSON.parseObject(program.getString("programContent")).getJSONArray("pages");
        assertEquals(a.getInteger("id"), firstMaterialId(pages.getJSONObject(0)));
        assertEquals(b.getInteger("id"), firstMaterialId(pages.getJSONObject(1)));

        // one thumbnail row per page, named in the stored content, which keeps no image data
        assertEquals(2, thumbnails(id).size());
        for (Object p : pages) {
            JSONObject page = (JSONObject) p;
            assertNull(page.getString("thumbnailPath"));
            // The stored page names its thumbnail only by thumbnailId; fetching that id returns
            // the data URL that was sent and the owning program's id.
            JSONObject t = getJson("/service/program/thumbnail?thumbnailId=" + page.getString("thumbnailId")).getJSONObject("retMsg");
            assertEquals(thumb, t.getString("thumbnailPath"));
            assertEquals(id, t.getLongValue("programId"));
        }
        assertTrue(programsOf(a).contains(name));
        assertTrue(programsOf(b).contains(name));
    }

    @Test
    void updateReplacesContentThumbnailsLinksAndCachedThumbnail() throws Exception {
        JSONObject a = picture(), b = picture();
        String name = uniq("prog");
        // Every material here claims 1 byte; the body's thumbnailPath is the program thumbnail,
        // separate from the per-page thumbnails.
        JSONObject body = programBody(null, name, content(true, page(dataUrl(), material(a, 1))));
        body.put("thumbnailPath", "first");
        long id = postJson("/service/program/add", body).getLongValue("retMsg");
        // Taken before the update so the later check can prove the page thumbnail row was
        // recreated, not reused.
        String oldThumbnailId = thumbnails(id).getJSONObject(0).getString("thumbnailId");
        // Read before the update so that a stale value would still answer "first" afterwards.
        assertEquals("first", getJson("/service/program/programThumbnail?programId=" + id).getJSONObject("retMsg").getString("thumbnailPath"));

        String newName = uniq("prog");
        // Same id with a new name, a new page and material b: the update replaces the whole
        // content, not just the name.
        body = programBody(id, newName, content(true, page(dataUrl(), material(b, 1))));
        body.put("thumbnailPath", "second");
        JSONObject r = postJson("/service/program/update", body);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());

        assertEquals(newName, view(id).getString("programName"));
        JSONArray thumbs = thumbnails(id);
        assertEquals(1, thumbs.size());
        assertNotEquals(oldThumbnailId, thumbs.getJSONObject(0).getString("thumbnailId"));
        // The link to a is removed and one to b added, so material links follow the new content.
        assertFalse(programsOf(a).contains(newName));
        assertTrue(programsOf(b).contains(newName));
        // the cached program thumbnail (Redis PROGRAM_THUMBNAIL:<id>) is dropped on update
        assertEquals("second", getJson("/service/program/programThumbnail?programId=" + id).getJSONObject("retMsg").getString("thumbnailPath"));
    }

    @Test
    void moveThenCopyNumbersTheCopies() throws Exception {
        String name = uniq("prog");
        JSONObject picture = picture();
        long id = program(name, picture);

        // The target group travels as a request parameter and the ids as a JSON array body; "[" +
        // id + "]" is a one-element array.
        assertTrue(call(post("/service/program/batchMove")
                .param("groupId", "2").contentType("application/json").content("[" + id + "]")).getBooleanValue("success"));
        assertEquals(2, view(id).getIntValue("groupId"));

        // Two copies in a row; ascending name order then puts the original first, because a name
        // sorts before the same name with any suffix.
        for (int i = 0; i < 2; i++) {
            JSONObject r = call(post("/service/program/batchCopy")
                    .param("groupId", "3").contentType("application/json").content("[" + id + "]"));
            assertTrue(r.getBooleanValue("success"), r.toJSONString());
        }
        JSONObject page = pageByName(name, 10);
        assertEquals(List.of(name, name + "_1", name + "_2"), names(page));
        // Index 1 of that ascending list is name_1, the first copy.
        JSONObject copy = page.getJSONArray("result").getJSONObject(1);
        assertEquals(3, copy.getIntValue("groupId"));
        // each copy owns its page thumbnail and its material links, so deleting the original leaves them
        JSONArray copyThumbs = thumbnails(copy.getLongValue("id"));
        assertEquals(1, copyThumbs.size());
        // The copy's content equals the original's with only the thumbnail id swapped, so
        // everything else is copied verbatim.
        assertEquals(view(id).getString("programContent").replace(thumbnails(id).getJSONObject(0).getString("thumbnailId"),
                copyThumbs.getJSONObject(0).getString("thumbnailId")), copy.getString("programContent"));
        assertTrue(programsOf(picture).contains(name + "_1"));
    }

    @Test
    void pageListPagesOwnProgramsInRequestedOrder() throws Exception {
        // One prefix for the three programs of the current user and the one of the second user.
        String key = uniq("list");
        JSONObject p = picture();
        // Added in the order c, a, b so that any sorting must come from the server.
        program(key + "c", p);
        program(key + "a", p);
        program(key + "b", p);
        // Named key + "0", this program would sort first if the list included it, so its absence
        // and the total of 3 show the list keeps to the current user.
        JSONObject other = postJsonAsOther("/service/program/add", programBody(null, key + "0", content(true, page(dataUrl(), material(p, 1)))));
        assertTrue(other.getBooleanValue("success"), other.toJSONString());

        JSONObject page = pageByName(key, 2);
        // Three matches at two per page give pages = ceil(3 / 2) = 2.
        assertEquals(3, page.getLongValue("total"));
        assertEquals(2, page.getIntValue("pages"));
        assertEquals(List.of(key + "a", key + "b"), names(page));
    }

    @Test
    void deleteAndBatchDeleteDropThumbnailsAndLinks() throws Exception {
        JSONObject p = picture();
        // All three programs link the same picture, so its program list becomes empty only when
        // every one of them is deleted.
        long one = program(uniq("prog"), p), two = program(uniq("prog"), p), three = program(uniq("prog"), p);

        // an unknown id fails the whole batch before anything is deleted
        JSONObject r = postJson("/service/program/batchDelete", List.of(two, Long.MAX_VALUE));
        assertEquals("10009", r.getString("code"), r.toJSONString());
        assertNotNull(view(two));

        // Single delete takes the id as a request parameter; batch delete takes a JSON array body.
        assertTrue(call(post("/service/program/delete")
                .param("id", String.valueOf(one))).getBooleanValue("success"));
        assertTrue(postJson("/service/program/batchDelete", List.of(two, three)).getBooleanValue("success"));
        for (long id : new long[]{one, two, three}) {
            assertNull(view(id));
            assertTrue(thumbnails(id).isEmpty());
        }
        assertTrue(programsOf(p).isEmpty());
    }

    @Test
    void addAndUpdateCheckNameAndMaterialSize() throws Exception {
        JSONObject p = picture();
        String name = uniq("prog");
        // The first program under this name, created by the default user.
        program(name, p);

        // the name is unique per creator: again for the same user is refused, for another user allowed
        JSONObject again = postJson("/service/program/add", programBody(null, name, content(true, page(dataUrl(), material(p, 1)))));
        assertEquals("10008", again.getString("code"), again.toJSONString());
        JSONObject other = postJsonAsOther("/service/program/add", programBody(null, name, content(true, page(dataUrl(), material(p, 1)))));
        assertTrue(other.getBooleanValue("success"), other.toJSONString());

        // update may keep its own name but not take another program's
        String secondName = uniq("prog");
        long second = program(secondName, p);
        assertTrue(postJson("/service/program/update", programBody(second, secondName, content(true, page(dataUrl(), material(p, 1))))).getBooleanValue("success"));
        // name belongs to the first program, so renaming the second program to it is refused.
        JSONObject taken = postJson("/service/program/update", programBody(second, name, content(true, page(dataUrl(), material(p, 1)))));
        assertEquals("10008", taken.getString("code"), taken.toJSONString());

        // materials whose claimed sizes add up to more than program.material.totalSize (MB) are refused, nothing stored
        String big = uniq("prog");
        // With, say, a 100 MB limit the claim is 101 * 1,048,576 = 105,906,176 bytes, one MB over,
        // while the uploaded file itself stays small.
        JSONObject over = postJson("/service/program/add", programBody(null, big, content(true, page(dataUrl(), material(p, (totalSizeMb + 1) * MB)))));
        assertEquals("2000308", over.getString("code"), over.toJSONString());
        // An empty page list under the name confirms no program row was stored.
        assertTrue(names(pageByName(big, 10)).isEmpty());
        // a dialog's materials count towards the limit as well
        JSONObject withDialog = content(true, page(dataUrl(), material(p, 1)));
        // The dialog is built with page(), the same shape as a page, around a fresh picture that
        // claims the oversized size.
        withDialog.getJSONArray("dialogs").add(page(dataUrl(), material(picture(), (totalSizeMb + 1) * MB)));
        // The name big can be reused because the first oversized add stored nothing.
        JSONObject overInDialog = postJson("/service/program/add", programBody(null, big, withDialog));
        assertEquals("2000308", overInDialog.getString("code"), overInDialog.toJSONString());
        assertTrue(names(pageByName(big, 10)).isEmpty());
    }

    /** Adds a program of one picture page whose program thumbnail is the given path; answers its id. */
    private long programWithThumbnail(String name, JSONObject picture, String thumbnailPath) throws Exception {
        // The material claims 1 byte; the body's thumbnailPath is the program thumbnail returned
        // by the thumbnail routes.
        JSONObject body = programBody(null, name, content(true, page(dataUrl(), material(picture, 1))));
        body.put("thumbnailPath", thumbnailPath);
        JSONObject r = postJson("/service/program/add", body);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        return r.getLongValue("retMsg");
    }

    @Test
    void programThumbnailsOfAListInItsOrder() throws Exception {
        JSONObject p = picture();
        String first = uniq("thumb"), second = uniq("thumb");
        // Distinct thumbnail paths let each answer be matched to its program.
        long one = programWithThumbnail(uniq("prog"), p, first), two = programWithThumbnail(uniq("prog"), p, second);

        // Asked in the order two, an id no program has, one; the answer keeps that order and
        // length, giving the unknown id an entry without a thumbnailPath.
        JSONObject r = postJson("/service/program/programThumbnailList", List.of(two, Long.MAX_VALUE, one));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        JSONArray list = r.getJSONArray("retMsg");
        assertEquals(3, list.size());
        assertEquals(two, list.getJSONObject(0).getLongValue("programId"));
        assertEquals(second, list.getJSONObject(0).getString("thumbnailPath"));
        assertNull(list.getJSONObject(1).getString("thumbnailPath"));
        assertEquals(first, list.getJSONObject(2).getString("thumbnailPath"));

        // An empty id list is refused rather than answered with an empty list.
        assertFalse(postJson("/service/program/programThumbnailList", List.of()).getBooleanValue("success"));
    }

    @Test
    void programsOfAPlayPlanComeWithThumbnailsOnTheFileServer() throws Exception {
        JSONObject p = picture();
        String nameA = uniq("prog"), nameB = uniq("prog");
        // Both program thumbnails are data URLs, which the plan route later answers as file server
        // URLs.
        long a = programWithThumbnail(nameA, p, dataUrl()), b = programWithThumbnail(nameB, p, dataUrl());
        JSONObject entryA = new JSONObject(), entryB = new JSONObject(), device = new JSONObject();
        entryA.put("programId", a);
        entryA.put("programName", nameA);
        // Plan entries carry the program content exactly as stored, read back through view.
        entryA.put("programContent", view(a).getString("programContent"));
        entryB.put("programId", b);
        entryB.put("programName", nameB);
        entryB.put("programContent", view(b).getString("programContent"));
        device.put("deviceId", 1);
        device.put("deviceNo", uniq("T"));
        device.put("deviceName", uniq("dev"));
        // Tomorrow's date puts the 09:00 to 10:00 interval wholly after the moment the test runs.
        String day = LocalDate.now().plusDays(1).toString();
        JSONObject plan = PlayFixture.plan(uniq("plan"), 1, 1,
                PlayFixture.interval(day + " 09:00:00", day + " 10:00:00", PlayFixture.programs(entryA, entryB)), device);
        // The plan's playId for the next call is read from this add's retMsg.
        JSONObject added = postJson("/service/play/add?submitFlag=false", plan);
        assertTrue(added.getBooleanValue("success"), added.toJSONString());

        JSONArray list = getJson("/service/program/listByPlayId?playId=" + added.getJSONObject("retMsg").getString("playId")).getJSONArray("retMsg");
        assertEquals(2, list.size(), list.toJSONString());
        for (Object o : list) {
            JSONObject info = (JSONObject) o;
            assertTrue(Arrays.asList(nameA, nameB).contains(info.getString("programName")), info.toJSONString());
            // The two names differ, so each answer's name decides which id it must carry.
            assertEquals(info.getString("programName").equals(nameA) ? a : b, info.getLongValue("programId"));
            // the data URL is turned into an image on the file server
            assertTrue(info.getString("thumbnailPath").startsWith("http://127.0.0.1:9091/"), info.toJSONString());
            byte[] image = fetch(info.getString("thumbnailPath")).body();
            // Masking with 0xffffff drops the alpha byte of getRGB, leaving the colour passed to
            // png() in dataUrl().
            assertEquals(0x00ff00, ImageIO.read(new ByteArrayInputStream(image)).getRGB(0, 0) & 0xffffff);
        }
    }
}
