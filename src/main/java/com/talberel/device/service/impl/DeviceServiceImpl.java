/*
 * Implements the device lookups by passing each argument directly to DeviceMapper and returning
 * its result unchanged, with no caching or checks.
 */
package com.talberel.device.service.impl;

import com.talberel.device.entity.Device;
import com.talberel.device.mapper.DeviceMapper;
import com.talberel.device.service.DeviceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 终端设备服务
 */
@Service
public class DeviceServiceImpl implements DeviceService {

    @Autowired
    private DeviceMapper deviceMapper;

    @Override
    public Device getDeviceInfoById(Long id) {
        // Looks up by numeric primary key; getDeviceInfoByDeviceId below uses the serial number
        // instead.
        return deviceMapper.getDeviceInfoById(id);
    }

    @Override
    public Device getDeviceInfoByDeviceId(String deviceId) {
        return deviceMapper.getDeviceInfoByDeviceId(deviceId);
    }
}
