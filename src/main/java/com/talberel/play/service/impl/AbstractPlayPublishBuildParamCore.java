/*
 * Assembles the publish command parameters for one device. A subclass's buildPublishDTO creates
 * the device-specific body from the plan, the target device, all target device ids and the
 * converted program elements. buildPublishParam then fills the fields common to every device type,
 * including the screen-online-play switch read from the Redis config hash.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.enumType.EnumBaseCodeType;
import com.talberel.base.util.RedisUtil;
import com.talberel.config.entity.BaseCode;
import com.talberel.config.enumModel.EnumBusinessConfig;
import com.talberel.device.entity.Device;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.dto.PlayPublishCommonDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.wbs.utils.DateUtils;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractPlayPublishBuildParamCore {
    
    @Autowired
    private RedisUtil redisUtil;

    public PlayPublishCommonDTO buildPublishParam(PlayDownSendDTO playDownSendDTO, Device device, List<String> deviceIdList, String deviceId, Map<Long, PProgramElementDTO> programElementDTOMap) {
        PlayProgram playProgram = playDownSendDTO.getPlayProgram();
        PlayPublishCommonDTO sendParamDTO = buildPublishDTO(playProgram, device, deviceIdList, programElementDTOMap);
        sendParamDTO.setDeviceId(device.getDeviceId());
        sendParamDTO.setDasIP(device.getDasIP());
        sendParamDTO.setDasPort(device.getDasPort());
        sendParamDTO.setPlayPlanId(playDownSendDTO.getPlayId());
        sendParamDTO.setSendTime(DateUtils.getDate());

        // A missing config entry means 0; otherwise the codeValue of the stored BaseCode JSON is
        // used, and it must be an integer string for Integer.valueOf below.
        Object onlineStatusObj = redisUtil.hget(EnumBaseCodeType.CONFIG.getType(), EnumBusinessConfig.SCREEN_ONLINE_PLAY.getCode());
        String onlineStatus = String.valueOf(0);
        if (Optional.ofNullable(onlineStatusObj).isPresent()) {
            BaseCode baseCode = JSON.parseObject(String.valueOf(onlineStatusObj), BaseCode.class);
            onlineStatus = baseCode.getCodeValue();
        }
        sendParamDTO.setScreenOnlinePlay(Integer.valueOf(onlineStatus));
        // Only sync plans have a primary. With sync true and deviceId "A1", device "a1" gets true
        // (case is ignored) and every other device false; with sync false, every device gets
        // false.
        Boolean isMain = playProgram.getSync() ? deviceId.equalsIgnoreCase(device.getDeviceId()) : playProgram.getSync();
        sendParamDTO.setPrimaryDevice(isMain);
        sendParamDTO.setPlaySync(playProgram.getSync());
        // The device's group code must be numeric, or Integer.valueOf throws
        // NumberFormatException.
        sendParamDTO.setGroupId(Integer.valueOf(device.getGroupCode()));

        return sendParamDTO;
    }

    public abstract PlayPublishCommonDTO buildPublishDTO(PlayProgram playProgram, Device device, List<String> deviceIdList, Map<Long, PProgramElementDTO> programElementDTOMap);


}
