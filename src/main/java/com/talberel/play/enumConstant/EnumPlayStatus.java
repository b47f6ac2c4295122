/*
 * Lists seven states of a play message, coded 0 to 6: unpublished, under review, published,
 * rejected, recalled, withdrawn and expired. find maps an int code to its state, or returns null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 播放消息状态枚举
 */
public enum  EnumPlayStatus {

    NO_PUBLISH(0, "未发布"),
    APPROVEING(1, "审核中"),
    PUBLISHED(2, "已发布"),
    REJECT(3, "已驳回"),
    RECALL(4, "已召回"),
    OFFLINE(5, "已撤回"),
    EXPIRE(6, "已过期");

    private int code ;
    private String desc ;

    EnumPlayStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * find(4) returns RECALL and find(5) returns OFFLINE; codes outside 0 to 6 return null.
     */
    public static EnumPlayStatus find(int code){
        for(EnumPlayStatus playStatus : EnumPlayStatus.values()){
            if(playStatus.getCode() == code){
                return playStatus;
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
