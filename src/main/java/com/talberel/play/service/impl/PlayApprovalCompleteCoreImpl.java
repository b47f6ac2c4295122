/*
 * Handles the approval result for a play plan identified by the business number. On approval, the
 * plan gets its related devices, is cached under the publish scene, is sent down to those devices,
 * and is marked published. Any other approval status marks it rejected. In both cases the status
 * is saved at the end.
 */
package com.talberel.play.service.impl;

import com.talberel.approve.bo.BusinessResultBO;
import com.talberel.approve.enumConstant.EnumApprovalStatus;
import com.talberel.approve.enumConstant.EnumApproveBusinessType;
import com.talberel.base.service.impl.AbstractApprovalCompleteCore;
import com.talberel.play.dao.PlayDeviceRelationDao;
import com.talberel.play.dao.PlayProgramDao;
import com.talberel.play.dto.DeviceInfoDTO;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.entity.PlayDeviceRelation;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.play.enumConstant.EnumPlayStatus;
import com.talberel.play.service.PlayDownSendService;
import com.talberel.wbs.http.ResultMessage;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
* @Description:  审批完结回调
*/

@Service
public class PlayApprovalCompleteCoreImpl extends AbstractApprovalCompleteCore {

    @Autowired
    private PlayProgramDao playProgramDao;
    @Autowired
    private PlayDeviceRelationDao playDeviceRelationDao;
    @Autowired
    private PlayDownSendService playDownSendService;
    @Autowired
    private PlayProgramCoreComponent playProgramCoreComponent;


    /**
     * Only APPROVE_PASS publishes; every other status code is treated as a rejection.
     */
    @Override
    public ResultMessage callback(BusinessResultBO businessResultBO) {
        String businessNo = businessResultBO.getBusinessNo();
        PlayProgram playProgram = playProgramDao.selectByPrimaryKey(businessNo);
        if (businessResultBO.getApproveStatus() == EnumApprovalStatus.APPROVE_PASS.getCode()) {
            List<PlayDeviceRelation> deviceRelationList = playDeviceRelationDao.selectByPlayDevice(businessNo, null);
            List<DeviceInfoDTO> deviceInfoDTOList = Lists.newArrayList();
            for (PlayDeviceRelation deviceRelation : deviceRelationList) {
                DeviceInfoDTO deviceInfoDTO = new DeviceInfoDTO();
                deviceInfoDTO.setDeviceId(deviceRelation.getDeviceId());
                deviceInfoDTO.setDeviceNo(deviceRelation.getDeviceNo());
                deviceInfoDTO.setDeviceName(deviceRelation.getDeviceName());
                deviceInfoDTOList.add(deviceInfoDTO);
            }
            // The device list must be attached before addRedis and the down-send DTO are built,
            // since both read it from playProgram.
            playProgram.setDeviceList(deviceInfoDTOList);
            playProgramCoreComponent.addRedis(playProgram, EnumPlaySendScene.PUBLISH);
            PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder().playId(playProgram.getPlayId()).playProgram(playProgram).deviceDTOList(playProgram.getDeviceList()).playSendScene(EnumPlaySendScene.PUBLISH).build();
            playDownSendService.handlerDownSend(playDownSendDTO);
            // The status is set after the down-send call, and the row is updated last, so the
            // saved status follows the send.
            playProgram.setStatus(EnumPlayStatus.PUBLISHED.getCode());
        } else {
            playProgram.setStatus(EnumPlayStatus.REJECT.getCode());
        }
        playProgramDao.updatePlayProgram(playProgram);
        return ResultMessage.createSuccessResult();
    }

    @Override
    public EnumApproveBusinessType getBusinessType() {
        // Ties this callback to approvals of the PLAY_PLAN business type.
        return EnumApproveBusinessType.PLAY_PLAN;
    }
}
