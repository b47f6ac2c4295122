/*
 * Row operations on monitor device channels: by primary key, by the owning monitor device id, and
 * as a batch insert.
 */
package com.talberel.material.mapper;

import com.talberel.material.entity.MonitorDeviceChannel;

import java.util.List;

/**
 * <p>Description: Dao - 监测设备通道Mapper </p>
 */
public interface MonitorDeviceChannelMapper {
    int deleteByPrimaryKey(Integer id);

    /**
     * Deletes channels by their monitor device id, not by the channel's own key.
     */
    int deleteByMonDevId(Integer monDevId);

    int insert(MonitorDeviceChannel record);

    int insertSelective(MonitorDeviceChannel record);

    MonitorDeviceChannel selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(MonitorDeviceChannel record);

    int updateByPrimaryKey(MonitorDeviceChannel record);

    void insertBatch(List<MonitorDeviceChannel> channels);
}
