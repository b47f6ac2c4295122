package com.talberel.device.service;

import com.talberel.device.entity.Device;
import com.talberel.wbs.http.ResultMessage;

/**
 * 设备复位删除：清理设备关联的播放计划
 */
public interface DeviceDeleteService {

    /**
     * 删除设备关联的播放计划
     * @param device 设备
     * @return
     */
    ResultMessage delDevicePlan(Device device);
}
