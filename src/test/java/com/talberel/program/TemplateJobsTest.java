/*
 * Exercises the template routes and the material delete guard; the private template() helper adds
 * a template and then finds its stored row by exact name in the current user's list. Ownership
 * rules are checked by sending the same requests with the second user's userName header. Export is
 * read as raw bytes from the mock response and sent back to import as a multipart file, after
 * which the imported copies are found under names ending in _1. The size-limit test changes a
 * field on the unwrapped service bean and puts the old value back in finally, so later tests in
 * the same context see the original limit.
 */
package com.talberel.program;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talberel.base.service.I18NService;
import com.talberel.program.service.TemplateManagerService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Templates through /service/template: add (thumbnail to the file server, page thumbnails, material links),
 * page list of mine and of the library, share, delete and batch delete with their owner checks, page thumbnails
 * by template and by id, export of templates with their material files as a zip and import of that zip, and the
 * export size limit; materials a program or a template uses cannot be deleted.
 */
class TemplateJobsTest extends ProgramFixture {

    /**
     * Injected only to reach the bean's exportSize field in the size-limit test.
     */
    @Autowired
    private TemplateManagerService templateManagerService;

    /**
     * Resolves the expected error text from its message key, so the test compares against resolved
     * text instead of a literal sentence.
     */
    @Autowired
    private I18NService i18NService;

    /** Adds a template of the given pages, materials kept; answers the stored row found through the page list. */
    private JSONObject template(String name, JSONObject... pages) throws Exception {
        // An ordered JSONObject keeps the insertion order of keys; resoluteId and templateTypeId
        // are sent as strings.
        JSONObject t = new JSONObject(true);
        t.put("templateName", name);
        t.put("resoluteId", "1");
        t.put("templateTypeId", "1");
        t.put("thumbnailPath", dataUrl());
        t.put("templateJson", content(true, pages).toJSONString());
        JSONObject r = postJson("/service/template/add", t);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        // Expecting exactly one match requires the name to be held by no other template of the
        // current user.
        JSONArray mine = list("1", name);
        assertEquals(1, mine.size());
        return mine.getJSONObject(0);
    }

    /** Page list: isMyTemplate "1" mine, "2" the shared library; filtered by exact name. */
    private JSONArray list(String isMyTemplate, String name) throws Exception {
        JSONObject q = new JSONObject();
        q.put("isMyTemplate", isMyTemplate);
        q.put("templateName", name);
        q.put("pageNum", 1);
        // Only the first page of ten is read, which suffices for exact-name lookups.
        q.put("pageSize", 10);
        JSONObject r = postJson("/service/template/pageList", q);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        return r.getJSONObject("retMsg").getJSONArray("result");
    }

    private JSONObject share(long id, String isShared) throws Exception {
        // The body holds a one-element ids array and isShared as a string.
        return postJson("/service/template/share", JSON.parseObject("{\"ids\":[" + id + "],\"isShared\":\"" + isShared + "\"}"));
    }

    private int relations(long templateId) {
        // Link rows are counted straight from the database table.
        return jdbc.queryForObject("SELECT COUNT(1) FROM template_material_relation WHERE template_id = ?", Integer.class, templateId);
    }

    private JSONArray thumbnails(long templateId) throws Exception {
        return getJson("/service/template/thumbnails?templateId=" + templateId).getJSONArray("retMsg");
    }

    /**
     * Same walk as the program test: first page, first layout, first material, from the stored
     * templateJson string.
     */
    private static JSONObject firstMaterial(JSONObject template) {
        return JSON.parseObject(template.getString("templateJson")).getJSONArray("pages").getJSONObject(0)
                .getJSONArray("layout").getJSONObject(0).getJSONArray("materials").getJSONObject(0);
    }

