/*
 * Maps numeric animation codes to the effect names in desc, and find turns a code back into its
 * constant by scanning values() in declaration order, returning null for no match or null input.
 */
package com.talberel.play.enumConstant;

/**
 * 素材效果类型枚举
 */
public enum EnumAnimationType {

    ROLLIN(29, "rollIn"),
    ROTATEIN(31, "rotateIn"),
    FADEINRIGHT(3, "fadeInRight"),
    ZOOMIN(30, "zoomIn"),
    BOUNCEIN(32,"bounceIn"),
    /**
     * FLIPINX and FLIPINY share code 9, so find(9) returns FLIPINX, the first declared, and
     * FLIPINY is never returned by find.
     */
    FLIPINX(9, "flipInX"),
    FLIPINY(9, "flipInY");

    private Integer type;

    private String desc;

    EnumAnimationType(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }


    public static EnumAnimationType find(Integer type) {
        for (EnumAnimationType materialType : EnumAnimationType.values()) {
            if (materialType.getType().equals(type)) {
                return materialType;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }


    public String getDesc() {
        return desc;
    }

}
