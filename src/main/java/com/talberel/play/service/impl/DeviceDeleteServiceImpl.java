/*
 * Unbinds one device from every play plan linked to it, inside one transaction that rolls back on
 * any exception. For each relation found, the plan id is either stamped into a Redis hash for that
 * device or sent to the device as a DELETE, depending on the device status. Then the plan's Redis
 * entry for that device, the plan–device relation and the device's program–material download
 * relations are removed. Once every relation has been handled, each affected plan is checked
 * again. A plan that no device still references is deleted, together with its program, material,
 * approval and sync relations.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.approve.service.ApprovalProcessService;
import com.talberel.base.util.RedisUtil;
import com.talberel.device.entity.Device;
import com.talberel.device.mapper.SyncPlanRelationMapper;
import com.talberel.device.service.DeviceDeleteService;
import com.talberel.material.mapper.MaterialReportMapper;
import com.talberel.play.dao.PlayDeviceRelationDao;
import com.talberel.play.dao.PlayProgramDao;
import com.talberel.play.dao.PlayProgramMaterialDeviceRelationDao;
import com.talberel.play.dao.PlayProgramRelationDao;
import com.talberel.play.dto.DeviceInfoDTO;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.entity.PlayDeviceRelation;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.play.service.PlayDownSendService;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.DateUtils;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 设备复位删除
 **/
@Service
public class DeviceDeleteServiceImpl implements DeviceDeleteService {
    private static final Logger log =  LoggerFactory.getLogger(DeviceDeleteServiceImpl.class);

    @Autowired
    PlayDeviceRelationDao playDeviceRelationDao;
    @Autowired
    PlayProgramRelationDao playProgramRelationDao;
    @Autowired
    PlayProgramDao playProgramDao;
    @Autowired
    private PlayProgramMaterialDeviceRelationDao programMaterialDeviceRelationDao;
    @Autowired
    private ApprovalProcessService approvalProcessService;
    @Autowired
    private SyncPlanRelationMapper syncPlanRelationMapper;


    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private MaterialReportMapper materialReportMapper;
    @Autowired
    private PlayDownSendService playDownSendService;
    @Autowired
    private PlayProgramCoreComponent playProgramCoreComponent;

    /**
     * 删除设备关联的计划：设备状态不为1时将计划编号记录到Redis，否则直接下发删除；
     * 删除关联关系后，若计划已无任何设备关联，则一并删除计划及其相关数据
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResultMessage delDevicePlan(Device device) {
        // The lookup takes a one-element list holding the device's deviceId. Guava's
        // ImmutableList.of rejects a null element, so a device without a deviceId fails here with
        // a NullPointerException.
        List<PlayDeviceRelation> deviceRelationList = playDeviceRelationDao.selectByDeviceNoList(ImmutableList.of(device.getDeviceId()));
        // playIdList holds one entry per relation and is captured before the deletes below. It
        // then drives the orphan check at the end of the method.
        List<String> playIdList = deviceRelationList.stream().map(PlayDeviceRelation::getPlayId).collect(Collectors.toList());
        log.info("{}--设备复位删除查询关联计划列表：{}", device.getDeviceId(), JSON.toJSONString(playIdList));
        // Grouping by deviceNo gives one Redis hash key per device number, and the relation's own
        // deviceNo is what the deletes below use.
        Map<String, List<PlayDeviceRelation>> deviceRelationMap = deviceRelationList.stream().collect(Collectors.groupingBy(PlayDeviceRelation::getDeviceNo));
        for (Map.Entry<String, List<PlayDeviceRelation>> entry : deviceRelationMap.entrySet()) {
            String deviceNo = entry.getKey();
            // Key example: deviceNo D01 gives DELETE_DEVICE_PLAN_KEY:D01, a hash whose fields are
            // plan ids and whose values are the current date-time string. Resetting the same plan
            // again overwrites that time.
            String delDevicePlankey = String.join(":", "DELETE_DEVICE_PLAN_KEY", deviceNo);
            List<PlayDeviceRelation> playDeviceRelationList = entry.getValue();
            for (PlayDeviceRelation playDeviceRelation : playDeviceRelationList) {
                String playId = playDeviceRelation.getPlayId();
                // The status tested belongs to the device argument, not to the relation, so every
                // plan in one call takes the same branch.
                if(!"1".equals(device.getDeviceStatus())){
                    redisUtil.hset(delDevicePlankey, playId, DateUtils.getCurrDatetimeStr());
                }else {
                    List<DeviceInfoDTO> deviceDTOList = Lists.newArrayList();
                    DeviceInfoDTO deviceInfoDTO = new DeviceInfoDTO();
                    deviceInfoDTO.setDeviceId(playDeviceRelation.getDeviceId());
                    deviceInfoDTO.setDeviceNo(playDeviceRelation.getDeviceNo());
                    deviceInfoDTO.setDeviceName(playDeviceRelation.getDeviceName());
                    deviceDTOList.add(deviceInfoDTO);
                    // Status "1" path: the DELETE-scene send targets only this one device, built
                    // from the relation's device id, number and name.
                    PlayDownSendDTO playDownSendDTO = PlayDownSendDTO.builder().playId(playId).deviceDTOList(deviceDTOList).playSendScene(EnumPlaySendScene.DELETE).build();
                    playDownSendService.handlerDownSend(playDownSendDTO);
                }
                playProgramCoreComponent.delRedis(playId, deviceNo);
                log.info("{}--设备复位删除关联计划编号：{}", deviceNo, playId);
                // 删除计划和设备关联关系
                playDeviceRelationDao.deleteByPlayIdAndDevNo(playId, deviceNo);
                //删除节目和设备和下载关联关系
                programMaterialDeviceRelationDao.deletePlayDeviceId(playId,device.getId());
            }
        }

        if (CollectionUtils.isNotEmpty(playIdList)) {
            // Relations are read again after the deletes, inside the same transaction, so only
            // devices other than this one can still be found.
            List<PlayDeviceRelation> playDeviceRelationList = playDeviceRelationDao.selectByPlayIdList(playIdList);
            Map<String, List<PlayDeviceRelation>> playDeviceMap = playDeviceRelationList.stream().collect(Collectors.groupingBy(PlayDeviceRelation::getPlayId));
            for (String playId : playIdList) {
                List<PlayDeviceRelation> deviceRelations = playDeviceMap.get(playId);
                // A plan with no remaining relation has no key in playDeviceMap, so get returns
                // null, which isEmpty treats as orphaned.
                if (CollectionUtils.isEmpty(deviceRelations)) {
                    playProgramDao.deletePlayProgram(playId);
                    playProgramRelationDao.deleteByPlayIdList(Lists.newArrayList(playId));
                    programMaterialDeviceRelationDao.deleteByPlayId(playId);
                    approvalProcessService.deleteApproveRelation(playId);
                    syncPlanRelationMapper.deleteSyncPlanRelationByIds(Lists.newArrayList(playId));
                }
            }
        }
        return ResultMessage.createSuccessResult();
    }
}
