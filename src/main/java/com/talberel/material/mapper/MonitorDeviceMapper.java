/*
 * Declares persistence for monitor devices: insert, update, load and delete by id, lookup by name,
 * a paged list with a separate count, bulk load and delete by id list, and a paged channel list.
 */
package com.talberel.material.mapper;

import com.talberel.material.dto.MonitorDeviceQueryDTO;
import com.talberel.material.entity.MonitorDevice;

import java.util.List;

/**
 * <p>Description: Dao - 监测设备Mapper </p>
 */
public interface MonitorDeviceMapper {

    /**
     * 添加监测设备
     *
     * @return
     */
    int insert(MonitorDevice info);

    /**
     * The id is a primitive int, so a null Integer passed here throws when it is unboxed, before
     * the query runs.
     */
    int delete(int id);

    int update(MonitorDevice info);

    MonitorDevice load(int id);

    /**
     * 根据名称查找设备信息
     *
     * @param name
     * @return
     */
    MonitorDevice selectMonitorInfoByName(String name);

    /**
     * 获取所有数据
     *
     * @param queryDTO
     * @return
     */
    List<MonitorDevice> pageList(MonitorDeviceQueryDTO queryDTO);

    /**
     * Mysql监测记录数
     *
     * @param queryDTO
     * @return
     */
    int pageListCount(MonitorDeviceQueryDTO queryDTO);

    List<MonitorDevice> loadByIds(List<Integer> ids);

    int deleteByIds(List<Integer> ids);

    /**
     * Takes the same query DTO as pageList.
     */
    List<MonitorDevice> pageListChannel(MonitorDeviceQueryDTO queryDTO);
}
