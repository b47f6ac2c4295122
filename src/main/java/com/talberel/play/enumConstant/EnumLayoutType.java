/*
 * Names the layout kinds, from basic and mixed layouts to single-content ones such as text,
 * picture, video or music; find maps a type string back to its constant.
 */
package com.talberel.play.enumConstant;

public enum EnumLayoutType {

    BASIC("basic", "基础布局"),
    MIXTURE("mixture", "混合"),
    TEXTS("texts", "文本"),
    PICTURE("picture", "图片"),
    VIDEO("video", "视频"),
    /**
     * PDF is the only upper-case type string, but find ignores case, so "pdf" and "PDF" both
     * return PDF; no match or null input returns null.
     */
    PDF("PDF", "PDF"),
    MONITOR("monitor", "监控"),
    WEATHER("weather", "天气"),
    TIME("time", "时间"),
    COUNTDOWN("countdown", "倒计时"),
    WEB("web", "网页"),
    MEDIA("media", "流媒体"),
    BUTTON("button", "按钮"),
    MUSIC("music", "音频");

    private String type;

    private String desc;

    EnumLayoutType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }


    public static EnumLayoutType find(String type) {
        for (EnumLayoutType layoutType : EnumLayoutType.values()) {
            if (layoutType.getType().equalsIgnoreCase(type)) {
                return layoutType;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }


    public String getDesc() {
        return desc;
    }

}
