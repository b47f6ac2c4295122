/*
 * Sends the "play current program" command to a batch of devices. downSend refuses the request
 * when the device list is empty or when any device has status "0". Otherwise buildData makes one
 * command per device, and the inherited sendCommand sends them. Each command carries only the
 * device's id and DAS address, tagged with the device kind and the current-play action id. The
 * program map and material list arguments are not needed for this command, so downSend passes null
 * for both.
 */
package com.talberel.play.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.dto.PlayParamDTO;
import com.talberel.play.dto.PlaySendParamDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.wbs.constant.Command;
import com.talberel.wbs.http.ResultMessage;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 发送当前节目
 *
 */
@Service
public class PlayCurrentProgramDownSendCoreImpl extends AbstractPlayDownSendCore {


    @Override
    public ResultMessage downSend(PlayDownSendDTO playDownSendDTO) {
        //获取列表
        List<Device> deviceList = playDownSendDTO.getDeviceList();
        // The dispatching service loads this list and sets it on the DTO before calling downSend.
        // A null list and an empty list both fail here.
        if(CollectionUtils.isEmpty(deviceList)) {
            return ResultMessage.createFailedResult("没有查询到终端设备信息");
        }
        // One offline device stops the whole batch before anything is sent. For example, statuses
        // "1", "0", "1" give a failure and no device gets the command.
        for(Device device : deviceList) {
            if("0".equals(device.getDeviceStatus())) {
                return ResultMessage.createFailedResult("终端设备已离线");
            }
        }
        List<PlayParamDTO> playParamDTOList = buildData(playDownSendDTO, deviceList, null, null);
        sendCommand(playParamDTOList);
        return ResultMessage.createSuccessResult();
    }

    /**
     * The dispatcher stores this core in its map under this scene. A second core returning the
     * same scene would replace this one there.
     */
    @Override
    public EnumPlaySendScene getPlayScense() {
        return EnumPlaySendScene.PLAY_CURRENT_PROGRAM;
    }

    @Override
    public List<PlayParamDTO> buildData(PlayDownSendDTO playDownSendDTO, List<Device> deviceList, Map<Long, ProgramParamDTO> programParamDTOMap, List<Material> materialList){
        List<PlayParamDTO> playParamDTOList = Lists.newArrayList();
        for(Device device : deviceList) {
            //设备参数
            PlaySendParamDTO sendParamDTO = new PlaySendParamDTO();
            sendParamDTO.setDeviceId(device.getDeviceId());
            sendParamDTO.setDasIP(device.getDasIP());
            sendParamDTO.setDasPort(device.getDasPort());
            //节目处理
            PlayParamDTO playParamDTO = new PlayParamDTO();
            playParamDTO.setWhichDevice(device.getWhichDevice());
            // The action is the command's numeric id written as a string.
            playParamDTO.setAction(String.valueOf(Command.SEND_CURRENT_PLAY_PROGRAM.getId()));
            // beanToMap turns the parameter bean into a map of its properties, which is what the
            // command carries.
            playParamDTO.setDeviceParam(BeanUtil.beanToMap(sendParamDTO));
            playParamDTOList.add(playParamDTO);
        }
        return playParamDTOList;
    }
}
