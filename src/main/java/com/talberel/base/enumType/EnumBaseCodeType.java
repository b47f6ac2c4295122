/*
 * Defines the dictionary-table code types, each pairing a lookup key with a readable description,
 * and maps a key string back to its constant.
 */
package com.talberel.base.enumType;

/**
 * @description 获取字典表枚举
 */
public enum EnumBaseCodeType {
    /**
     * 模板类型
     */
    TEMPLATE_TYPE("template_type", "模板类型"),
    /**
     * 分辨率类型
     */
    RESOLUTION_TYPE("resolution_type", "分辨率类型"),
    /**
     * 业务配置
     */
    CONFIG("config", "业务配置");

    /**
     * 类型
     */
    private String type;
    /**
     * 描述
     */
    private String desc;

    EnumBaseCodeType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType(){
        return type;
    }

    public String getDesc(){
        return desc;
    }

    /**
     * This is an instance method, so it must be called on some constant. It scans values() in
     * declaration order and returns the first constant whose type equals the argument, so
     * find("config") gives CONFIG. It returns null when nothing matches, including for a null
     * argument.
     */
    public EnumBaseCodeType find(String type) {
        for (EnumBaseCodeType codeType : EnumBaseCodeType.values()) {
            if (codeType.type.equals(type)) {
                return codeType;
            }
        }
        return null;
    }
}
