/*
 * Decides the application's license state and publishes it to the static fields of
 * AuthenticationInfo. It tries the hardware dongle first, then the registered software license
 * returned by LicenseUtil.getReg. If neither is valid, it falls back to the unauthorized state
 * with the default resource count. Exactly one of the three branches calls updateLicenseInfo, and
 * device status listening starts only after that.
 */
package com.talberel.authentication.job;

import cn.hutool.core.util.StrUtil;

import com.talberel.authentication.adapter.AuthType;
import com.talberel.authentication.adapter.AuthenticationInfo;
import com.talberel.authentication.adapter.EncryptParamType;
import com.talberel.authentication.adapter.LicenseType;
import com.talberel.authentication.service.DeviceStatusListenService;
import com.talberel.authentication.util.LicenseUtil;
import com.talberel.wbs.bean.LicenseInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * job 检测license信息
 */
@Component("dogCheckJob")
public class DogCheckJob {
    private static final Logger log = LoggerFactory.getLogger(DogCheckJob.class);

    @Autowired
    DeviceStatusListenService listenService;

    public void dogCheck() {
        log.info("job : begin to check Dog");

        // The variable is reassigned by the soft check, and the fallback branch then edits that
        // same soft result.
        LicenseInfo licenseInfo;

        // 1 ： 检测加密狗是否可用
        licenseInfo = checkHardDog();

        // 更新到系统全局信息
        // 当前为硬件加密狗
        if (licenseInfo.isValid() && AuthType.HARD_DOG == licenseInfo.getAuthType()) {
            // 加密狗正常，使用加密狗版本信息
            log.info(" hardDog is valid :[{}]", licenseInfo.isValid());
            // Used only when checkHardDog marked the result valid and typed it HARD_DOG.
            updateLicenseInfo(licenseInfo);
        } else {
            // 2 ： 检测软加密狗是否可用
            licenseInfo = LicenseUtil.getReg(false);
            // A soft result counts only if it is valid and typed SOFT_DOG. Anything else reaches
            // the fallback.
            if (licenseInfo.isValid() && AuthType.SOFT_DOG == licenseInfo.getAuthType()) {
                // 软加密狗正常，使用软加密狗版本信息
                log.info(" softDog is valid :[{}]", licenseInfo.isValid());
                updateLicenseInfo(licenseInfo);
            } else {
                // 未授权：硬加密狗和软加密狗都不可用，使用默认授权通道数
                licenseInfo.setDogLicenseNum(AuthenticationInfo.DEFAULT_NUM);
                // Because valid is false, updateLicenseInfo takes its reset branch. The globals
                // become "20" resources, empty time and version, isDefault true and UNAUTHORIZED,
                // whatever count or time was set here.
                licenseInfo.setValid(false);
                licenseInfo.setDogLicenseTime(null);
                updateLicenseInfo(licenseInfo);
                log.error(" no HardDog or SoftDog ,  dogLicenseNum is default ");
            }
        }

        log.info("job : end to check Dog");

        // Reached on each of the three branches, always after the globals have been written.
        listenService.listenDevStatus();
    }

    /**
     * Reads version and channel count for the DSS_LICENSE_FeitianExt type through LicenseUtil. The
     * result is filled in only when the count is a positive integer. Otherwise the LicenseInfo is
     * returned exactly as constructed, with no fields set.
     */
    private LicenseInfo checkHardDog() {
        log.info("begin to check HardDog");
        LicenseInfo licenseInfo = new LicenseInfo();
        String dogLicenseNum;
        String dogLicenseVersion;
        try {
            //读取加密狗内授权信息
            dogLicenseVersion = LicenseUtil.readParam(LicenseType.DSS_LICENSE_FeitianExt, EncryptParamType.DSS_ENCRYPT_VERSION);
            dogLicenseNum = LicenseUtil.readParam(LicenseType.DSS_LICENSE_FeitianExt, EncryptParamType.DSS_ENCRYPT_CHANNEL_NUM);

            // For example, a count of "8" marks the dongle valid with 8 resources. A count of "0"
            // or "" leaves the result unset.
            if (StrUtil.isNotEmpty(dogLicenseNum) && Integer.parseInt(dogLicenseNum) > 0) {
                log.info(" find hard soft dog, and dogLicenseVersion : [{}] and dogLicenseNum : [{}]", dogLicenseVersion, dogLicenseNum);
                licenseInfo.setValid(true);
                licenseInfo.setSoftDog(false);
                licenseInfo.setDogLicenseNum(Integer.parseInt(dogLicenseNum));
                licenseInfo.setDogLicenseVersion(dogLicenseVersion);
                // No expiry is read on the hardware path, so the time is stored as an empty
                // string.
                licenseInfo.setDogLicenseTime("");
                licenseInfo.setAuthType(AuthType.HARD_DOG);
            }

        } catch (UnsatisfiedLinkError e) {
            // The error is logged instead of rethrown, so dogCheck can continue to the soft
            // license check.
            log.error("Check Dog", e);
        }
        return licenseInfo;
    }

    /**
     * Writes the same seven fields in both branches, so no value from an earlier check survives.
     * DEFAULT_NUM itself is never changed.
     */
    private void updateLicenseInfo(LicenseInfo licenseInfo) {
        if (!licenseInfo.isValid()) {
            // 未授权时恢复默认授权信息
            AuthenticationInfo.dogLicenseTime = "";
            // With the default of 20, the stored count becomes the text "20".
            AuthenticationInfo.dogLicenseNum = String.valueOf(AuthenticationInfo.DEFAULT_NUM);
            AuthenticationInfo.dogLicenseVersion = "";
            AuthenticationInfo.isDefault = true;
            AuthenticationInfo.isValid = false;
            AuthenticationInfo.isSoftDog = false;
            AuthenticationInfo.authType = AuthType.UNAUTHORIZED;
        } else {
            AuthenticationInfo.dogLicenseTime = licenseInfo.getDogLicenseTime();
            // The count is stored as text; for example, 8 becomes "8".
            AuthenticationInfo.dogLicenseNum = String.valueOf(licenseInfo.getDogLicenseNum());
            AuthenticationInfo.dogLicenseVersion = licenseInfo.getDogLicenseVersion();
            AuthenticationInfo.isDefault = false;
            AuthenticationInfo.isValid = true;
            // This is false on the hardware path and comes from getReg's result on the soft path.
            AuthenticationInfo.isSoftDog = licenseInfo.isSoftDog();
            AuthenticationInfo.authType = licenseInfo.getAuthType();
        }
    }


}
