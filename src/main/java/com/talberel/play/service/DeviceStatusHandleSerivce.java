/*
 * Declares one handler that takes a device status report and answers with a ResultMessage.
 */
package com.talberel.play.service;

import com.talberel.device.dto.DeviceStatusDTO;
import com.talberel.wbs.http.ResultMessage;

/**
 * 设备播放状态处理
 */
public interface DeviceStatusHandleSerivce {

    ResultMessage handle(DeviceStatusDTO deviceStatusDTO);


}
