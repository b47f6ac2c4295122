/*
 * Routes a plan down-send request to the core registered for its scene. Each core is added through
 * registry, which keys a concurrent map by the core's getPlayScense. handlerDownSend finds the
 * core for the request's scene, collects the distinct device numbers, loads the matching Device
 * rows, sets them on the DTO and hands over to the core's downSend. Any exception on this path is
 * logged with the plan id and returned as a failure result, not rethrown.
 */
package com.talberel.play.service.impl;

import com.talberel.device.entity.Device;
import com.talberel.device.mapper.DeviceMapper;
import com.talberel.play.dto.DeviceInfoDTO;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.play.service.PlayDownSendCore;
import com.talberel.play.service.PlayDownSendService;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发布节目指令服务类
 * 
 *
 */
@Service
public class PlayDownSendServiceImpl implements PlayDownSendService {

    private static final Logger log = LoggerFactory.getLogger(PlayDownSendServiceImpl.class);

    /**
     * Holds one core per scene; registering a second core for the same scene replaces the first.
     * ConcurrentHashMap allows registration and lookup from different threads.
     */
    private ConcurrentHashMap<EnumPlaySendScene, PlayDownSendCore> sceneCoreMap = new ConcurrentHashMap<>();

    @Autowired
    private DeviceMapper deviceMapper;
    @Override
    public ResultMessage handlerDownSend(PlayDownSendDTO playDownSendDTO) {
        try {
            PlayDownSendCore playDownSendCore = sceneCoreMap.get(playDownSendDTO.getPlaySendScene());
            if (playDownSendCore != null) {
                List<DeviceInfoDTO> deviceInfoDTOList = playDownSendDTO.getDeviceDTOList();
                // distinct queries each device only once: [A, B, A] becomes [A, B]. A null device
                // DTO list throws here and is caught below as a generic failure.
                List<String> deviceNoList = deviceInfoDTOList.stream().map(DeviceInfoDTO::getDeviceNo).distinct().collect(Collectors.toList());
                if (CollectionUtils.isEmpty(deviceNoList)) {
                    return ResultMessage.createFailedResult("计划下发设备列表不能为空");
                }
                List<Device> deviceList = deviceMapper.getDeviceListByDeviceIds(deviceNoList);
                // Cores read their devices from the DTO, so the list must be set before downSend.
                playDownSendDTO.setDeviceList(deviceList);
                return playDownSendCore.downSend(playDownSendDTO);
            } else {
                return ResultMessage.createFailedResult("计划下发指令没有类型处理器");
            }
        } catch (Exception e) {
            // Passing the exception as the last argument makes SLF4J log its stack trace; the plan
            // id fills the placeholder.
            log.error("{}--计划下发指令处理异常", playDownSendDTO.getPlayId(), e);
            return ResultMessage.createFailedResult("计划下发指令处理异常");
        }

    }

    @Override
    public void registry(PlayDownSendCore playDownSendCore) {
        sceneCoreMap.put(playDownSendCore.getPlayScense(), playDownSendCore);
    }
}
