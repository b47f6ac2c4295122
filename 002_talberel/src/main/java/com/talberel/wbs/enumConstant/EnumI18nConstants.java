package com.talberel.wbs.enumConstant;

/**
 * 国际化信息键
 */
public enum EnumI18nConstants {

    AUDIT_END("approve.audit.end", "审批结束"),
    DEVICE_OLD_NOSUPPROT_PLAY_PROGRAM("device.old.nosupport.play.program", "旧版本设备不支持立即播放节目"),
    PLAY_DELETE_NO_DEVICE_LIST("play.delete.no.device.list", "播放计划无下发设备"),
    PLAY_MOVE_GROUP_NO_REPEAT_NAME("play.move.group.no.repeat.name", "目标分组已存在同名播放计划"),
    TEMPLATE_NO_PREMISSION("template.no.premission", "无权限操作该模板");

    private String code;

    private String desc;

    EnumI18nConstants(String code, String desc) {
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
