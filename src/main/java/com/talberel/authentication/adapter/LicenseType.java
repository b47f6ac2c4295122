package com.talberel.authentication.adapter;

/**
 * Dog families. DogCheckJob reads the hard dog only as DSS_LICENSE_FeitianExt.
 */
public enum LicenseType {
    // 700/7016加密狗
    DSS_LICENSE_7016,
    // Sentinal加密狗（Aladdin）
    DSS_LICENSE_Sentinal,
    // 日本Soft
    DSS_LICENSE_Soft,
    // F_加密狗
    DSS_LICENSE_Sentinal_F,
    // FeiTian加密狗
    DSS_LICENSE_Feitian,
    // 飞天加密狗增强版授权
    DSS_LICENSE_FeitianExt,
    // Soft扩展授权
    DSS_LICENSE_SoftExt,
    // 国内授权
    DSS_LICENSE_DMIInfo,
    // Max
    DSS_LICENSE_Max,
}
