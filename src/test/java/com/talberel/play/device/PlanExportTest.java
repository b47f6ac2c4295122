/*
 * Posts plan ids to the export endpoint. The returned bytes are written to a temporary zip and
 * opened with zip4j using the configured password. The test then checks that the zip holds the
 * material file and a planExport.json naming only the exported plan. A second test shows that an
 * insert plan is refused with an error code.
 */
package com.talberel.play.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Export of selected plans as a password-protected zip.
 */
class PlanExportTest extends DevicePlayFixture {

    /** The zip, opened with the configured password, holds planExport.json with the plan and the plan's material file. */
    @Test
    void exportZipsPlanJsonAndMaterial() throws Exception {
        JSONObject program = pictureProgram();
        // A kind-1 plan, unlike the insert plans that published creates, is one the export
        // accepts.
        String playId = newPlan(plan(uniq("exp"), 1, 1, interval(day(1) + " 09:00:00", day(1) + " 10:00:00", programs(strip(program))), device(NEW_KIND)), false);

        // The body is a JSON array of plan ids, and the answer is read as raw bytes.
        byte[] body = mvc.perform(post("/service/play/export").contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(List.of(playId))))
                .andReturn().getResponse().getContentAsByteArray();

        // zip4j opens archives from a file, so the bytes go to a temporary one first.
        File zip = File.createTempFile("planExport", ".zip");
        Files.write(zip.toPath(), body);
        try (ZipFile zipFile = new ZipFile(zip, EXPORT_PASSWORD.toCharArray())) {
            List<FileHeader> headers = zipFile.getFileHeaders();
            List<String> names = headers.stream().map(FileHeader::getFileName).collect(Collectors.toList());
            String url = program.getJSONObject("material").getString("fileUrl");
            // The material sits under a picture directory under its URL's file name: a URL ending
            // in /x.png should give an entry ending in /picture/x.png.
            assertTrue(names.stream().anyMatch(n -> n.endsWith("/picture/" + url.substring(url.lastIndexOf('/') + 1))), names.toString());
            // orElseThrow fails the test if no planExport.json entry exists.
            FileHeader json = headers.stream().filter(h -> h.getFileName().endsWith("/planExport.json")).findFirst().orElseThrow();
            try (InputStream in = zipFile.getInputStream(json)) {
                JSONArray plans = JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                assertEquals(1, plans.size());
                assertEquals(playId, plans.getJSONObject(0).getString("playPlanId"));
            }
        } finally {
            // Deletes the temporary zip whether the assertions pass or fail.
            zip.delete();
        }
    }

    /** Insert plans cannot be exported. */
    @Test
    void exportRefusesInsertPlans() throws Exception {
        String playId = published(pictureProgram(), device(NEW_KIND));

        JSONObject r = call(post("/service/play/export").contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(List.of(playId))));

        assertFalse(r.getBooleanValue("success"), r.toJSONString());
        // The refusal is checked by its code, given as a string, not by its message.
        assertEquals("2000303", r.getString("code"));
    }
}
