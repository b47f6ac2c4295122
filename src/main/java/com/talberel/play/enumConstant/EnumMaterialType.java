/*
 * Names material kinds by type string with a label; find returns the first constant whose type
 * equals the input ignoring case, or null for no match or null input.
 */
package com.talberel.play.enumConstant;

public enum EnumMaterialType {

    PICTURE("picture", "图片"),
    VIDEO("video", "视频"),
    /**
     * These type strings are exactly EnumLayoutType's without basic, mixture and texts, so any
     * other layout type string also finds a material type.
     */
    PDF("PDF", "PDF"),
    MONITOR("monitor", "监控"),
    WEATHER("weather", "天气"),
    TIME("time","时间"),
    COUNTDOWN("countdown", "倒计时"),
    WEB("web", "网页"),
    MEDIA("media", "流媒体"),
    BUTTON("button", "按钮"),
    MUSIC("music", "音频");

    private String type;

    private String desc;

    EnumMaterialType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }


    public static EnumMaterialType find(String type) {
        for (EnumMaterialType materialType : EnumMaterialType.values()) {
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
