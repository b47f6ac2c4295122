/*
 * Gives each scheduled job a fixed string code, read through getCode, so jobs are named the same
 * way everywhere.
 */
package com.talberel.wbs.enumConstant;

/**
 * 定时任务编码
 */
public enum EnumScheduleCode {

    MATERIAL_UPLOAD_SCHEDULE("materialUploadSchedule"),
    MATERIAL_DELETE_SCHEDULE("materialDeleteSchedule"),
    PLAY_DOWN_SEND_SCHEDULE("playDownSendSchedule"),
    PLAY_EXPIRE_SCHEDULE("playExpireSchedule");

    private String code;

    EnumScheduleCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
