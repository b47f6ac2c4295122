/*
 * Handles the device-facing stage of pushing a play plan. Each concrete subclass registers itself
 * with PlayDownSendService once Spring has injected its fields. It then offers three steps: a
 * filter that keeps only devices not marked offline, an abstract buildData that turns the plan,
 * those devices, the parsed program parameters and the materials into per-device command payloads,
 * and a send step that pushes each payload through the terminal component.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.dto.PlayParamDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.service.PlayDownSendCore;
import com.talberel.play.service.PlayDownSendService;
import com.talberel.terminal.api.TermianlOperateComponent;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 节目下发核心流程
 *
 */
public abstract class AbstractPlayDownSendCore implements PlayDownSendCore, InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(AbstractPlayDownSendCore.class);

    @Autowired
    private PlayDownSendService playDownSendService;
    @Autowired
    private TermianlOperateComponent termianlOperateComponent;
    @Autowired
    private PlayProgramCoreComponent playProgramCoreComponent;

    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs after injection, so playDownSendService is already set; registering here is what
        // makes the subclass reachable from the dispatching service.
        playDownSendService.registry(this);
    }

    /**
     * 只有在线设备计划才可以下发，其余都不行
     *
     * @param playDownSendDTO
     * @return
     */
    public List<Device> filterPlayDeviceList(PlayDownSendDTO playDownSendDTO) {
        List<Device> onlineDeviceList = Lists.newArrayList();

        List<Device> deviceList = playDownSendDTO.getDeviceList();

        // A null or empty device list yields an empty result rather than an exception.
        if (CollectionUtils.isNotEmpty(deviceList)) {
            // 如果不在线就不会发送计划
            for (Device device : deviceList) {
                // Only status "0" counts as offline; a device with a null status is kept, because
                // "0".equals(null) is false.
                if (!"0".equals(device.getDeviceStatus())) {
                    onlineDeviceList.add(device);
                }
            }
        }

        return onlineDeviceList;
    }

    /**
     * 构建数据
     *
     * @param playDownSendDTO
     * @param onlineDeviceList
     * @param programParamMap
     * @return
     */
    public abstract List<PlayParamDTO> buildData(PlayDownSendDTO playDownSendDTO, List<Device> onlineDeviceList, Map<Long, ProgramParamDTO> programParamMap, List<Material> materialList);

    /**
     * 发送参数
     *
     * @param playParamDTOList
     */
    public void sendCommand(List<PlayParamDTO> playParamDTOList) {
        for (PlayParamDTO paramDTO : playParamDTOList) {
            log.info("发送设备报文：{}", JSON.toJSONString(paramDTO));
            // Makes one call per payload, in list order, and logs the payload as JSON first; the
            // third argument is always null here.
            termianlOperateComponent.sendDataToDevice(paramDTO.getWhichDevice(), paramDTO.getAction(), null, paramDTO.getDeviceParam());
        }
    }
}
