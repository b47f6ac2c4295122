/*
 * Keeps the Redis indexes of plans and devices, plus cached program schedules per device. addRedis
 * writes a two-way index with a timestamp on each link: DEVICE_PLAY_KEY:<device> holds that
 * device's plans and PLAY_DEVICE_KEY:<plan> holds that plan's devices. It also stores the plan's
 * JSON with an expiry and records the plan's send scene in PLAY_PLAN_INFO_LIST. delRedis undoes
 * these writes for one device or for the whole plan, and also clears the delete marks set for old
 * devices. addPlayDeviceProgramList and clearPlayDeviceProgramList fill and remove the sorted sets
 * DEVICE_PROGRAM_<deviceId>_<type>.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.util.RedisUtil;
import com.talberel.play.dto.DeviceInfoDTO;
import com.talberel.play.dto.DeviceProgramDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumPlayContentType;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.wbs.utils.DateUtils;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 节目公共方法
 */
@Component
public class PlayProgramCoreComponent {

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private RedisTemplate redisTemplate;

    /**
     * Plan data lifetime in days, read from plan.expire.time, defaulting to 5.
     */
    @Value("${plan.expire.time:5}")
    private long planExpireTime;

    /**
     * 添加计划
     */
    public void addRedis(PlayProgram playProgram, EnumPlaySendScene playSendScene) {
        String playId = playProgram.getPlayId();
        //过期时间：planExpireTime天
        long expireTime = 86400L * planExpireTime;

        Map<String, Object> playDeviceMap = new HashMap<>();
        for (DeviceInfoDTO deviceInfoDTO : playProgram.getDeviceList()) {
            String deviceNo = deviceInfoDTO.getDeviceNo();

            //设备关联的计划
            String devicePlayKey = String.join(":", "DEVICE_PLAY_KEY", deviceNo);
            // Only the plan data key below is given an expiry here; the index hashes are written
            // without one.
            redisUtil.hset(devicePlayKey, playId, DateUtils.getCurrDatetimeStr("yyyy-MM-dd HH:mm:ss"));

            playDeviceMap.put(deviceNo, DateUtils.getCurrDatetimeStr("yyyy-MM-dd HH:mm:ss"));
        }
        //计划关联的设备列表
        String playDeviceKey = String.join(":", "PLAY_DEVICE_KEY", playId);
        redisUtil.hmset(playDeviceKey, playDeviceMap);

        //存计划数据
        String playKey = String.join(":", "PLAY_PLAN_INFO_DATA", playId);
        // fastjson serializes the plan, with its device list, as the cached plan data.
        redisUtil.set(playKey, JSON.toJSONString(playProgram), expireTime);

        //存计划列表及下发场景
        redisUtil.hset("PLAY_PLAN_INFO_LIST", playId, playSendScene.getCode());
    }

    /**
     * 计划已删除，清除redis
     */
    public void delRedis(String playId, String deviceNo) {
        String playKey = String.join(":", "PLAY_PLAN_INFO_DATA", playId);
        String playDeviceKey = String.join(":", "PLAY_DEVICE_KEY", playId);
        // With a deviceNo, only that device is unlinked. Without one, the whole plan is removed
        // from every device.
        if (StringUtils.isNotBlank(deviceNo)) {
            //设备关联的计划
            String devicePlayKey = String.join(":", "DEVICE_PLAY_KEY", deviceNo);
            redisUtil.hdel(devicePlayKey, playId);
            redisUtil.hdel(playDeviceKey, deviceNo);
            //计划下已无设备时，清除计划数据
            if (!redisUtil.hasKey(playDeviceKey)) {
                redisUtil.del(playKey);
                redisUtil.hdel("PLAY_PLAN_INFO_LIST", playId);
            }
            //清除旧设备删除下发记录
            String playDelSendOldDeviceKey = String.join(":", "PLAN_DEL_DEVICE_OLD_SEND_KEY", playId);
            redisUtil.hdel(playDelSendOldDeviceKey, deviceNo);
        } else {
            // The plan's devices are read before its hash is deleted so that each device's reverse
            // index can drop this plan. Deleting the hash first would leave stale entries on the
            // devices.
            Map<Object, Object> deviceMap = redisUtil.hmget(playDeviceKey);
            if (MapUtils.isNotEmpty(deviceMap)) {
                for (Map.Entry<Object, Object> entry : deviceMap.entrySet()) {
                    //设备关联的计划
                    deviceNo = String.valueOf(entry.getKey());
                    String devicePlayKey = String.join(":", "DEVICE_PLAY_KEY", deviceNo);
                    redisUtil.hdel(devicePlayKey, playId);
                }
            }
            redisUtil.del(playDeviceKey);

            redisUtil.del(playKey);
            redisUtil.hdel("PLAY_PLAN_INFO_LIST", playId);

            //清除旧设备删除下发记录
            String playDelSendOldDeviceKey = String.join(":", "PLAN_DEL_DEVICE_OLD_SEND_KEY", playId);
            redisUtil.del(playDelSendOldDeviceKey);
        }

    }

    /**
     * Groups the programs by type and adds each group to a sorted set per device and type, scored
     * by start time in milliseconds so members sort by start. Members already in the set are kept.
     * Each written key's expiry is reset to 86400, one day, on every call.
     */
    public void addPlayDeviceProgramList(Integer deviceId, List<DeviceProgramDTO> list) {
        Map<Integer, List<DeviceProgramDTO>> deviceProgramMap = list.stream().collect(Collectors.groupingBy(DeviceProgramDTO::getProgramType));
        for (Map.Entry<Integer, List<DeviceProgramDTO>> entry : deviceProgramMap.entrySet()) {
            Integer programType = entry.getKey();
            //公告与文字共用同一个key
            if (programType == EnumPlayContentType.NOTICE.getCode()) {
                programType = EnumPlayContentType.CHARACTER.getCode();
            }
            String key = String.join("_", "DEVICE_PROGRAM", String.valueOf(deviceId), String.valueOf(programType));
            Date beginTime = DateUtils.getDateOfBeginTime(new Date());
            for (DeviceProgramDTO deviceProgramDTO : entry.getValue()) {
                // Programs starting before beginTime are not cached; those starting at or after it
                // are.
                if (beginTime.compareTo(deviceProgramDTO.getPlayStartTime()) <= 0) {
                    redisUtil.zsetAdd(key, JSON.toJSONString(deviceProgramDTO), deviceProgramDTO.getPlayStartTime().getTime());
                }
            }
            redisUtil.expire(key, 86400L);
        }

    }

    /**
     * Deletes, for each device, the key of every content type in one call; a device id of 12 gives
     * keys DEVICE_PROGRAM_12_<code>. String.valueOf yields the same text for a Long or an Integer
     * id, so these keys match the ones written above.
     */
    public void clearPlayDeviceProgramList(List<Long> deviceIdList) {
        for (Long deviceId : deviceIdList) {
            List<String> keyList = Lists.newArrayList();
            for(EnumPlayContentType playContentType : EnumPlayContentType.values()) {
                String key = String.join("_", "DEVICE_PROGRAM", String.valueOf(deviceId), String.valueOf(playContentType.getCode()));
                keyList.add(key);
            }
            redisUtil.delete(keyList);
        }
    }


}
