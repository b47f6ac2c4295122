/*
 * Maps each device generation and form to the string id stored as its whichDevice; ids 1 and 2 are
 * the older devices, 3 and 4 the newer ones.
 */
package com.talberel.wbs.constant;

/**
 * 设备类型（设备的 whichDevice）
 */
public enum DeviceTypeEnum {

    /**
     * 2.3版本或以前版本的广告机设备
     */
    AdverOldDevice("1"),
    /**
     * 2.3版本或以前版本的播放盒子
     */
    AdverOldPlayBox("2"),
    /**
     * 3.0版本或以后版本广告机设备
     */
    AdverNewDevice("3"),
    /**
     * 3.0版本或以后版本盒子
     */
    AdverNewPlayBox("4");

    private String id;

    DeviceTypeEnum(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
