package com.talberel.wbs.constant;

/**
 * 终端下发指令
 * <p>
 * The id goes to the device access server as the action of the command.
 */
public enum Command {

    /**
     * 下发播放计划
     */
    PUBLISH_PLAY_PLAN_INFO(38),
    /**
     * 删除播放计划
     */
    DELETE_PLAY_PLAN_INFO(39),
    /**
     * 立即播放节目
     */
    SEND_CURRENT_PLAY_PROGRAM(40);

    private int id;

    Command(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
