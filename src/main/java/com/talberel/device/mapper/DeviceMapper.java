package com.talberel.device.mapper;

import com.talberel.device.entity.Device;

import java.util.List;

/**
 * 终端设备mapper层
 */
public interface DeviceMapper {

    /**
     * 根据设备序列号查询设备
     * @param deviceId 设备序列号
     * @return
     */
    Device getDeviceInfoByDeviceId(String deviceId);

    /**
     * 根据设备序列号列表查询设备
     * @param deviceIds 设备序列号列表
     * @return
     */
    List<Device> getDeviceListByDeviceIds(List<String> deviceIds);

    /**
     * 根据主键查询设备
     * @param id 主键
     * @return
     */
    Device getDeviceInfoById(Long id);
}