    @Test
    void addListShareAndDeleteByOwnerOnly() throws Exception {
        JSONObject m = picture();
        String name = uniq("tpl");
        JSONObject t = template(name, page(dataUrl(), material(m, 1)));
        long id = t.getLongValue("id");
        // A new template starts unshared, and one page gives isSinglePage "1".
        assertEquals("0", t.getString("isShared"));
        assertEquals("1", t.getString("isSinglePage"));
        // The stored thumbnailPath is a file server URL made from the data URL, and a 200 shows
        // the file exists.
        assertEquals(200, fetch(t.getString("thumbnailPath")).statusCode());
        assertEquals(1, thumbnails(id).size());
        assertEquals(1, relations(id));
        // The template is absent from the shared library until it is shared.
        assertTrue(list("2", name).isEmpty());

        // only the creator may share or delete
        ensureOtherUser();
        // The refused share is only checked for failure, while the refused delete and update must
        // answer code 10006.
        JSONObject refused = call(asOther(post("/service/template/share")).contentType("application/json")
                .content("{\"ids\":[" + id + "],\"isShared\":\"1\"}"));
        assertFalse(refused.getBooleanValue("success"), refused.toJSONString());
        assertEquals("10006", call(asOther(post("/service/template/delete")).param("id", String.valueOf(id))).getString("code"));
        JSONObject foreign = call(asOther(post("/service/template/update")).contentType("application/json")
                .content("{\"id\":" + id + ",\"templateName\":\"" + uniq("tpl") + "\"}"));
        assertEquals("10006", foreign.getString("code"), foreign.toJSONString());
        // The refused update left the name unchanged.
        assertEquals(name, getJson("/service/template/view?id=" + id).getJSONObject("retMsg").getString("templateName"));

        assertTrue(share(id, "1").getBooleanValue("success"));
        assertEquals(1, list("2", name).size());
        // update changes what it is given and keeps the rest
        String newName = uniq("tpl");
        // The update body holds only id and name; the checks below show share state and
        // templateJson survive.
        assertTrue(postJson("/service/template/update", JSON.parseObject("{\"id\":" + id + ",\"templateName\":\"" + newName + "\"}")).getBooleanValue("success"));
        JSONObject view = getJson("/service/template/view?id=" + id).getJSONObject("retMsg");
        assertEquals(newName, view.getString("templateName"));
        assertEquals("1", view.getString("isShared"));
        assertEquals(t.getString("templateJson"), view.getString("templateJson"));
        String typeName = getJson("/service/template/types").getJSONArray("retMsg").stream().map(o -> (JSONObject) o)
                .filter(type -> type.getIntValue("id") == 1).findFirst().get().getString("name");
        assertEquals(typeName, view.getString("templateType"));
        // The name must also differ from the string template.type.brand, so routes that both
        // answer that string still fail.
        assertTrue(typeName.length() > 0 && !typeName.equals("template.type.brand"), typeName);

        assertTrue(call(post("/service/template/delete").param("id", String.valueOf(id))).getBooleanValue("success"));
        // After deletion view answers 10009, the code the program batch gave for an unknown id.
        assertEquals("10009", getJson("/service/template/view?id=" + id).getString("code"));
    }

    @Test
    void batchDeleteDropsTemplatesLinksAndThumbnails() throws Exception {
        JSONObject m = picture();
        long one = template(uniq("tpl"), page(dataUrl(), material(m, 1))).getLongValue("id");
        // The second template has two pages on the same material, which still leaves nothing
        // behind after the batch.
        long two = template(uniq("tpl"), page(dataUrl(), material(m, 1)), page(dataUrl(), material(m, 1))).getLongValue("id");

        // The body is an object with an ids array, unlike program batch delete, which takes a bare
        // array.
        JSONObject r = postJson("/service/template/batchDelete", JSON.parseObject("{\"ids\":[" + one + "," + two + "]}"));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        for (long id : new long[]{one, two}) {
            assertEquals("10009", getJson("/service/template/view?id=" + id).getString("code"));
            assertEquals(0, relations(id));
            assertTrue(thumbnails(id).isEmpty());
        }
    }

