/*
 * Holds one live-video type, keyed by "monitor". find compares a string with that key ignoring
 * case, and returns null when nothing matches, including for a null argument.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 实时视频类型枚举
 */
public enum EnumMonitorType {

    MONITOR("monitor","实时视频");

    private String type;
    private String desc;

    EnumMonitorType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * find("Monitor") returns MONITOR, while find("monitors") returns null because
     * equalsIgnoreCase still needs the same length and letters.
     */
    public static EnumMonitorType find(String type){
        for(EnumMonitorType materialType : EnumMonitorType.values()){
            if(materialType.getType().equalsIgnoreCase(type)){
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
