/*
 * Maps two file kinds to lowercase extension strings that are read through getType.
 */
package com.talberel.material.enumModel;

/**
 * 文件扩展名
 */
public enum EnumFileType {
    MP4("mp4"),
    JPG("jpg"),
    ;
    /**
     * Set once by the constructor; no setter changes it afterwards.
     */
    private String type;

    EnumFileType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
