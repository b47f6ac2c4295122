/*
 * Serves a device's play plans under /service/play/device/plan. One endpoint lists the plans
 * matching a device query, and the other returns the time-slot details of one plan. Both forward
 * their inputs to DevicePlayPlanService and wrap the result in a success ResultMessage. Neither
 * request body is bean-validated.
 */
package com.talberel.play.controller;

import com.talberel.device.dto.DevicePlayPlanDTO;
import com.talberel.device.dto.DevicePlayPlanFindDTO;
import com.talberel.play.service.DevicePlayPlanService;
import com.talberel.wbs.http.ResultMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备的播放计划: 按日期列出计划, 计划某日的时段/节目/素材
 */
@RestController
@RequestMapping("/service/play/device/plan")
public class DevicePlayPlanController {

    @Autowired
    private DevicePlayPlanService devicePlayPlanService;

    @PostMapping("/list")
    public ResultMessage getDevicePlayPlan(@RequestBody DevicePlayPlanDTO devicePlayPlanDTO) {
        // The body is passed on whole; the service decides the date range and device it covers.
        return ResultMessage.createSuccessResult(devicePlayPlanService.getDevicePlayPlan(devicePlayPlanDTO));
    }

    /** playPlanId: 计划编号; 设备取自 DevicePlayPlanFindDTO.id */
    @PostMapping("/timeInfo")
    public ResultMessage getPlayPlanTimeInfo(@RequestParam String playPlanId, @RequestBody DevicePlayPlanFindDTO devicePlayPlanFindDTO) {
        // playPlanId comes from the query string while the device filter comes from the JSON body,
        // so a client has to send both in the same POST.
        return ResultMessage.createSuccessResult(devicePlayPlanService.getPlayPlanTimeInfo(playPlanId, devicePlayPlanFindDTO));
    }
}
