/*
 * Keeps the license state cached in AuthenticationInfo's static fields in step with what
 * LicenseUtil.getReg reads from the license directory. getLicenseInfo answers from those statics
 * when they mark the license valid and otherwise inspects License.dat; getReg and uploadLicense
 * refresh the statics from a valid reading. uploadLicense installs a new License.dat with a backup
 * for rollback, then has the listen service trim online devices to the new count.
 */
package com.talberel.authentication.service.impl;

import cn.hutool.core.io.FileUtil;

import com.talberel.authentication.adapter.AuthenticationInfo;
import com.talberel.authentication.adapter.LicenseSoftEnLibrary;
import com.talberel.authentication.service.AuthenticationService;
import com.talberel.authentication.service.DeviceStatusListenService;
import com.talberel.authentication.util.LicenseUtil;
import com.talberel.base.service.I18NService;
import com.talberel.wbs.bean.LicenseInfo;
import com.talberel.wbs.exception.BusinessRuntimeException;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class AuthenticationServiceImpl implements AuthenticationService {

    private static final Logger log = LoggerFactory.getLogger(AuthenticationServiceImpl.class);
    @Autowired
    private I18NService i18NService;
    @Autowired
    DeviceStatusListenService listenService;

    @Override
    public LicenseInfo getLicenseInfo() {
        LicenseInfo info = new LicenseInfo();

        // The valid path answers purely from cached statics; dogLicenseNum is cached as a string
        // and parsed here.
        if (AuthenticationInfo.isValid) {
            info.setValid(true);
            info.setDogLicenseNum(Integer.parseInt(AuthenticationInfo.dogLicenseNum));
            info.setDogLicenseTime(AuthenticationInfo.dogLicenseTime);
            info.setDogLicenseVersion(AuthenticationInfo.dogLicenseVersion);
        } else {
            // Without a valid cached license the file itself is read to tell expired from missing:
            // only an expiry error reports the stored expiry time, any other read error leaves
            // count and time unset, and every path here reports invalid with auth type 1.
            String licensePath = LicenseSoftEnLibrary.LICENSE_HOME + "License.dat";
            File licenseFile = new File(licensePath);
            //有lic文件
            if(licenseFile.exists()){
                //读取License信息
                LicenseInfo licenseInfo = LicenseUtil.getReg(false);
                if( "license.time.overdue.error".equals(licenseInfo.getErrorMsg())){
                    info.setDogLicenseTime(licenseInfo.getDogLicenseTime());
                    info.setDogLicenseNum(AuthenticationInfo.DEFAULT_NUM);
                }
            } else { //没有lic文件
                info.setDogLicenseNum(AuthenticationInfo.DEFAULT_NUM);
            }
            info.setValid(false);
            info.setAuthType(1);
        }
        return info;
    }

    /**
     * 获取反馈信息
     *
     * @return 反馈信息
     */
    @Override
    public LicenseInfo getReg() {
        // Refreshes the cached count, version and time only on a valid read; isValid and authType
        // in the statics are left as they were.
        LicenseInfo info = LicenseUtil.getReg(false);
        if (info.isValid()) {
            AuthenticationInfo.dogLicenseNum = String.valueOf(info.getDogLicenseNum());
            AuthenticationInfo.dogLicenseVersion = info.getDogLicenseVersion();
            AuthenticationInfo.dogLicenseTime = info.getDogLicenseTime();
        }
        return info;
    }

    /**
     * 上传授权文件
     *
     * @param file 文件
     * @return 授权信息
     */
    @Override
    public LicenseInfo uploadLicense(MultipartFile file) {
        String fileName = file.getOriginalFilename();
        LicenseInfo licenseInfo = null;
        String type = FileUtil.extName(fileName);
        // The extension check ignores case: "a.DAT" passes, while "a.lic" or a name with no
        // extension throws 500001 before any file is touched.
        if (! "dat".equalsIgnoreCase(type)) {
            log.error(" license file type : [{}] error ,and right type is :[{}]", type, "dat");
            throw new BusinessRuntimeException(500001,i18NService.getMessage("license.file.type.error"));
        }
        //把文件复制到lic文件目录中
        String licensePath = LicenseSoftEnLibrary.LICENSE_HOME + "License.dat";
        String licenseBackUpPath = LicenseSoftEnLibrary.LICENSE_HOME + "LicenseBackUp.dat";
        try {
            // Renaming frees License.dat for the upload while keeping the old license as
            // LicenseBackUp.dat, overwriting any stale backup.
            if (FileUtil.exist(licensePath)) {
                FileUtil.rename(new File(licensePath), "LicenseBackUp.dat", false, true);
            }
            FileUtils.copyInputStreamToFile(file.getInputStream(), new File(licensePath));
            //读取注册文件
            licenseInfo = LicenseUtil.getReg(false);
            // A rejected upload is deleted and the backup copied back, so the previous license
            // stays; the error key from getReg becomes the 500003 message. Copying rather than
            // renaming lets the finally block delete the backup either way.
            if (!licenseInfo.isValid()) {
                if (FileUtil.exist(licensePath)) FileUtil.del(licensePath);
                if (FileUtil.exist(licenseBackUpPath)) FileUtil.copy(licenseBackUpPath, licensePath, true);
                throw new BusinessRuntimeException(500003,i18NService.getMessage(licenseInfo.getErrorMsg()));
            }
            // With auth type 3 the file is installed but the cached state and device count are
            // untouched; otherwise the statics switch to a valid soft-dog license of type 2 and
            // listenDevStatus forces devices beyond the new count offline.
            if (3 != AuthenticationInfo.authType) {
                AuthenticationInfo.dogLicenseNum = String.valueOf(licenseInfo.getDogLicenseNum());
                AuthenticationInfo.dogLicenseVersion = licenseInfo.getDogLicenseVersion();
                AuthenticationInfo.dogLicenseTime = licenseInfo.getDogLicenseTime();
                AuthenticationInfo.isDefault = false;
                AuthenticationInfo.authType = 2;
                AuthenticationInfo.isSoftDog = true;
                AuthenticationInfo.isValid = true;
                //检查设备接入许可数量
                listenService.listenDevStatus();
            }
        } catch (IOException e) {
            // Only IOException from the stream or copy maps to 30014; the BusinessRuntimeException
            // thrown above passes through unchanged.
            log.error(" copy file to path :[{}] error : [{}]", licensePath, e.getMessage());
            e.printStackTrace();
            throw new BusinessRuntimeException(30014, i18NService.getMessage("file.op.error"));
        } finally {
            // Runs on success and on every failure, so no backup outlives a call.
            if (FileUtil.exist(licenseBackUpPath)) FileUtil.del(licenseBackUpPath);
        }

        return licenseInfo;
    }
    /**
     * 生成注册文件
     * @return 注册文件路径
     */
    @Override
    public String getRegPath(){
            String path =LicenseSoftEnLibrary.REG_FILE_PATH;
            log.info("get reg file path : [{}]",path);
            File file = new File(path);
        // getReg is called only for its effect on the native library with this path; its result is
        // ignored and the path is returned whether or not the file now exists.
        if(!file.exists()){
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            LicenseUtil.getReg(false);

        }
        return path;
    }


    public AuthenticationServiceImpl(final I18NService i18NService, final DeviceStatusListenService listenService) {
        this.i18NService = i18NService;
        this.listenService = listenService;
    }
}
