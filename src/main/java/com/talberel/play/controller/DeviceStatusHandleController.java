/*
 * Receives device status reports at /service/play/device/status and hands them to
 * DeviceStatusHandleSerivce.
 */
package com.talberel.play.controller;

import com.talberel.device.dto.DeviceStatusDTO;
import com.talberel.play.service.DeviceStatusHandleSerivce;
import com.talberel.wbs.http.ResultMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备上报: 设备上线后补偿下发待下发计划
 */
@RestController
@RequestMapping("/service/play/device")
public class DeviceStatusHandleController {

    @Autowired
    private DeviceStatusHandleSerivce deviceStatusHandleSerivce;

    @PostMapping("/status")
    public ResultMessage handle(@RequestBody DeviceStatusDTO deviceStatusDTO) {
        // Returns the service's ResultMessage as is, so success or failure, its code and its data
        // are all chosen by the service; the body is not validated first.
        return deviceStatusHandleSerivce.handle(deviceStatusDTO);
    }
}