    @Test
    void exportedTemplatesComeBackOnImportWithNewMaterials() throws Exception {
        // A's material name and text content hold spaces
        JSONObject a = uploadToLibrary(uniq("my pic ") + ".png", png(0xff0000), 3), b = picture();
        String nameA = uniq("tpl"), nameB = uniq("tpl");
        JSONObject pageA = page(dataUrl(), material(a, 1));
        // A text layout without an id-bearing material, to show the text content survives export
        // and import.
        JSONObject text = JSON.parseObject("{\"id\":\"T1\",\"type\":\"texts\",\"materials\":[{\"type\":\"texts\",\"content\":\"hello world\"}]}");
        // The picture layout stays at index 0, so firstMaterial still finds the picture entry
        // after the text is added.
        pageA.put("layout", new JSONArray(List.of(pageA.getJSONArray("layout").get(0), text)));
        JSONObject ta = template(nameA, pageA);
        JSONObject tb = template(nameB, page(dataUrl(), material(b, 1)), page(dataUrl(), material(b, 1)));

        // Performed directly rather than through call because the answer is a binary zip, not
        // JSON.
        MockHttpServletResponse export = mvc.perform(post("/service/template/export").contentType("application/json")
                .content("[" + ta.getLongValue("id") + "," + tb.getLongValue("id") + "]")).andReturn().getResponse();
        assertEquals("application/octet-stream", export.getContentType());
        byte[] zip = export.getContentAsByteArray();
        assertTrue(zip.length > 0);

        JSONObject r = call(multipart("/service/template/import").file(new MockMultipartFile("file", "export.zip", null, zip)));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());

        // Each row holds the name, original material, expected isSinglePage and page thumbnail
        // count: A has one page ("1", 1), B two pages ("0", 2).
        for (Object[] c : Arrays.asList(new Object[]{nameA, a, "1", 1}, new Object[]{nameB, b, "0", 2})) {
            JSONArray found = list("1", c[0] + "_1");
            assertEquals(1, found.size(), "imported " + c[0]);
            JSONObject imported = found.getJSONObject(0);
            JSONObject original = (JSONObject) c[1];
            assertEquals(c[2], imported.getString("isSinglePage"));
            assertEquals(200, fetch(imported.getString("thumbnailPath")).statusCode());
            // each page's thumbnail is copied to the imported template
            assertEquals(c[3], thumbnails(imported.getLongValue("id")).size());

            // the material file came back as a new library material, the template points at it and links it
            JSONObject entry = firstMaterial(imported);
            assertNotEquals(original.getInteger("id"), entry.getInteger("id"));
            JSONObject material = getJson("/service/material/getMaterialInfo/" + entry.getInteger("id")).getJSONObject("retMsg");
            assertEquals(material.getString("fileUrl"), entry.getString("url"));
            assertArrayEquals(fetch(original.getString("fileUrl")).body(), fetch(material.getString("fileUrl")).body());
            // Exactly one link row even for B, whose two pages both use b, so one link is kept per
            // distinct material.
            assertEquals(List.of(entry.getInteger("id")), jdbc.queryForList(
                    "SELECT material_id FROM template_material_relation WHERE template_id = ?", Integer.class, imported.getLongValue("id")));
        }
        // the text keeps its space
        String json = list("1", nameA + "_1").getJSONObject(0).getString("templateJson");
        assertTrue(json.contains("\"hello world\""), json);

