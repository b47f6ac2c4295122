package com.talberel.wbs.enumConstant;

/**
 * 定时任务编码
 */
public enum EnumScheduleCode {

    MATERIAL_UPLOAD_SCHEDULE("materialUploadSchedule", "素材异步上传任务"),
    MATERIAL_DELETE_SCHEDULE("materialDeleteSchedule", "素材文件删除任务"),
    PLAY_DOWN_SEND_SCHEDULE("playDownSendSchedule", "播放计划补偿下发任务"),
    PLAY_EXPIRE_SCHEDULE("playExpireSchedule", "播放计划过期处理任务");

    private String code;

    private String desc;

    EnumScheduleCode(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
