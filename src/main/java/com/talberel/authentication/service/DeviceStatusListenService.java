/*
 * Trims online devices down to the licensed access count.
 */
package com.talberel.authentication.service;

/**
 * 设备状态监听service
 */
public interface DeviceStatusListenService {

    void listenDevStatus();
}
