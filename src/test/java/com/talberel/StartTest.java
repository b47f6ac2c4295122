package com.talberel;

import com.talberel.authentication.adapter.AuthenticationInfo;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * The start job: the context comes up against MariaDB and Redis, and the licence runner has run to its
 * end with the dongle stand-in refusing every read, so the service is unlicensed with the default count.
 */
class StartTest extends ApiTest {

    @Test
    void startsUnlicensedWithDefaultChannelCount() throws Exception {
        assertFalse(AuthenticationInfo.isValid);
        assertEquals(String.valueOf(AuthenticationInfo.DEFAULT_NUM), AuthenticationInfo.dogLicenseNum);
        assertEquals(AuthenticationInfo.DEFAULT_NUM, getJson("/service/license/getLicenseInfo").getJSONObject("retMsg").getIntValue("dogLicenseNum"));
    }
}
