/*
 * Integer codes 0, 2 and 3 for the three monitor device kinds.
 */
package com.talberel.material.constant;

/**
 * 监测设备类型
 * 0：CSS中心监测设备
 * 2：PSS单机监测设备
 * 3：DSS分布式监测设备
 */
public class MonitorDeviceType {
    public static final int CSS = 0;
    public static final int PSS = 2;
    public static final int DSS = 3;

}
