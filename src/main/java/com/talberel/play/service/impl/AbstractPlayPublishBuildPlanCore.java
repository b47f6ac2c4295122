/*
 * Turns a play plan into one publish command per new-generation device and, for sync plans,
 * records which devices play it together. buildPublishPlan asks the subclass to select devices of
 * the two new device types. It converts the programs once for all of them, and again per device
 * for V2.002 app versions. Each device is then handed to the parameter builder bean whose name the
 * subclass supplies. One selected device id serves as the master, both for the per-device primary
 * flag and for the stored sync relation.
 */
package com.talberel.play.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.talberel.base.util.RedisUtil;
import com.talberel.base.util.SpringTool;
import com.talberel.device.entity.Device;
import com.talberel.device.entity.SyncPlanRelation;
import com.talberel.device.mapper.DeviceMapper;
import com.talberel.device.mapper.SyncPlanRelationMapper;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.dto.PlayParamDTO;
import com.talberel.play.dto.PlayPublishCommonDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.wbs.constant.Command;
import com.talberel.wbs.constant.DeviceTypeEnum;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractPlayPublishBuildPlanCore {

    private static final Logger log = LoggerFactory.getLogger(AbstractPlayPublishBuildPlanCore.class);

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private SyncPlanRelationMapper syncPlanRelationMapper;

    @Autowired
    private DeviceMapper deviceMapper;

    /**
     * 构建最终的发送数据
     *
     * @param playDownSendDTO
     * @param deviceList
     * @param programParamDTOMap
     * @return
     */
    public List<PlayParamDTO> buildPublishPlan(PlayDownSendDTO playDownSendDTO, List<Device> deviceList, Map<Long, ProgramParamDTO> programParamDTOMap, List<Material> materialList) {
        // Stays empty when no device of the new types is found, and in that case no sync relation
        // is written either.
        List<PlayParamDTO> playParamDTOList = Lists.newArrayList();

        List<String> newDeviceTypeList = Lists.newArrayList(DeviceTypeEnum.AdverNewDevice.getId(), DeviceTypeEnum.AdverNewPlayBox.getId());
        List<Device> findDeviceList = findDeviceList(deviceList, newDeviceTypeList);

        if (CollectionUtils.isNotEmpty(findDeviceList)) {
            List<String> deviceIdList = findDeviceList.stream().map(Device::getDeviceId).collect(Collectors.toList());
            // findAny picks the master id once; the same value goes to every buildPublishParam
            // call and to the master lookup below, so all devices agree on one primary.
            String deviceId = deviceIdList.stream().findAny().get();
            // The shared conversion, made with device null, is reused for every device not on
            // V2.002.
            Map<Long, PProgramElementDTO> programElementDTOMap = convertProgram(programParamDTOMap, materialList, null);
            // Looked up by bean name from the Spring context, so getBuildParamCoreName must name a
            // bean that extends AbstractPlayPublishBuildParamCore, or the cast fails.
            AbstractPlayPublishBuildParamCore buildParamCore = (AbstractPlayPublishBuildParamCore) SpringTool.getBean(getBuildParamCoreName());
            for (Device device : findDeviceList) {
                PlayPublishCommonDTO commonParamDTO;

                // V2.002 版本的设备按设备单独转换节目
                if (device.getAppVersion().substring(0, 6).equals("V2.002")) {
                    Map<Long, PProgramElementDTO> programElementOldDTOMap = convertProgram(programParamDTOMap, materialList, device);
                    commonParamDTO = buildParamCore.buildPublishParam(playDownSendDTO, device, deviceIdList, deviceId, programElementOldDTOMap);
                } else {
                    // 处理对应的数据发送
                    commonParamDTO = buildParamCore.buildPublishParam(playDownSendDTO, device, deviceIdList, deviceId, programElementDTOMap);
                }

                PlayParamDTO playParamDTO = new PlayParamDTO();
                playParamDTO.setWhichDevice(device.getWhichDevice());
                // Every device gets the same action, the PUBLISH_PLAY_PLAN_INFO command id as a
                // string, with its parameters as a flat map of the DTO's properties.
                playParamDTO.setAction(String.valueOf(Command.PUBLISH_PLAY_PLAN_INFO.getId()));
                playParamDTO.setDeviceParam(BeanUtil.beanToMap(commonParamDTO));
                playParamDTOList.add(playParamDTO);
            }

            // 查询主码流设备信息
            Device mainDevice = deviceMapper.getDeviceInfoByDeviceId(deviceId);

            //获取节目码流设备列表
            List<String> deviceDbIdList = findDeviceList.stream().map(i -> String.valueOf(i.getId())).collect(Collectors.toList());
            StringBuilder builder = new StringBuilder();
            for (String id : deviceDbIdList) {
                builder.append(id + ",");
            }
            // Drops the trailing comma; the builder is never empty here because at least one
            // device was found. For example, database ids 3 and 7 give "3,7," and then "3,7".
            String devicdIds = builder.toString().substring(0, builder.length() - 1);

            PlayProgram playProgram = playDownSendDTO.getPlayProgram();
            if (null != playProgram) {
                // A sync relation row is created on every call with a sync plan, with priority
                // fixed at 0, listing the database ids of all selected devices and the master's
                // database id. Non-sync plans and a missing plan write nothing.
                if (playProgram.getSync()) {
                    SyncPlanRelation syncPlanRelation = new SyncPlanRelation();
                    syncPlanRelation.setPlanId(playProgram.getPlayId());
                    // 优先级统一设置为0
                    syncPlanRelation.setPriority(0);
                    syncPlanRelation.setDeviceIds(devicdIds);
                    syncPlanRelation.setMasterId(mainDevice.getId());
                    syncPlanRelationMapper.createSyncPlanRelation(syncPlanRelation);
                }
            }

        }

        return playParamDTOList;
    }

    /**
     * 二代码流设备信息
     *
     * @param deviceList
     * @param newDeviceTypeList
     * @return
     */
    public abstract List<Device> findDeviceList(List<Device> deviceList, List<String> newDeviceTypeList);

    /**
     * 设备建造者的名称
     *
     * @return
     */
    public abstract String getBuildParamCoreName();

    /**
     * 转换
     *
     * @param programParamDTOMap
     * @param materialList
     * @param device
     * @return
     */
    public abstract Map<Long, PProgramElementDTO> convertProgram(Map<Long, ProgramParamDTO> programParamDTOMap, List<Material> materialList, Device device);

    /**
     * 是否基本素材转换开关
     * @param playProgram
     * @return
     */
    public abstract Boolean checkConvert(PlayProgram playProgram);

}
