package com.talberel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertTrue;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Base of the route tests: the whole application against MariaDB, Redis and the stand-ins (stubs/start.sh).
 * Every test class shares the one application context.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    /** POST with a JSON body; answers the response body as JSON. */
    protected JSONObject postJson(String url, Object body) throws Exception {
        return call(post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    /** GET; answers the response body as JSON. */
    protected JSONObject getJson(String url) throws Exception {
        return call(get(url));
    }

    /** Multipart POST of one file in the form field "file". */
    protected JSONObject upload(String url, String fileName, byte[] content) throws Exception {
        return call(multipart(url).file(new MockMultipartFile("file", fileName, null, content)));
    }

    /** Uploads a file through the material route into the root folder of a folder type (3 pictures, 2 audio); answers the stored material. */
    protected JSONObject uploadToLibrary(String name, byte[] content, int dirType) throws Exception {
        JSONObject r = call(multipart("/service/material/upload").file(new MockMultipartFile("file", name, null, content))
                .param("dirCode", "001").param("name", name).param("dirType", String.valueOf(dirType)));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        return r.getJSONObject("retMsg");
    }

    /** A unique name for this run. */
    protected static String uniq(String prefix) {
        return prefix + System.nanoTime();
    }

    /** A small PNG whose first pixel has the given colour. */
    protected static byte[] png(int rgb) throws Exception {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    protected JSONObject call(RequestBuilder request) throws Exception {
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }
}
