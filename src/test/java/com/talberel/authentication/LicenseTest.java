package com.talberel.authentication;

import com.alibaba.fastjson.JSONObject;
import com.talberel.ApiTest;
import com.talberel.authentication.adapter.AuthenticationInfo;
import com.talberel.authentication.adapter.LicenseSoftEnLibrary;
import com.talberel.authentication.service.DeviceStatusListenService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.WebSocketSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Licence jobs with the dongle stand-in refusing every read: the device sweep against the default
 * channel count, and the registration and licence-upload routes.
 */
class LicenseTest extends ApiTest {

    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private DeviceStatusListenService listenService;

    private int onlineCount() {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM device WHERE device_status = '1'", Integer.class);
    }

    /** More devices online than the default count: the surplus (newest first) goes offline and connected users hear event "4". */
    @Test
    void sweepTakesSurplusDevicesOffline() throws Exception {
        String prefix = "t2lic" + System.nanoTime() + "-";
        int add = Math.max(0, AuthenticationInfo.DEFAULT_NUM - onlineCount()) + 3;
        List<String> mine = new ArrayList<>();
        WebSocketSession session = connectUser(prefix);
        try {
            for (int i = 0; i < add; i++) {
                mine.add(prefix + i);
                jdbcTemplate.update("INSERT INTO device (device_id, device_name, device_status) VALUES (?, ?, '1')", prefix + i, prefix + i);
            }
            listenService.listenDevStatus();

            assertEquals(AuthenticationInfo.DEFAULT_NUM, onlineCount());
            List<String> newest = mine.subList(add - 3, add);
            for (String deviceId : newest) {
                assertEquals("0", jdbcTemplate.queryForObject("SELECT device_status FROM device WHERE device_id = ?", String.class, deviceId));
            }
            List<String> notified = new ArrayList<>();
            for (JSONObject msg : sentTo(session)) {
                assertEquals("4", msg.getString("event"));
                assertEquals(0, msg.getJSONObject("data").getIntValue("deviceStatus"));
                notified.add(msg.getJSONObject("data").getString("deviceId"));
            }
            assertTrue(notified.containsAll(newest));
        } finally {
            webSocketMsgHandler.afterConnectionClosed(session, CloseStatus.NORMAL);
            jdbcTemplate.update("DELETE FROM device WHERE device_id LIKE ?", prefix + "%");
        }
    }

    /** The registration read answers the stand-in's refusal and leaves the cached licence state alone. */
    @Test
    void getRegAnswersRefusal() throws Exception {
        String num = AuthenticationInfo.dogLicenseNum;

        JSONObject result = getJson("/service/license/getReg");

        assertTrue(result.getBooleanValue("success"));
        assertFalse(result.getJSONObject("retMsg").getBooleanValue("valid"));
        assertEquals("license.file.type.error", result.getJSONObject("retMsg").getString("errorMsg"));
        assertEquals(num, AuthenticationInfo.dogLicenseNum);
    }

    /** The registration file path is answered and its folder exists (the stand-in writes no Reg.dat). */
    @Test
    void getRegPathAnswersPathWithFolder() throws Exception {
        JSONObject result = getJson("/service/license/getRegPath");

        assertTrue(result.getBooleanValue("success"));
        assertEquals(LicenseSoftEnLibrary.REG_FILE_PATH, result.getString("retMsg"));
        assertTrue(new File(LicenseSoftEnLibrary.REG_FILE_PATH).getParentFile().isDirectory());
    }

    /** A licence file must be a .dat: any other type is refused before anything is written. */
    @Test
    void uploadOfOtherTypeRefused() throws Exception {
        JSONObject result = upload("/service/license/uploadLicense", "License.txt", "licence".getBytes());

        assertFalse(result.getBooleanValue("success"));
        assertEquals("500001", result.getString("code"));
        assertEquals("The licence file is not valid", result.getString("errMsg"));
    }

    /** A .dat the dongle reader refuses is rejected; the unlicensed state stays and no licence file is left behind. */
    @Test
    void uploadOfRefusedDatKeepsPreviousState() throws Exception {
        String licensePath = LicenseSoftEnLibrary.LICENSE_HOME + LicenseSoftEnLibrary.LICENSE_NAME;
        String num = AuthenticationInfo.dogLicenseNum;
        int authType = AuthenticationInfo.authType;

        JSONObject result = upload("/service/license/uploadLicense", "License.dat", "not a licence".getBytes());

        assertFalse(result.getBooleanValue("success"));
        assertEquals("500003", result.getString("code"));
        assertEquals("The licence file is not valid", result.getString("errMsg"));
        assertFalse(AuthenticationInfo.isValid);
        assertEquals(num, AuthenticationInfo.dogLicenseNum);
        assertEquals(authType, AuthenticationInfo.authType);
        assertFalse(new File(licensePath).exists());
        assertFalse(new File(LicenseSoftEnLibrary.LICENSE_HOME + LicenseSoftEnLibrary.LICENSE_BACK_NAME).exists());
        assertEquals(AuthenticationInfo.DEFAULT_NUM, getJson("/service/license/getLicenseInfo").getJSONObject("retMsg").getIntValue("dogLicenseNum"));
    }
}
