/*
 * Lists ten component kinds, each pairing a type name, a short prefix and a description. The enum
 * offers only getters and no lookup method, so a search by type or prefix has to iterate values().
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 组件类型枚举
 */
public enum EnumPComponentType {

    /**
     * These three constants come before the group of element components marked by the comment
     * below.
     */
    PROGRAM("PProgramElement","pgm","节目组件"),
    FRAME("PFrameElement","pelfme","布局框架组件"),
    MIXTURE("PMixtureElement","pelmixture","混合组件"),

    //元素组件
    TEXT("PTextElement","peltxt","文本组件"),
    WEATHER("PWeatherElement","pelweather","天气组件"),
    MONITOR("PRealtimeVideoElement","pelrealtimevideo","实时视频组件"),
    TIME("PTimeElement","peltime","时间组件"),
    /**
     * The COUNTDOWN prefix keeps a capital D, while the other prefixes are all lowercase, so a
     * case-sensitive comparison must use this exact spelling.
     */
    COUNTDOWN("PCountDownElement","pelCountDown","倒计时组件"),
    MEDIA("PStreamingMediaElement","pelstreamingmedia","流媒体组件"),
    MUSIC("PAudioElement","pelaudio","音频组件");

    private String type;
    private String prefix;
    private String desc;

    EnumPComponentType(String type, String prefix, String desc) {
        this.type = type;
        this.prefix = prefix;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getDesc() {
        return desc;
    }

}
