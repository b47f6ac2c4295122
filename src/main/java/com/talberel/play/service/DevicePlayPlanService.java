package com.talberel.play.service;

import com.talberel.device.dto.DevicePlayPlanDTO;
import com.talberel.device.dto.DevicePlayPlanFindDTO;
import com.talberel.device.entity.DevicePlayPlan;
import com.talberel.device.entity.PlayPlanTimeInfo;

import java.util.List;

public interface DevicePlayPlanService {

    /**
     * 获取当前设备的播放计划
     */
    List<DevicePlayPlan> getDevicePlayPlan(DevicePlayPlanDTO devicePlayPlanDTO);

    /**
     * Looks up the play plan by its ID. The find DTO names the device and narrows the time
     * entries.
     */
    List<PlayPlanTimeInfo> getPlayPlanTimeInfo(String playPlanId,DevicePlayPlanFindDTO devicePlayPlanFindDTO);


}
