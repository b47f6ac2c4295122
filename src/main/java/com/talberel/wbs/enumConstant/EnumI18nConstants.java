/*
 * Names the keys of localized messages; getCode returns the key to look up in the message bundles,
 * not the text itself.
 */
package com.talberel.wbs.enumConstant;

/**
 * 国际化信息键
 */
public enum EnumI18nConstants {

    AUDIT_END("approve.audit.end"),
    DEVICE_OLD_NOSUPPROT_PLAY_PROGRAM("device.old.nosupport.play.program"),
    PLAY_DELETE_NO_DEVICE_LIST("play.delete.no.device.list"),
    PLAY_MOVE_GROUP_NO_REPEAT_NAME("play.move.group.no.repeat.name"),
    TEMPLATE_NO_PREMISSION("template.no.premission");

    private String code;

    EnumI18nConstants(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
