package com.talberel.wbs.constant;

/**
 * 终端下发指令
 * <p>
 * The id goes to the device access server as the action of the command.
 */
public enum Command {

    PUBLISH_PLAY_PLAN_INFO(38, "下发播放计划"),
    DELETE_PLAY_PLAN_INFO(39, "删除播放计划"),
    SEND_CURRENT_PLAY_PROGRAM(40, "立即播放节目");

    private int id;

    private String desc;

    Command(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }
}
