/*
 * Holds the single countdown type; find compares the input with "countdown" ignoring case and
 * returns COUNTDOWN on a match, otherwise null, including for null input.
 */
package com.talberel.play.enumConstant;

public enum EnumCountdownType {
    COUNTDOWN("countdown", "倒计时");


    private String type;

    private String desc;

    EnumCountdownType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static EnumCountdownType find(String type) {
        for (EnumCountdownType materialType : EnumCountdownType.values()) {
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
