package com.talberel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talberel.base.websoket.WebSocketMsgHandler;
import org.mockito.ArgumentCaptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Base of the route tests: the whole application against MariaDB, Redis and the stand-ins (stubs/start.sh).
 * Every test class shares the one application context, with a plan export password of its own.
 */
@SpringBootTest(properties = "plan.export.password=" + ApiTest.EXPORT_PASSWORD)
@AutoConfigureMockMvc
public abstract class ApiTest {

    protected static final String EXPORT_PASSWORD = "test@export";

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected WebSocketMsgHandler webSocketMsgHandler;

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

    /** A user connected over the websocket: a mock session registered with the handler (close it with webSocketMsgHandler.afterConnectionClosed). */
    protected WebSocketSession connectUser(String userName) {
        WebSocketSession session = mock(WebSocketSession.class);
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(WebSocketMsgHandler.ATTR_USER_NAME, userName);
        attributes.put(WebSocketMsgHandler.ATTR_CLIENT_IP, "127.0.0.1");
        when(session.getAttributes()).thenReturn(attributes);
        when(session.isOpen()).thenReturn(true);
        webSocketMsgHandler.afterConnectionEstablished(session);
        return session;
    }

    /** The messages a connected user's session was sent, as JSON. */
    protected List<JSONObject> sentTo(WebSocketSession session) throws Exception {
        ArgumentCaptor<TextMessage> sent = ArgumentCaptor.forClass(TextMessage.class);
        verify(session, atLeast(0)).sendMessage(sent.capture());
        return sent.getAllValues().stream().map(m -> JSON.parseObject(m.getPayload())).collect(Collectors.toList());
    }

    protected JSONObject call(RequestBuilder request) throws Exception {
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }
}
