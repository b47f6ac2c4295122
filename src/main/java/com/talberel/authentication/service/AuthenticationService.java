package com.talberel.authentication.service;

import com.talberel.wbs.bean.LicenseInfo;

import org.springframework.web.multipart.MultipartFile;

/**
 * License queries and upload. getReg and uploadLicense read the soft-dog license file.
 */
public interface AuthenticationService {

    /**
     * Unlike getReg, this uses cached state and reads the file only when that state is invalid.
     */
    LicenseInfo getLicenseInfo();
    /**
     * 获取反馈信息
     *
     * @return 反馈信息
     */
    LicenseInfo getReg();

    /**
     * 上传授权文件
     *
     * @param file 文件
     * @return 授权信息
     */
    LicenseInfo uploadLicense(MultipartFile file);

    /**
     * 生成注册文件
     * @return 注册文件路径
     */
    String getRegPath() ;
}
