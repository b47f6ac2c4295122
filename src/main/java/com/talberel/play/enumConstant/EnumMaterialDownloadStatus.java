/*
 * Lists six download states coded 0 to 5, the values documented for downloadState in
 * PlayProgramMaterialDeviceRelation; find maps an int code to its constant, or null.
 */
package com.talberel.play.enumConstant;

public enum EnumMaterialDownloadStatus {

    /**
     * 未下载
     */
    NO_DOWNLOAD(0, "未下载"),
    DOWNLOADING(1, "下载中"),

    SUCCESS(2, "下载成功"),
    FAILURE(3, "下载失败"),
    OFFLINE(4, "下载失败"),
    DELETED(5, "已删除");

    private int code;

    private String desc;

    EnumMaterialDownloadStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Takes a primitive int, so an Integer argument is unboxed before the loop and a null one
     * throws NullPointerException.
     */
    public static EnumMaterialDownloadStatus find(int code) {
        for (EnumMaterialDownloadStatus downloadStatus : EnumMaterialDownloadStatus.values()) {
            if (downloadStatus.getCode() == code) {
                return downloadStatus;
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