        // a file that is not a template zip is refused
        JSONObject bad = call(multipart("/service/template/import").file(new MockMultipartFile("file", "export.zip", null, "not a zip".getBytes())));
        assertEquals("30014", bad.getString("code"), bad.toJSONString());
    }

    @Test
    void exportOverTheSizeLimitIsRefused() throws Exception {
        long id = template(uniq("tpl"), page(dataUrl(), material(picture(), 1))).getLongValue("id");
        // Unwrapping any proxies makes the field write land on the instance that handles the
        // request.
        Object service = AopTestUtils.getUltimateTargetObject(templateManagerService);
        Object limit = ReflectionTestUtils.getField(service, "exportSize");
        // the linked material (a few bytes) is more than a limit of 0 MB
        ReflectionTestUtils.setField(service, "exportSize", 0);
        try {
            // A refused export answers JSON, so call can parse it.
            JSONObject r = call(post("/service/template/export").contentType("application/json").content("[" + id + "]"));
            assertEquals("200305", r.getString("code"), r.toJSONString());
        } finally {
            ReflectionTestUtils.setField(service, "exportSize", limit);
        }
    }

    @Test
    void pageThumbnailsByTemplateAndById() throws Exception {
        JSONObject m = picture();
        String first = uniq("page"), second = uniq("page");
        // The page thumbnails are plain strings rather than data URLs, and the route answers them
        // unchanged; they are compared as a set because order is not asserted.
        long id = template(uniq("tpl"), page(first, material(m, 1)), page(second, material(m, 1))).getLongValue("id");

        JSONArray thumbs = thumbnails(id);
        assertEquals(Set.of(first, second), thumbs.stream().map(o -> ((JSONObject) o).getString("thumbnailPath")).collect(Collectors.toSet()));
        for (Object o : thumbs) {
            JSONObject t = (JSONObject) o;
            assertEquals(id, t.getLongValue("programId"));
            // Template page thumbnails keep the template id in programId with programType 2.
            assertEquals(2, t.getIntValue("programType"));
            JSONObject byId = getJson("/service/template/thumbnail?thumbnailId=" + t.getString("thumbnailId")).getJSONObject("retMsg");
            assertEquals(t.getString("thumbnailPath"), byId.getString("thumbnailPath"));
            // a program with the same id does not get the template's page thumbnails
            assertFalse(getJson("/service/program/thumbnails?programId=" + id).getJSONArray("retMsg").stream()
                    .anyMatch(p -> t.getString("thumbnailId").equals(((JSONObject) p).getString("thumbnailId"))));
        }
    }

    @Test
    void materialsInUseAreNotDeleted() throws Exception {
        // Four pictures: one unused, one in a program, one in a template, and one used by a
        // program and then moved into a new folder.
        JSONObject free = picture(), inProgram = picture(), inTemplate = picture(), inFolder = picture();
        program(uniq("prog"), inProgram);
        template(uniq("tpl"), page(dataUrl(), material(inTemplate, 1)));
        program(uniq("prog"), inFolder);
        JSONObject dir = postJson("/service/material/createDir", Map.of("dirCode", "001", "fileName", uniq("dir"), "dirType", 3)).getJSONObject("retMsg");
        JSONObject moved = postJson("/service/material/moveMaterial",
                Map.of("destId", dir.getIntValue("id"), "dirType", 3, "materialIds", List.of(inFolder.getIntValue("id"))));
        assertTrue(moved.getBooleanValue("success"), moved.toJSONString());

        // each batch holds an unused material too: the whole batch is refused before anything is deleted
        for (Object[] c : new Object[][]{{inProgram, "material.ref.by.program"}, {inTemplate, "material.ref.by.template"},
                {dir, "material.ref.by.program"}}) {
            // The third case deletes the folder itself; because it holds a material a program
            // uses, it is refused with the program message.
            JSONObject r = postJson("/service/material/deleteMaterials", List.of(free.getIntValue("id"), ((JSONObject) c[0]).getIntValue("id")));
            assertEquals("200028", r.getString("code"), r.toJSONString());
            assertEquals(i18NService.getMessage((String) c[1]), r.getString("errMsg"));
        }
        // Every material and the folder still exist, the unused one included, so no batch deleted
        // anything.
        for (JSONObject m : List.of(free, inProgram, inTemplate, inFolder, dir)) {
            JSONObject info = getJson("/service/material/getMaterialInfo/" + m.getIntValue("id"));
            assertTrue(info.getBooleanValue("success"), info.toJSONString());
        }
    }
}
