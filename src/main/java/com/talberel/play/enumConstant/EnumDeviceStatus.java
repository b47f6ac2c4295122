/*
 * Lists four send states coded 0 to 3: not sent, sent, send succeeded and send failed, each with a
 * Chinese label.
 */
package com.talberel.play.enumConstant;

public enum EnumDeviceStatus {

    /**
     * 未下发
     */
    NO_SEND(0, "未下发"),
    SENDING(1, "已下发"),

    SUCCESS(2, "下发成功"),
    FAILURE(3, "下发失败");

    private int code;

    private String desc;

    EnumDeviceStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares primitive ints, so the match is by value: find(2) returns SUCCESS and find(4)
     * returns null.
     */
    public static EnumDeviceStatus find(int code) {
        for (EnumDeviceStatus deviceStatus : EnumDeviceStatus.values()) {
            if (deviceStatus.getCode() == code) {
                return deviceStatus;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
