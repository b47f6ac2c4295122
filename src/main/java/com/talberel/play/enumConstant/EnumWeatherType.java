/*
 * Holds one WEATHER constant, keyed by "weather". find compares a string with that key ignoring
 * case, and returns null for any other string or null.
 */
package com.talberel.play.enumConstant;

/**
 * @功能描述: 天气类型枚举
 */
public enum EnumWeatherType {

    WEATHER("weather","天气");

    private String type;
    private String desc;

    EnumWeatherType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * find("Weather") returns WEATHER, while find("weathers") returns null because
     * equalsIgnoreCase needs the whole string to match.
     */
    public static EnumWeatherType find(String type){
        for(EnumWeatherType materialType : EnumWeatherType.values()){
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
