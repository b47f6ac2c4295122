/*
 * Pairs each business scene with a short letter code and a Chinese label; there is no lookup
 * method here, so this enum only goes from constant to code, not back.
 */
package com.talberel.play.enumConstant;

/**
 * 业务场景编码
 */
public enum EnumBusinessScene {

    PLAY("PL", "播放计划"),
    PLAY_DEVICE_RELATION("PD", "播放设备关联"),
    PLAY_PROGRAM_RELATION("PP", "播放节目关联"),
    APPROVE_PROCESS("AP", "审批流程"),
    APPROVE_PROCESS_FLOW("APF", "审批流程流水"),
    PLAY_DEVICE_PROGRAM_MATERIAL_RELATION("PDPM", "播放设备节目素材关联"),
    PROGRAM_THUMBNAIL("PT", "节目缩略图"),
    MATERIAL_FILE("MF", "素材文件")
    ;


    private String code;

    private String desc;

    EnumBusinessScene(String code, String desc) {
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
