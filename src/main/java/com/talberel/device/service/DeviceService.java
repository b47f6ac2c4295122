package com.talberel.device.service;

import com.talberel.device.entity.Device;

/**
 * 终端设备服务
 */
public interface DeviceService {

    /**
     * 根据主键查询设备
     * @param id 主键
     * @return
     */
    Device getDeviceInfoById(Long id);

    /**
     * 根据设备序列号查询设备
     * @param deviceId 设备序列号
     * @return
     */
    Device getDeviceInfoByDeviceId(String deviceId);
}
