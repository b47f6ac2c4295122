/*
 * Replays plan deliveries from Redis to one device when its status DTO reports "1" (registered);
 * any other status returns success at once and does nothing. The device code is first checked
 * against the database. In the first pass, each plan id in the device's DEVICE_PLAY_KEY hash gets
 * its send scene from the PLAY_PLAN_INFO_LIST hash and its program JSON from a PLAY_PLAN_INFO_DATA
 * key, and is sent through PlayDownSendService to this device alone. In the second pass, each plan
 * id in the device's DELETE_DEVICE_PLAN_KEY hash is sent as a DELETE and removed from that hash
 * once the send succeeds.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.util.RedisUtil;
import com.talberel.device.dto.DeviceStatusDTO;
import com.talberel.device.entity.Device;
import com.talberel.device.mapper.DeviceMapper;
import com.talberel.play.dto.DeviceInfoDTO;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.play.service.DeviceStatusHandleSerivce;
import com.talberel.play.service.PlayDownSendService;
import com.talberel.wbs.constant.DeviceTypeEnum;
import com.talberel.wbs.http.ResultMessage;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description:设备注册成功后直接计划补偿
 **/
@Service
public class DeviceStatusHandleSerivceImpl implements DeviceStatusHandleSerivce {

    private static final Logger log = LoggerFactory.getLogger(DeviceStatusHandleSerivceImpl.class);

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PlayDownSendService playDownSendService;

    /**
     * Turns the device code into the Device row whose id, name and device type feed the outgoing
     * DTOs and the old-device check.
     */
    @Autowired
    private DeviceMapper deviceMapper;

    /**
     * @Description: 处理设备的注册补偿集合列表
     * @Param: [deviceStatusDTO]
     * @return: ResultMessage
     */
    @Override
    public ResultMessage handle(DeviceStatusDTO deviceStatusDTO) {
        // 设备注册成功
        if("1".equals(deviceStatusDTO.getDeviceStatus())) {
            log.info("设备注册成功后立即调用计划补偿任务请求参数：{}", JSON.toJSONString(deviceStatusDTO));
            // The DTO's device id is the device code (number); it builds the Redis keys and the
            // deviceNo, while the database id comes from the Device row.
            String deviceCode = deviceStatusDTO.getDeviceId();
            //1、判断设备是否存在
            Device device = deviceMapper.getDeviceInfoByDeviceId(deviceCode);
            // An unknown device code stops here, before any Redis read or send.
            if(device == null) {
                log.info("{}--调用计划补偿任务设备不存在",deviceCode);
                return ResultMessage.createFailedResult("调用计划补偿任务设备不存在");
            }
            // 设备注册成功后调用下计划补偿任务
            String devicePlayKey = String.join(":","DEVICE_PLAY_KEY", deviceCode);
            // Only the hash's field names are used, as plan ids; the values are ignored. This pass
            // reads entries and never removes them.
            Map<Object, Object> palyIdObjMap = redisUtil.hmget(devicePlayKey);
            if (MapUtils.isNotEmpty(palyIdObjMap)) {
                for (Map.Entry<Object, Object> entry : palyIdObjMap.entrySet()) {
                    String playId = String.valueOf(entry.getKey());
                    // Maps plan id to a send-scene code; a plan with no entry here is skipped
                    // without a log line, unlike a plan whose data is missing.
                    Object playSendSceneCodeObj = redisUtil.hget("PLAY_PLAN_INFO_LIST", playId);
                    if (Optional.ofNullable(playSendSceneCodeObj).isPresent()) {
                        EnumPlaySendScene playSendScene = EnumPlaySendScene.find(String.valueOf(playSendSceneCodeObj));
                        //1.根据计划id查询计划数据
                        String playKey = String.join(":", "PLAY_PLAN_INFO_DATA", playId);
                        // Plan data is held as a JSON string under a per-plan key and parsed into
                        // PlayProgram below.
                        Object dataObj = redisUtil.get(playKey);
                        // 判断是否存在
                        if (!Optional.ofNullable(dataObj).isPresent()) {
                            log.info("{}--{}--调用计划补偿任务计划数据不存在",deviceCode, playId);
                            continue;
                        }
                        PlayProgram playProgram = JSON.parseObject(dataObj.toString(), PlayProgram.class);
                        DeviceInfoDTO deviceDTO = new DeviceInfoDTO();
                        deviceDTO.setDeviceId(device.getId());
                        deviceDTO.setDeviceNo(deviceCode);
                        deviceDTO.setDeviceName(device.getDeviceName());
                        // The device list holds only this device, so the send reaches this device
                        // alone.
                        PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder()
                                .playId(playId)
                                .playProgram(playProgram)
                                .deviceDTOList(ImmutableList.of(deviceDTO))
                                .playSendScene(playSendScene).build();
                        ResultMessage resultMessage = playDownSendService.handlerDownSend(playDownSendDTO);
                        //删除计划下发旧设备成功时记录
                        if(resultMessage.isSuccess()) {
                            // Only these two old device types get their successful deletes
                            // recorded.
                            List<String> deviceTypeList = Lists.newArrayList(DeviceTypeEnum.AdverOldDevice.getId(),DeviceTypeEnum.AdverOldPlayBox.getId());
                            if (EnumPlaySendScene.DELETE.getCode().equalsIgnoreCase(playSendScene.getCode())
                                    && deviceTypeList.contains(device.getWhichDevice())) {
                                // Per-plan hash of old devices that received the delete: field is
                                // the device code, value true.
                                String playSendOldDeviceKey = String.join(":","PLAN_DEL_DEVICE_OLD_SEND_KEY", playId);
                                redisUtil.hset(playSendOldDeviceKey, deviceCode, true);
                            }
                        }
                    }

                }
            }
            //设备删除计划下发
            String delDevicePlankey = String.join(":","DELETE_DEVICE_PLAN_KEY", deviceCode);
            Map<Object, Object> delPlanMap = redisUtil.hmget(delDevicePlankey);
            if(MapUtils.isNotEmpty(delPlanMap)){
                // Built once and reused for every pending delete of this device.
                DeviceInfoDTO deviceDTO = new DeviceInfoDTO();
                deviceDTO.setDeviceId(device.getId());
                deviceDTO.setDeviceNo(deviceCode);
                deviceDTO.setDeviceName(device.getDeviceName());
                for (Map.Entry<Object, Object> entry : delPlanMap.entrySet()) {
                    String playId = String.valueOf(entry.getKey());
                    // Delete requests carry no PlayProgram, only the plan id, the device and the
                    // DELETE scene.
                    PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder()
                            .playId(playId)
                            .deviceDTOList(ImmutableList.of(deviceDTO))
                            .playSendScene(EnumPlaySendScene.DELETE).build();
                    ResultMessage delResult = playDownSendService.handlerDownSend(playDownSendDTO);
                    // A failed send leaves its entry in the hash, so the next registration of this
                    // device retries it.
                    if (delResult.isSuccess()) {
                        //下发成功后，删除redis记录
                        redisUtil.hdel(delDevicePlankey, playId);
                    }
                }
            }
        }
        // Returned even when individual sends failed, and also for any status other than "1".
        return ResultMessage.createSuccessResult();
    }
}
