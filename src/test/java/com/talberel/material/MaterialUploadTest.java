package com.talberel.material;

import com.alibaba.fastjson.JSONObject;
import com.talberel.base.service.I18NService;
import com.talberel.material.service.impl.PictureMaterialUploadCoreImpl;
import com.talberel.material.utils.MaterialUtil;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.WebSocketSession;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Uploading materials: the type handlers behind /uploadMaterial, the older /upload, and the checks both make on
 * type, extension and size.
 */
class MaterialUploadTest extends MaterialApiTest {

    @Autowired
    private I18NService i18n;

    @Autowired
    private PictureMaterialUploadCoreImpl pictureCore;

    private static byte[] content(String ext) throws Exception {
        switch (ext) {
            case "png": return png(320, 240);
            case "mp4": return mp4();
            case "wav": return wav();
            default: return pdf();
        }
    }

    /**
     * Each type goes to the handler registered for it, is stored on the file server and shows in its library's list
     * with its thumbnail: a picture or a video frame made by ffmpeg, or the type's fixed icon for audio and PDF.
     */
    @ParameterizedTest
    @CsvSource({"png, 3", "mp4, 1", "wav, 2", "pdf, 6"})
    void eachTypeIsStoredAndListedWithItsThumbnail(String ext, int type) throws Exception {
        byte[] content = content(ext);
        String name = uniq("up") + "." + ext;
        JSONObject r = uploadMaterial(name, content, type);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());

        JSONObject row = await(30, () -> byName(list("001", type), name));
        assertNotNull(row, name + " not listed");
        assertEquals(type, row.getIntValue("fileType"));
        assertEquals(content.length, row.getLongValue("fileSize"));
        assertArrayEquals(content, fileServerBytes(row.getString("fileUrl")));
        switch (ext) {
            case "png":
                assertEquals("320x240", row.getString("sharpness"));
                assertTrue(thumbnail(row.getString("pic1")).isFile(), row.getString("pic1"));
                break;
            case "mp4":
                assertEquals("3", row.getString("duration"));
                assertTrue(row.getString("fileUrl").endsWith("?type=" + row.getString("pic3").replace(" ", "")), row.getString("fileUrl"));
                assertTrue(thumbnail(row.getString("pic1")).isFile(), row.getString("pic1"));
                break;
            case "wav":
                assertEquals("1", row.getString("duration"));
                assertEquals(MaterialUtil.MUSIC_IMAGE_PATH, row.getString("pic1"));
                assertTrue(new File(row.getString("pic1")).isFile(), row.getString("pic1"));
                break;
            default:
                assertEquals(MaterialUtil.PDF_IMAGE_PATH, row.getString("pic1"));
                assertTrue(new File(row.getString("pic1")).isFile(), row.getString("pic1"));
        }
    }

    /** The older upload: a video is probed, gets its frame and its codec in the URL, and is listed in the folder. */
    @Test
    void olderUploadStoresVideoWithCodecAndFrame() throws Exception {
        byte[] content = mp4();
        String name = uniq("old") + ".mp4";
        JSONObject m = uploaded(name, content, "001", 1);
        assertTrue(m.getString("fileUrl").contains("?type=h264"), m.getString("fileUrl"));
        assertEquals("160x120", m.getString("sharpness"));
        assertTrue(thumbnail(m.getString("pic1")).isFile(), m.getString("pic1"));
        assertArrayEquals(content, fileServerBytes(m.getString("fileUrl")));
        assertEquals(m.getIntValue("id"), byName(list("001", 1), name).getIntValue("id"));
    }

    /** A file at or over file.size.limit is queued; the upload schedule stores it later and tells every user (event "18"). */
    @Test
    void fileAtTheDirectLimitIsQueuedAndStoredBySchedule() throws Exception {
        Object core = AopTestUtils.getUltimateTargetObject(pictureCore);
        Object limit = ReflectionTestUtils.getField(core, "fileSizeLimit");
        ReflectionTestUtils.setField(core, "fileSizeLimit", "0");
        WebSocketSession user = connectUser(uniq("watcher"));
        try {
            byte[] content = png(64, 64);
            String name = uniq("queued") + ".png";
            JSONObject r = uploadMaterial(name, content, 3);
            assertTrue(r.getBooleanValue("success"), r.toJSONString());
            assertNull(r.get("retMsg"), "queued, not stored at once");

            JSONObject row = await(30, () -> byName(list("001", 3), name));
            assertNotNull(row, name + " not stored by the schedule");
            assertArrayEquals(content, fileServerBytes(row.getString("fileUrl")));
            JSONObject pushed = await(10, () -> sentTo(user).stream().filter(m -> "18".equals(m.getString("event"))).findFirst().orElse(null));
            assertNotNull(pushed, "users were not told");
            assertEquals(name, pushed.getJSONObject("data").getJSONObject("retMsg").getString("fileName"));
        } finally {
            ReflectionTestUtils.setField(core, "fileSizeLimit", limit);
            webSocketMsgHandler.afterConnectionClosed(user, CloseStatus.NORMAL);
        }
    }

    /** uploadMaterial refuses a type without a handler, an extension the type does not take, and a file over its size. */
    @Test
    void uploadMaterialRefusesUnknownTypeWrongExtensionAndOversize() throws Exception {
        JSONObject noHandler = uploadMaterial(uniq("x") + ".png", png(8, 8), 99);
        assertFalse(noHandler.getBooleanValue("success"));
        assertEquals("没有找到上传文件处理器", noHandler.getString("errMsg"));

        JSONObject wrongExt = uploadMaterial(uniq("x") + ".exe", png(8, 8), 3);
        assertFalse(wrongExt.getBooleanValue("success"));
        assertEquals(i18n.getMessage("material.suffix.not.support"), wrongExt.getString("errMsg"));

        JSONObject tooBig = uploadMaterial(uniq("x") + ".png", new byte[10240 * 1024 + 1], 3);
        assertFalse(tooBig.getBooleanValue("success"));
        assertEquals(i18n.getMessage("material.file.size.error"), tooBig.getString("errMsg"));
    }

    /** Both uploads refuse a picture whose resolution can't be read, storing nothing. */
    @Test
    void pictureWithUnreadableResolutionIsRefused() throws Exception {
        String name = uniq("x") + ".gif";
        JSONObject r = uploadMaterial(name, "hello".getBytes(), 3);
        assertEquals("10002", r.getString("code"), r.toJSONString());
        JSONObject older = uploadAs("/service/material/upload", name, "hello".getBytes(), "dirCode", "001", "name", name, "dirType", "3");
        assertEquals("10002", older.getString("code"), older.toJSONString());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(1) FROM material WHERE FILE_NAME = ?", Integer.class, name));
    }

    /** The older upload refuses an extension its type does not take and a file over the type's size, storing nothing. */
    @Test
    void olderUploadRefusesWrongExtensionAndOversize() throws Exception {
        String exe = uniq("x") + ".exe";
        JSONObject wrongExt = uploadAs("/service/material/upload", exe, png(8, 8), "dirCode", "001", "name", exe, "dirType", "3");
        assertEquals("200027", wrongExt.getString("code"), wrongExt.toJSONString());

        String big = uniq("x") + ".png";
        JSONObject tooBig = uploadAs("/service/material/upload", big, new byte[10240 * 1024 + 1], "dirCode", "001", "name", big, "dirType", "3");
        assertEquals("200007", tooBig.getString("code"), tooBig.toJSONString());

        assertEquals(0, jdbc.queryForObject("SELECT COUNT(1) FROM material WHERE FILE_NAME IN (?, ?)", Integer.class, exe, big));
    }
}
