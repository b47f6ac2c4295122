/*
 * MyBatis mapper over device online state; the listen service reads the online list and marks
 * surplus ids offline.
 */
package com.talberel.authentication.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 设备状态监听mapper
 */
public interface DeviceStatusListenMapper {

    Integer selectOnlineDev(@Param("id") Long id);

    List<Map<String,Object>> getOnlineDev();

    void setOffLineForDev(@Param("ids") List<Long> ids);
}
