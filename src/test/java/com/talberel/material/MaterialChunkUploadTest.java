/*
 * Checks that a video sent as three parts and then merged is stored as one file, and that a merge
 * with a part left out is refused and stores nothing. Each part goes through uploadPart, which
 * posts one slice with its index and a total of three. The merge answers at once with the
 * duration. A websocket message to the uploader comes afterwards, so the session must be open
 * before the merge is posted. The stored row and the bytes on the file server are then compared
 * with the original video.
 */
package com.talberel.material;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.WebSocketSession;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Chunked upload of a video: three parts, then the merge, whose upload and row VideoUploadTask finishes later and
 * reports to the uploader over the websocket.
 */
class MaterialChunkUploadTest extends MaterialApiTest {

    @Test
    void threePartsMergeIntoOneStoredVideo() throws Exception {
        byte[] video = mp4();
        String taskId = uniq("task");
        String name = uniq("chunk") + ".mp4";
        // Worked example: for a 100-byte video, third is 33 and bounds is {0, 33, 66, 100}, so the
        // last part takes the remaining 34 bytes and the three slices cover every byte once.
        int third = video.length / 3;
        int[] bounds = {0, third, 2 * third, video.length};
        for (int i = 0; i < 3; i++) {
            uploadPart(name, taskId, i, Arrays.copyOfRange(video, bounds[i], bounds[i + 1]));
        }

        // The session is opened before the merge so that the later report of the upload has a
        // receiver.
        WebSocketSession uploader = connectUser(user());
        try {
            JSONObject merged = postAs("/service/material/merge", Map.of("taskId", taskId, "name", name, "dirType", 1, "dirCode", "001"));
            assertTrue(merged.getBooleanValue("success"), merged.toJSONString());
            assertEquals("3", merged.getJSONObject("retMsg").getString("duration"));

            // The supplier returns null until something has been sent to the uploader, so await
            // keeps polling up to the given 30.
            JSONObject done = await(30, () -> sentTo(uploader).stream().findFirst().orElse(null));
            assertNotNull(done, "the uploader was not told");
            assertTrue(done.getBooleanValue("success"), done.toJSONString());
        } finally {
            // Closing the session through the handler in finally releases it even when an
            // assertion above fails.
            webSocketMsgHandler.afterConnectionClosed(uploader, CloseStatus.NORMAL);
        }
        JSONObject row = byName(list("001", 1), name);
        assertNotNull(row, "merged video not stored");
        // The stored size must equal the whole video, not the size of one part.
        assertEquals(video.length, row.getLongValue("fileSize"));
        // A byte-for-byte match shows that the parts were joined in index order.
        assertArrayEquals(video, fileServerBytes(row.getString("fileUrl")));
    }

    /** A merge with a part missing fails and stores nothing. */
    @Test
    void mergeWithAMissingPartFails() throws Exception {
        byte[] video = mp4();
        String taskId = uniq("task");
        String name = uniq("chunk") + ".mp4";
        int third = video.length / 3;
        // Part 1 is skipped, so the merge has parts 0 and 2 of the announced three.
        uploadPart(name, taskId, 0, Arrays.copyOfRange(video, 0, third));
        uploadPart(name, taskId, 2, Arrays.copyOfRange(video, 2 * third, video.length));
        JSONObject merged = postAs("/service/material/merge", Map.of("taskId", taskId, "name", name, "dirType", 1, "dirCode", "001"));
        assertEquals("30014", merged.getString("code"), merged.toJSONString());
        // No row of that name may exist after the refused merge.
        assertNull(byName(list("001", 1), name));
    }

    /** Uploads part {@code chunk} of three of the video {@code name}. */
    private void uploadPart(String name, String taskId, int chunk, byte[] part) throws Exception {
        // The file name is sent both as the upload's file name and as the name field. The fixed
        // chunkTotal of 3 must match the number of parts the tests send.
        JSONObject r = uploadAs("/service/material/part", name, part, "taskId", taskId, "chunk", String.valueOf(chunk),
                "size", String.valueOf(part.length), "chunkTotal", "3", "dirType", "1", "dirCode", "001", "name", name);
        // The part endpoint reports success as a boolean in retMsg.
        assertTrue(r.getBooleanValue("retMsg"), r.toJSONString());
    }
}
