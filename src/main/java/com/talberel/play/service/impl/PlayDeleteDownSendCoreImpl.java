/*
 * Sends a delete-plan command to the devices of a plan. downSend takes the usable devices from the
 * inherited filterPlayDeviceList, builds one DELETE_PLAY_PLAN_INFO command per device carrying the
 * plan id, sends them, and then runs handlerComplete. handlerComplete records, in a Redis hash per
 * plan, which old-type devices were sent the delete. PlayProgramCoreComponent.delRedis later
 * removes these marks under the same key. This class makes no offline or empty-list check of its
 * own.
 */
package com.talberel.play.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.talberel.base.util.RedisUtil;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.PlayDelSendParamDTO;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.dto.PlayParamDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.entity.PlayDeviceRelation;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.wbs.constant.Command;
import com.talberel.wbs.constant.DeviceTypeEnum;
import com.talberel.wbs.http.ResultMessage;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发送删除
 * 
 *
 */
@Service
public class PlayDeleteDownSendCoreImpl extends AbstractPlayDownSendCore {

    @Autowired
    private PlayProgramCoreComponent programCoreComponent;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public ResultMessage downSend(PlayDownSendDTO playDownSendDTO){
        //查询有可用的设备
        List<Device> deviceList = filterPlayDeviceList(playDownSendDTO);
        // The delete command carries only device data and the plan id, so the program map and
        // material list are passed as null.
        List<PlayParamDTO> playParamDTOList = buildData(playDownSendDTO, deviceList, null, null);
        sendCommand(playParamDTOList);
        //后置处理
        handlerComplete(playDownSendDTO, deviceList);
        return ResultMessage.createSuccessResult();
    }

    @Override
    public EnumPlaySendScene getPlayScense() {
        return EnumPlaySendScene.DELETE;
    }

    @Override
    public List<PlayParamDTO> buildData(PlayDownSendDTO playDownSendDTO, List<Device> deviceList, Map<Long, ProgramParamDTO> programParamDTOMap, List<Material> materialList){
        List<PlayParamDTO> playParamDTOList = Lists.newArrayList();
        for(Device device : deviceList) {
            //设备参数
            PlayDelSendParamDTO sendParamDTO = new PlayDelSendParamDTO();
            sendParamDTO.setDeviceId(device.getDeviceId());
            sendParamDTO.setDasIP(device.getDasIP());
            sendParamDTO.setDasPort(device.getDasPort());
            // Every command in the batch carries the same plan id, taken from the request.
            sendParamDTO.setPlayPlanId(playDownSendDTO.getPlayId());
            //网络接口参数
            sendParamDTO.setDeviceNum(device.getId());
            //节目处理
            PlayParamDTO playParamDTO = new PlayParamDTO();
            playParamDTO.setWhichDevice(device.getWhichDevice());
            playParamDTO.setAction(String.valueOf(Command.DELETE_PLAY_PLAN_INFO.getId()));
            playParamDTO.setDeviceParam(BeanUtil.beanToMap(sendParamDTO));

            playParamDTOList.add(playParamDTO);
        }
        return playParamDTOList;
    }

    /**
     * Writes the hash PLAN_DEL_DEVICE_OLD_SEND_KEY:<playId>, with the device number as field and
     * true as value. For example, plan "P1" sent to old device "D7" sets field D7 = true in
     * PLAN_DEL_DEVICE_OLD_SEND_KEY:P1. Devices of other types get no entry.
     */
    public void handlerComplete(PlayDownSendDTO playDownSendDTO, List<Device> deviceList){
        List<String> deviceTypeList = Lists.newArrayList(DeviceTypeEnum.AdverOldDevice.getId(), DeviceTypeEnum.AdverOldPlayBox.getId());
        //旧设备，更新redis情况
        for(Device device : deviceList) {
            PlayDeviceRelation playDeviceRelation = new PlayDeviceRelation();
            playDeviceRelation.setDeviceId(device.getId());
            playDeviceRelation.setDeviceNo(device.getDeviceId());
            playDeviceRelation.setPlayId(playDownSendDTO.getPlayId());
            // The match uses getWhichDevice, the same value buildData sends as whichDevice,
            // checked against the ids of the two old device types.
            if(deviceTypeList.contains(device.getWhichDevice())) {
                //记录旧设备已下发删除计划
                String playSendOldDeviceKey = String.join(":", "PLAN_DEL_DEVICE_OLD_SEND_KEY", playDownSendDTO.getPlayId());
                redisUtil.hset(playSendOldDeviceKey, device.getDeviceId(), true);
            }
        }
    }
}
