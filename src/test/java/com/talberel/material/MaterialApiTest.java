package com.talberel.material;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talberel.ApiTest;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Base of the material tests: every request is made as a user of its own, created once per run (header userName),
 * so folders, limits and lists start empty whatever earlier runs left in the database; helpers that make real
 * files (PNG through javax.imageio, MP4 and WAV through ffmpeg, a hand-written PDF) and read the file server.
 */
public abstract class MaterialApiTest extends ApiTest {

    private static String user;

    @Autowired
    protected JdbcTemplate jdbc;


    /** The run's user (role type 1, department 001001), made on first use. */
    protected String user() {
        if (user == null) {
            String name = uniq("mat");
            jdbc.update("INSERT INTO sys_user (USER_NAME, ROLE_TYPE, OWNER_CODE, IS_FIRST_LOGIN, CREATE_TIME) VALUES (?, 1, '001001', 0, NOW())", name);
            user = name;
        }
        return user;
    }

    protected int userId() {
        return jdbc.queryForObject("SELECT ID FROM sys_user WHERE USER_NAME = ?", Integer.class, user());
    }

    protected <B extends MockHttpServletRequestBuilder> B as(B request) {
        request.header("userName", user());
        return request;
    }

    protected JSONObject postAs(String url, Object body) throws Exception {
        return call(as(post(url)).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    protected JSONObject getAs(String url) throws Exception {
        return call(as(get(url)));
    }

    /** Multipart POST of one file (form field "file") with form parameters given as name, value pairs. */
    protected JSONObject uploadAs(String url, String fileName, byte[] content, String... params) throws Exception {
        MockMultipartHttpServletRequestBuilder b = multipart(url).file(new MockMultipartFile("file", fileName, null, content));
        for (int i = 0; i < params.length; i += 2) {
            b.param(params[i], params[i + 1]);
        }
        return call(as(b));
    }

    /** /service/material/uploadMaterial into the root folder; answers the reply. */
    protected JSONObject uploadMaterial(String fileName, byte[] content, int fileType) throws Exception {
        return uploadAs("/service/material/uploadMaterial", fileName, content, "dirCode", "001", "fileName", fileName, "fileType", String.valueOf(fileType));
    }

    /** Uploads a file into a folder through /service/material/upload; answers the stored material. */
    protected JSONObject uploaded(String fileName, byte[] content, String dirCode, int dirType) throws Exception {
        JSONObject r = uploadAs("/service/material/upload", fileName, content, "dirCode", dirCode, "name", fileName, "dirType", String.valueOf(dirType));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        return r.getJSONObject("retMsg");
    }

    /** Creates a folder through /service/material/createDir; answers the reply. */
    protected JSONObject createDir(String parentCode, String name, int dirType) throws Exception {
        return postAs("/service/material/createDir", Map.of("dirCode", parentCode, "fileName", name, "dirType", dirType));
    }

    /** The rows of /service/material/list of a folder (first page of 100). */
    protected List<JSONObject> list(String dirCode, int dirType) throws Exception {
        JSONObject r = postAs("/service/material/list", Map.of("dirCode", dirCode, "dirType", dirType, "pageNum", 1, "pageSize", 100));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        JSONArray rows = r.getJSONObject("retMsg").getJSONArray("result");
        return rows.toJavaList(JSONObject.class);
    }

    protected static JSONObject byName(List<JSONObject> rows, String fileName) {
        return rows.stream().filter(m -> fileName.equals(m.getString("fileName"))).findFirst().orElse(null);
    }

    /** Calls the probe until it answers non-null, for at most the given seconds; answers the last answer. */
    protected static <T> T await(int seconds, Callable<T> probe) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        T v = probe.call();
        while (v == null && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            v = probe.call();
        }
        return v;
    }

    /** HTTP status of a GET of the URL on the file server (query dropped). */
    protected static int fileServerStatus(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url.split("\\?")[0])).GET().build(),
                HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    /** The bytes the file server holds under the URL (query dropped). */
    protected static byte[] fileServerBytes(String url) throws Exception {
        HttpResponse<byte[]> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url.split("\\?")[0])).GET().build(),
                HttpResponse.BodyHandlers.ofByteArray());
        assertTrue(r.statusCode() == 200, "file server answers " + r.statusCode() + " for " + url);
        return r.body();
    }

    /** A thumbnail path as stored in pic1 ("/tempFolder/image/..."), resolved against the working directory. */
    protected static File thumbnail(String pic1) {
        assertNotNull(pic1, "no thumbnail");
        return new File(System.getProperty("user.dir"), pic1);
    }

    protected static byte[] png(int width, int height) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            img.setRGB(x, x * height / width, 0xFF8800);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A 3 s 160x120 H.264 MP4 (the video thumbnail is taken at second 2). */
    protected static byte[] mp4() throws Exception {
        return ffmpeg("mp4", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10", "-pix_fmt", "yuv420p");
    }

    /** A 1 s sine WAV. */
    protected static byte[] wav() throws Exception {
        return ffmpeg("wav", "-f", "lavfi", "-i", "sine=duration=1");
    }

    /** A one-page PDF written by hand. */
    protected static byte[] pdf() {
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return pdf.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] ffmpeg(String ext, String... input) throws Exception {
        File linked = new File("tempFolder/ffmpeg/ffmpeg64.exe");
        Path out = Files.createTempFile("mat", "." + ext);
        List<String> cmd = new ArrayList<>();
        cmd.add(linked.canExecute() ? linked.getPath() : "/usr/bin/ffmpeg");
        cmd.add("-y");
        cmd.add("-v");
        cmd.add("error");
        cmd.addAll(List.of(input));
        cmd.add(out.toString());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor() == 0, "ffmpeg: " + log);
        byte[] bytes = Files.readAllBytes(out);
        Files.delete(out);
        return bytes;
    }
}
