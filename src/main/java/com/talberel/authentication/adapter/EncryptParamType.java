package com.talberel.authentication.adapter;

/**
 * Parameters that can be read from the encrypt dog. Per LicenseLibrary.readParam, VERSION and
 * PROVIDER are strings, CHANNEL_NUM and DEVICE_NUM are integers, and EXPIRETIME is
 * "month/date/year".
 */
public enum EncryptParamType {
    // 版本
    DSS_ENCRYPT_VERSION,

    // 通道数
    DSS_ENCRYPT_CHANNEL_NUM,

    // 过期时间
    DSS_ENCRYPT_EXPIRETIME,

    // 设备数
    DSS_ENCRYPT_DEVICE_NUM,

    // 供应商
    DSS_ENCRYPT_PROVIDER,

    DSS_ENCRYPT_EXT_TEXT, // 扩展简短描述信息

    DSS_ENCRYPT_EXT_TEXT2, // 扩展建短描述信息2

    DSS_ENCRYPT_EXT_TEXT3, // 扩展建短描述信息3

    DSS_ENCRYPT_EXT_TEXT4, // 扩展建短描述信息4

    DSS_ENCRYPT_USER_DEFINE1, // 自定义项目1

    DSS_ENCRYPT_USER_DEFINE2, // 自定义项目2

    DSS_ENCRYPT_USER_DEFINE3, //自定义项目3

    DSS_ENCRYPT_USER_DEFINE4, //自定义项目4

    /**
     * End marker; it names no readable parameter.
     */
    DSS_ENCRYPT_MAX,
}
