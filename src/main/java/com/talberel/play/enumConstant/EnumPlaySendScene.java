/*
 * Lists the business scenes that go with sending a play event: publish, delete and play current
 * program. Each code is the same as the constant's own name. find matches it case-sensitively and
 * returns null otherwise.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述:发送播放indent事件关联的业务场景的枚举
 */

public enum  EnumPlaySendScene {
    //发布
    PUBLISH("PUBLISH", "发布"),
    //删除
    DELETE("DELETE", "删除"),
    //播放当前节目
    PLAY_CURRENT_PROGRAM("PLAY_CURRENT_PROGRAM", "正在播放节目");

    private String code;
    private String desc;

    EnumPlaySendScene(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * find("DELETE") returns DELETE, but find("delete") returns null. Because the codes equal the
     * names, valueOf finds the same constants, but it throws instead of returning null.
     */
    public static EnumPlaySendScene find(String code){
        for(EnumPlaySendScene playSendScene : EnumPlaySendScene.values()){
            if(playSendScene.getCode().equals(code)){
                return playSendScene;
            }
        }
        return null;
    }


    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
