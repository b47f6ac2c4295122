package com.talberel.program;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talberel.ApiTest;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.Base64;


import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Shared fixture of the program/template/config tests: pictures uploaded to the material library, page and
 * program bodies in the client's JSON form, a second user, the file server.
 */
abstract class ProgramFixture extends ApiTest {

    /** A second user of sys_user, for owner checks (header userName). */
    static final String OTHER_USER = "program_other";

    @Autowired
    protected JdbcTemplate jdbc;



    /** A page thumbnail as the client sends it: a data URL. */
    static String dataUrl() throws Exception {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png(0x00ff00));
    }

    /** Uploads a small PNG through the material route; answers the stored material (id, fileName, fileUrl, fileSize). */
    JSONObject picture() throws Exception {
        return uploadToLibrary(uniq("pic") + ".png", png(0xff0000), 3);
    }

    /** A picture entry of a layout's materials as the client writes it, size as the client claims. */
    static JSONObject material(JSONObject m, long size) {
        JSONObject o = new JSONObject(true);
        o.put("id", m.getInteger("id"));
        o.put("type", "picture");
        o.put("name", m.getString("fileName"));
        o.put("url", m.getString("fileUrl"));
        o.put("size", size);
        return o;
    }

    /** A page holding one picture layout with the given material entries. */
    static JSONObject page(String thumbnail, JSONObject... materials) {
        JSONObject layout = new JSONObject(true);
        layout.put("id", uniq("L"));
        layout.put("type", "picture");
        layout.put("width", 1920);
        layout.put("height", 1080);
        layout.put("locationX", 0);
        layout.put("locationY", 0);
        layout.put("materials", new JSONArray(Arrays.asList(materials)));
        JSONObject page = new JSONObject(true);
        page.put("id", uniq("P"));
        page.put("playDuration", 10);
        page.put("thumbnailPath", thumbnail);
        page.put("layout", new JSONArray(Arrays.asList(layout)));
        return page;
    }

    /** Program/template content: the given pages, no dialogs. */
    static JSONObject content(boolean isMaterial, JSONObject... pages) {
        JSONObject c = new JSONObject(true);
        c.put("resolution", "1920x1080");
        c.put("isMaterial", isMaterial);
        c.put("pages", new JSONArray(Arrays.asList(pages)));
        c.put("dialogs", new JSONArray());
        return c;
    }

    /** The body of /service/program/add and /update. */
    static JSONObject programBody(Long id, String name, JSONObject content) {
        JSONObject dto = new JSONObject(true);
        dto.put("id", id);
        dto.put("programName", name);
        dto.put("resoluteId", 1);
        dto.put("groupId", 1);
        dto.put("programContent", content.toJSONString());
        return dto;
    }

    /** Adds a program of one page with one picture; answers its id. */
    long program(String name, JSONObject picture) throws Exception {
        JSONObject r = postJson("/service/program/add",
                programBody(null, name, content(true, page(dataUrl(), material(picture, picture.getLongValue("fileSize"))))));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        return r.getLongValue("retMsg");
    }

    /** Names of the programs linked to a material (program_material_relation). */
    JSONArray programsOf(JSONObject material) throws Exception {
        return getJson("/service/material/getProgramNameByMaterialId/" + material.getInteger("id")).getJSONArray("retMsg");
    }

    /** A request made by the second user. */
    static MockHttpServletRequestBuilder asOther(MockHttpServletRequestBuilder request) {
        return request.header("userName", OTHER_USER);
    }

    /** POST with a JSON body as the second user. */
    JSONObject postJsonAsOther(String url, Object body) throws Exception {
        ensureOtherUser();
        return call(asOther(post(url)).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    void ensureOtherUser() {
        jdbc.update("INSERT IGNORE INTO sys_user (USER_NAME, ROLE_TYPE, OWNER_CODE, IS_FIRST_LOGIN) VALUES (?, 1, '001001', 0)", OTHER_USER);
    }

    /** GET of a file server URL: status code and body. */
    static HttpResponse<byte[]> fetch(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).GET().build(),
                HttpResponse.BodyHandlers.ofByteArray());
    }
}
