package com.talberel.wbs.bean;

import lombok.Data;

/**
 * 授权信息
 */
@Data
public class LicenseInfo {

    /**
     * 授权是否有效
     */
    private boolean valid;

    /**
     * 是否软加密狗（授权文件）
     */
    private boolean softDog;

    /**
     * 授权通道（设备）数量
     */
    private Integer dogLicenseNum;

    /**
     * 授权到期时间
     */
    private String dogLicenseTime;

    /**
     * 授权版本
     */
    private String dogLicenseVersion;

    /**
     * 授权类型，见 AuthType
     */
    private Integer authType;

    /**
     * 错误信息（国际化键）
     */
    private String errorMsg;
}
