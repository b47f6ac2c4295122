/*
 * Declares monitor device management: paged lists of devices and of their channels, adding, name
 * lookup, reading by id, updating, and deleting by id list. An update takes the id separately from
 * the DTO that carries the new values.
 */
package com.talberel.material.service;

import com.talberel.material.dto.MonitorDeviceDTO;
import com.talberel.material.dto.MonitorDeviceQueryDTO;
import com.talberel.material.entity.MonitorDevice;
import com.talberel.wbs.bean.MyPageInfo;

import java.util.List;

/**
 * <p>Description: 监测设备Service</p>
 */
public interface MonitorDeviceService {

    /**
     * Returns one page of devices in MyPageInfo for the given query.
     */
    public MyPageInfo<MonitorDevice> list(MonitorDeviceQueryDTO monitorDeviceQueryDTO);

    /**
     * 添加监测设备信息
     *
     * @param monitorDeviceInfo
     * @return
     */
    public MonitorDevice addMonitorDevice(MonitorDeviceDTO monitorDeviceInfo);

    /**
     * 根据名称查找监测设备信息
     *
     * @param name
     * @return
     */
    public MonitorDevice selectMonitorInfoByName(String name);

    /**
     * 获取监测记录详情信息
     *
     * @param id
     * @return
     */
    MonitorDevice getDevInfo(Integer id);

    MonitorDevice updateDevInfo(Integer id, MonitorDeviceDTO monitorDeviceInfo);

    /**
     * Deletes every id in the list and returns a String instead of a count.
     */
    String deleteDevices(List<Integer> ids);

    MyPageInfo<MonitorDevice> listChannel(MonitorDeviceQueryDTO queryDTO);
}
