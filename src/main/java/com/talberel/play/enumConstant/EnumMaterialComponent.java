/*
 * Names component kinds by type string with a label; find returns the first constant whose type
 * equals the input ignoring case, or null when none does.
 */
package com.talberel.play.enumConstant;

public enum EnumMaterialComponent {

    MIXTURE("mixture", "混合"),
    /**
     * Uses "text" where EnumLayoutType uses "texts", so neither string finds a constant in both
     * enums.
     */
    TEXT("text", "文本"),
    WEATHER("weather", "天气"),
    MONITOR("monitor", "实时视频"),
    TIME("time","时间"),
    MEDIA("media","流媒体"),
    COUNTDOWN("countdown", "倒计时"),
    MUSIC("music", "音乐");


    private String type;

    private String desc;

    EnumMaterialComponent(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static EnumMaterialComponent find(String type) {
        for (EnumMaterialComponent materialType : EnumMaterialComponent.values()) {
            if (materialType.getType().equalsIgnoreCase(type)) {
                return materialType;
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
