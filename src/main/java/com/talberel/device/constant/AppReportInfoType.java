/*
 * Binds each app report item to a numeric type code and the keyword that names it, with DEFAULT as
 * the fallback for unknown keywords.
 */
package com.talberel.device.constant;

public enum AppReportInfoType {
    ONOFF_DEVICE(1, "onOffDevicestrategy"),
    ONOFF_SCREEN(2, "onOffScreenstrategy"),
    REBOOT_TIME(3, "restartAppDate"),
    LOAD_SPEED(4, "downLoadSpeed"),
    APP_VOLUME(5, "currentVolume"),
    DEFAULT(0, "default");
    private Integer type;
    private String keyWord;

    AppReportInfoType(Integer type, String keyWord){
        this.type = type;
        this.keyWord = keyWord;
    }
    /**
     * Scans the constants in declaration order with a case-sensitive match; a null or unrecognised
     * keyword returns DEFAULT, whose type is 0.
     */
    public static AppReportInfoType getEnumByKeyword(String keyWord) {
        for (AppReportInfoType reportInfoType: AppReportInfoType.values()) {
            if (reportInfoType.keyWord.equals(keyWord)) {
                return reportInfoType;
            }
        }
        return AppReportInfoType.DEFAULT;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
