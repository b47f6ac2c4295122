/*
 * Lists the business configuration keys, each with its stored code and a description, and resolves
 * a code string back to its constant.
 */
package com.talberel.config.enumModel;

/**
 * @decription  业务配置枚举
 */
public enum  EnumBusinessConfig {
    /**素材预下载配置开始时间**/
    MATERIAL_DOWNLOAD_START_TIME("MaterialDownloadStartTime", "素材预下载开始时间"),
    /**素材预下载配置结束时间**/
    MATERIAL_DOWNLOAD_END_TIME("MaterialDownloadEndTime","素材预下载结束时间"),
    /**终端是否需要在线播放**/
    SCREEN_ONLINE_PLAY("ScreenOnlinePlay","终端是否需要在线播放"),

    /**自定义logo**/
    SELF_LOGO_URL("selfLogo", "自定义logo地址"),
    /**登陆页是否展示logo**/
    LOGIN_SHOW_LOGO("loginShowLogo","登陆页是否展示logo");
    ;

    /**
     * This is the key string that find compares against.
     */
    private String code;
    private String desc;

    EnumBusinessConfig(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Does a static linear scan over values() with an exact, case-sensitive match.
     * find("selfLogo") returns SELF_LOGO_URL, while "selflogo" or null returns null, which callers
     * must handle.
     */
    public static EnumBusinessConfig find(String code) {
        for (EnumBusinessConfig businessConfig : EnumBusinessConfig.values()) {
            if (businessConfig.getCode().equals(code)) {
                return businessConfig;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }
    public String getDesc() {
        return desc;
    }
}
