/*
 * Checks monitoring devices through the monitor endpoints: a device is added, found by name and by
 * id, listed alone and with its channels, updated, and deleted together with its channels.
 * Requests are built by css, which encrypts the password with a class-wide RSA public key and
 * sends the private key alongside it. The tests compare the stored password with AesUtil.encrypt
 * of the plain text, showing that the server decrypts it and stores it again under AES. The checks
 * on a repeated channel and on a type that needs a register code are covered as well.
 */
package com.talberel.material;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import com.alibaba.fastjson.JSONObject;
import com.talberel.wbs.utils.AesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Monitoring devices: a CSS device (password sent RSA-encrypted, stored AES-encrypted, with channels) added,
 * found, listed with its channels, updated and deleted; the checks on channels and register code.
 */
class MonitorDeviceTest extends MaterialApiTest {

    /**
     * One key pair serves the whole class: css encrypts with its public key and sends its private
     * key as "key".
     */
    private static final RSA RSA_KEYS = SecureUtil.rsa();

    private static Map<String, Object> css(String name, String password, List<String> channels) {
        Map<String, Object> d = new HashMap<>();
        d.put("devName", name);
        d.put("devIp", "192.168.10.20");
        d.put("devPort", 37777);
        d.put("loginName", "admin");
        d.put("loginPassword", password.isEmpty() ? "" : RSA_KEYS.encryptBase64(password, KeyType.PublicKey));
        d.put("key", RSA_KEYS.getPrivateKeyBase64());
        d.put("devType", 0);
        d.put("channels", channels);
        return d;
    }

    /**
     * Every search reads only the first page of 50, so a search that matches more rows is cut off.
     */
    private List<JSONObject> page(String url, String searchKey) throws Exception {
        JSONObject r = postAs(url, Map.of("searchKey", searchKey, "pageNum", 1, "pageSize", 50));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        return r.getJSONObject("retMsg").getJSONArray("result").toJavaList(JSONObject.class);
    }

    @Test
    void addFindListUpdateDelete() throws Exception {
        String name = uniq("cam");
        JSONObject added = postAs("/service/monitor/add", css(name, "pw1", List.of("1", "2")));
        assertTrue(added.getBooleanValue("success"), added.toJSONString());
        int id = added.getJSONObject("retMsg").getIntValue("id");
        // The stored value equals the AES form of "pw1", so the RSA text was decrypted on the
        // server before it was stored.
        assertEquals(AesUtil.encrypt("pw1"), jdbc.queryForObject("SELECT LOGIN_PASSWORD FROM monitor_device WHERE ID = ?", String.class, id));
        assertEquals("001001", jdbc.queryForObject("SELECT DEPARTMENT_CODE FROM monitor_device WHERE ID = ?", String.class, id));

        assertEquals(id, getAs("/service/monitor/selectMonitorInfoByName?name=" + name).getJSONObject("retMsg").getIntValue("id"));
        assertEquals(name, getAs("/service/monitor/getDevInfo/" + id).getJSONObject("retMsg").getString("devName"));
        assertEquals(List.of(id), page("/service/monitor/list", name).stream().map(d -> d.getIntValue("id")).collect(Collectors.toList()));
        // The channel order is not fixed, so the channels are sorted before the comparison.
        assertEquals(List.of("1", "2"), page("/service/monitor/listChannel", name).stream().map(d -> d.getString("channel")).sorted().collect(Collectors.toList()));

        String renamed = uniq("cam");
        Map<String, Object> update = css(renamed, "", List.of("3"));
        // Here the body carries the id as well as the path.
        update.put("id", id);
        JSONObject updated = postAs("/service/monitor/update/" + id, update);
        assertTrue(updated.getBooleanValue("success"), updated.toJSONString());
        assertEquals(renamed, getAs("/service/monitor/getDevInfo/" + id).getJSONObject("retMsg").getString("devName"));
        // The password is still the AES form of "pw1", because an empty password in an update
        // keeps the old one.
        assertEquals(AesUtil.encrypt("pw1"), jdbc.queryForObject("SELECT LOGIN_PASSWORD FROM monitor_device WHERE ID = ?", String.class, id));
        // The channel list ["3"] replaces ["1", "2"] instead of being added to it.
        assertEquals(List.of("3"), page("/service/monitor/listChannel", renamed).stream().map(d -> d.getString("channel")).collect(Collectors.toList()));

        // The delete answers with the name of the device it removed.
        assertEquals(renamed, postAs("/service/monitor/delete", List.of(id)).getString("retMsg"));
        assertFalse(getAs("/service/monitor/getDevInfo/" + id).getBooleanValue("success"));
        // The device's channels are removed along with it.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(1) FROM monitor_device_channel WHERE MONITOR_DEV_ID = ?", Integer.class, id));
    }

    /** An update whose body carries no id changes the device of the path id. */
    @Test
    void updateWithoutIdInBodyUsesThePathId() throws Exception {
        int id = postAs("/service/monitor/add", css(uniq("cam"), "pw1", List.of("1"))).getJSONObject("retMsg").getIntValue("id");
        String renamed = uniq("cam");
        // No id is put in the body, so the device to change comes from the path alone.
        JSONObject updated = postAs("/service/monitor/update/" + id, css(renamed, "pw2", List.of("5")));
        assertTrue(updated.getBooleanValue("success"), updated.toJSONString());
        assertEquals(renamed, getAs("/service/monitor/getDevInfo/" + id).getJSONObject("retMsg").getString("devName"));
        assertEquals(List.of("5"), page("/service/monitor/listChannel", renamed).stream().map(d -> d.getString("channel")).collect(Collectors.toList()));
    }

    /** A CSS device with a repeated channel and another type without register code are refused. */
    @Test
    void refusesRepeatedChannelAndMissingRegisterCode() throws Exception {
        String name = uniq("bad");
        // Two channels named "1" make the add fail with code "10002".
        assertEquals("10002", postAs("/service/monitor/add", css(name, "pw", List.of("1", "1"))).getString("code"));

        Map<String, Object> pss = css(name, "pw", List.of());
        // devType 2 without a registerCode is refused. The same map with a registerCode is then
        // accepted.
        pss.put("devType", 2);
        assertEquals("10002", postAs("/service/monitor/add", pss).getString("code"));
        pss.put("registerCode", "REG-1");
        assertTrue(postAs("/service/monitor/add", pss).getBooleanValue("success"));
        // Exactly one device carries the name, which shows that both refused adds stored nothing.
        assertEquals(1, page("/service/monitor/list", name).size());
    }
}
