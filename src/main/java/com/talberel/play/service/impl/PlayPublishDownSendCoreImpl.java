/*
 * Pushes a play plan to its devices right away for the publish scene. downSend drives the work in
 * a fixed order: it gets the computed schedule from TimeCheckService, parses each program's
 * template JSON, gathers the materials those templates name, and loads the matching Material rows.
 * It then checks device storage, saves device/program/material link rows the first time a plan is
 * sent, and rewrites program content with material URLs. Next it refreshes the schedule, builds
 * commands through the new-device and old-device plan builders, sends them, and records each
 * device's status. The same program map, material map and Material list pass from step to step.
 */
package com.talberel.play.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.talberel.base.util.RedisUtil;
import com.talberel.base.util.SpringTool;
import com.talberel.device.entity.Device;
import com.talberel.device.entity.RomInfo;
import com.talberel.material.entity.Material;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.play.constant.Constants;
import com.talberel.play.dao.PlayDeviceRelationDao;
import com.talberel.play.dao.PlayProgramMaterialDeviceRelationDao;
import com.talberel.play.dto.DeviceInfoDTO;
import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.dto.PlayParamDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.ProgramEventDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.dto.program.ProgramTemplateDTO;
import com.talberel.play.entity.PlayDeviceRelation;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.entity.PlayProgramMaterialDeviceRelation;
import com.talberel.play.enumConstant.EnumBusinessScene;
import com.talberel.play.enumConstant.EnumDeviceStatus;
import com.talberel.play.enumConstant.EnumLayoutType;
import com.talberel.play.enumConstant.EnumMaterialDownloadStatus;
import com.talberel.play.enumConstant.EnumMaterialType;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.play.service.TimeCheckService;
import com.talberel.wbs.constant.DeviceTypeEnum;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.SequenceUtils;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 立即发布下发具体实现逻辑类
 *
 */
@Service
public class PlayPublishDownSendCoreImpl extends AbstractPlayDownSendCore {

    private static final Logger log = LoggerFactory.getLogger(PlayPublishDownSendCoreImpl.class);

    @Autowired
    private MaterialMapper materialMapper;

    @Autowired
    private TimeCheckService timeCheckService;

    @Autowired
    private PlayProgramMaterialDeviceRelationDao playProgramMaterialDeviceRelationDao;

    @Autowired
    private PlayDeviceRelationDao playDeviceRelationDao;

    @Autowired
    private PlayProgramCoreComponent programCoreComponent;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Any failed ResultMessage from the schedule, storage or reset step is returned as is and ends
     * the run before commands are sent. The link rows are saved before devices are filtered, so
     * they exist even when no device is left and the method returns success early. resetPlayTime
     * runs after the URL rewrite and stores the refreshed schedule JSON on the PlayProgram inside
     * playDownSendDTO. buildData and handlerComplete then receive that same DTO.
     */
    @Override
    public ResultMessage downSend(PlayDownSendDTO playDownSendDTO) {
        //step1：获取播放时刻表计算的最终计划数据,包含区域插播数据
        ResultMessage<List<ProgramPlanDTO>> programResult = getPlayProgramList(playDownSendDTO);
        if (!programResult.isSuccess()) {
            return programResult;
        }
        List<ProgramPlanDTO> programPlanDTOList = programResult.getRetMsg();

        //step2：根据计算的最终发布计划获取节目列表
        Map<Long, ProgramParamDTO> programParamDTOMap = getProgramParamMap(programPlanDTOList);

        //step3：从节目模板中获取素材列表
        Map<Long, List<ProgramMaterialDTO>> materialDTOMap = getMaterialMap(programParamDTOMap);

        //step4：校验设备剩余空间（计划统一存储所有信息）
        List<Material> materialList = queryProgramMaterialList(materialDTOMap);
        ResultMessage checkResult = checkPlayPlan(playDownSendDTO, materialList);
        if (!checkResult.isSuccess()) {
            return checkResult;
        }

        //step4：如果不存在当前计划与设备的关联数据，保存到新表中
        savePlayProgamMaterialList(playDownSendDTO.getPlayProgram(), programPlanDTOList, materialDTOMap);

        //step5：过滤验证过的设备在线且存储空间足够的在线设备
        List<Device> deviceList = filterPlayDeviceList(playDownSendDTO);
        if (CollectionUtils.isEmpty(deviceList)) {
            return ResultMessage.createSuccessResult();
        }

        //step6：替换计划中节目模板元素中的素材地址
        replaceMaterialUrl(programPlanDTOList, programParamDTOMap, materialList);

        //step7：设备id只缓存到了在线设备数据，重新计算播放时刻表和节目播放时长
        ResultMessage<String> resetResult = resetPlayTime(playDownSendDTO, programPlanDTOList);
        if (!resetResult.isSuccess()) {
            return resetResult;
        }

        //step8：根据场景处理不同的发送下发指令的逻辑
        List<PlayParamDTO> playParamDTOList = buildData(playDownSendDTO, deviceList, programParamDTOMap, materialList);
        sendCommand(playParamDTOList);

        //step10：收尾数据，更新关联表状态
        handlerComplete(playDownSendDTO, programPlanDTOList, deviceList, materialDTOMap);

        return ResultMessage.createSuccessResult();
    }

    @Override
    public EnumPlaySendScene getPlayScense() {
        // Ties this implementation to the PUBLISH send scene.
        return EnumPlaySendScene.PUBLISH;
    }

    @Override
    public List<PlayParamDTO> buildData(PlayDownSendDTO playDownSendDTO, List<Device> deviceList, Map<Long, ProgramParamDTO> programParamDTOMap, List<Material> materialList) {
        List<PlayParamDTO> playParamDTOList = Lists.newArrayList();

        //新设备
        AbstractPlayPublishBuildPlanCore buildNewPlanCore = (AbstractPlayPublishBuildPlanCore) SpringTool.getBean(Constants.PLAY_PUBLISH_BUILD_NEW_PLAN);
        List<PlayParamDTO> playNewParamDTOList = buildNewPlanCore.buildPublishPlan(playDownSendDTO, deviceList, programParamDTOMap, materialList);
        playParamDTOList.addAll(playNewParamDTOList);

        //旧设备
        AbstractPlayPublishBuildPlanCore buildOldPlanCore = (AbstractPlayPublishBuildPlanCore) SpringTool.getBean(Constants.PLAY_PUBLISH_BUILD_OLD_PLAN);
        List<PlayParamDTO> playOldParamDTOList = buildOldPlanCore.buildPublishPlan(playDownSendDTO, deviceList, programParamDTOMap, materialList);
        playParamDTOList.addAll(playOldParamDTOList);

        return playParamDTOList;
    }

    /**
     * @param programPlanDTOList
     * @param programParamDTOMap
     * @param materialList
     */
    public void replaceMaterialUrl(List<ProgramPlanDTO> programPlanDTOList, Map<Long, ProgramParamDTO> programParamDTOMap, List<Material> materialList) {
        if (CollectionUtils.isNotEmpty(programPlanDTOList)) {
            // Keys the loaded materials by id, and a later duplicate id replaces an earlier one.
            // Template materials are matched by this id to pick up their stored file URL.
            Map<Integer, Material> materialMap = materialList.stream().distinct().collect(Collectors.toMap(Material::getId, Function.identity(), (key1, key2) -> key2, HashMap::new));
            for (ProgramPlanDTO programPlanDTO : programPlanDTOList) {
                ProgramParamDTO programParamDTO = programParamDTOMap.get(programPlanDTO.getProgramId());
                if (Optional.ofNullable(programParamDTO).isPresent()) {
                    // URL rewriting runs only for programs whose isMaterial flag is false. Every
                    // program found in the map still goes through the thumbnail clearing below.
                    if (!programParamDTO.getIsMaterial()) {
                        replaceMaterials(programParamDTO, materialMap);
                        programPlanDTO.setProgramContent(JSON.toJSONString(programParamDTO));
                    }

                    // Thumbnail paths are cleared on pages and dialogs before serializing, so they
                    // never appear in the content sent out. The second setProgramContent replaces
                    // the earlier one with this final form.
                    programParamDTO.getPages().stream().filter(templateDTO -> Optional.ofNullable(templateDTO).isPresent()).forEach(templateDTO -> templateDTO.setThumbnailPath(null));
                    programParamDTO.getDialogs().stream().filter(templateDTO -> Optional.ofNullable(templateDTO).isPresent()).forEach(templateDTO -> templateDTO.setThumbnailPath(null));
                    programPlanDTO.setProgramContent(JSON.toJSONString(programParamDTO));
                }
            }
        }
    }

    /**
     * 替换页面中素材的url
     *
     * @param programParamDTO
     * @param materialMap
     */
    public void replaceMaterials(ProgramParamDTO programParamDTO, Map<Integer, Material> materialMap) {
        programParamDTO.getPages().stream().filter(templateDTO -> Optional.ofNullable(templateDTO).isPresent()).forEach(templateDTO -> setLayoutList(templateDTO.getLayout(), materialMap));
        programParamDTO.getDialogs().stream().filter(templateDTO -> Optional.ofNullable(templateDTO).isPresent()).forEach(templateDTO -> setLayoutList(templateDTO.getLayout(), materialMap));
    }

    /**
     * 设置layout中的素材的url
     *
     * @param layoutList
     * @param materialMap
     */
    public void setLayoutList(List<ProgramLayoutDTO> layoutList, Map<Integer, Material> materialMap) {
        // Only layouts whose type is one of these six are looked at; any other layout type is
        // passed over. getMaterialDTOList uses the same list.
        List<String> typeList = ImmutableList.of(EnumLayoutType.PICTURE.getType(), EnumLayoutType.VIDEO.getType(), EnumLayoutType.PDF.getType(), EnumLayoutType.MUSIC.getType(), EnumLayoutType.MIXTURE.getType(), EnumLayoutType.BASIC.getType());
        for (ProgramLayoutDTO layoutDTO : layoutList) {
            if (typeList.contains(layoutDTO.getType())) {
                List<ProgramMaterialDTO> materialDTOList = Lists.newArrayList();
                // Layout materials are held as plain objects. Each is turned into a string and
                // parsed as JSON into a ProgramMaterialDTO before the URL lookup.
                for (Object material : layoutDTO.getMaterials()) {
                    ProgramMaterialDTO materialDTO = JSON.parseObject(String.valueOf(material), ProgramMaterialDTO.class);
                    materialDTOList.add(materialDTO);
                }
                setMaterialUrl(materialDTOList, materialMap);

                // Event materials are looked at only when the layout itself has one of the listed
                // types.
                ProgramEventDTO eventDTO = layoutDTO.getEvent();
                if (Optional.ofNullable(eventDTO).isPresent()) {
                    setMaterialUrl(eventDTO.getMaterials(), materialMap);
                }
            }
        }
    }

    /**
     * 给素材赋url值
     *
     * @param materialList
     * @param materialMap
     */
    public void setMaterialUrl(List<ProgramMaterialDTO> materialList, Map<Integer, Material> materialMap) {
        if (CollectionUtils.isNotEmpty(materialList)) {
            for (ProgramMaterialDTO materialDTO : materialList) {
                Material material = materialMap.get(materialDTO.getId());
                Optional.ofNullable(material).ifPresent(mtr -> materialDTO.setUrl(mtr.getFileUrl()));
            }
        }
    }

    /**
     * 根据计划数据，组装计划+区域插播
     *
     * @param playDownSendDTO
     * @return
     */
    public ResultMessage<List<ProgramPlanDTO>> getPlayProgramList(PlayDownSendDTO playDownSendDTO) {
        PlayProgram playProgram = playDownSendDTO.getPlayProgram();

        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                .playType(playProgram.getPlayType())
                .timeType(playProgram.getTimeType())
                .sync(playProgram.getSync())
                .playTimeJson(playProgram.getPlayTimeJson())
                .build();
        return timeCheckService.getPlayProgramList(timeCheckDTO);
    }

    /**
     * 刷新播放时刻表时间
     *
     * @param playDownSendDTO
     * @return
     */
    public ResultMessage<String> resetPlayTime(PlayDownSendDTO playDownSendDTO, List<ProgramPlanDTO> programPlanDTOList) {
        PlayProgram playProgram = playDownSendDTO.getPlayProgram();

        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                .playType(playProgram.getPlayType())
                .timeType(playProgram.getTimeType())
                .sync(playProgram.getSync())
                .playTimeJson(playProgram.getPlayTimeJson())
                .build();
        ResultMessage<String> programResult = timeCheckService.resetPlayTime(timeCheckDTO, programPlanDTOList);
        if (programResult.isSuccess()) {
            playProgram.setPlayTimeJson(programResult.getRetMsg());
        }
        return programResult;
    }

    /**
     * 从播放计划中获取节目模板配置信息
     *
     * @param programPlanDTOList
     * @return
     */
    public Map<Long, ProgramParamDTO> getProgramParamMap(List<ProgramPlanDTO> programPlanDTOList) {
        Map<Long, ProgramParamDTO> programParamDTOMap = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(programPlanDTOList)) {
            for (ProgramPlanDTO programPlanDTO : programPlanDTOList) {
                if (!programParamDTOMap.containsKey(programPlanDTO.getProgramId())) {
                    ProgramParamDTO programParamDTO = JSON.parseObject(programPlanDTO.getProgramContent(), ProgramParamDTO.class);
                    programParamDTOMap.put(programPlanDTO.getProgramId(), programParamDTO);
                }
            }
        }
        return programParamDTOMap;
    }

    /**
     * 从节目模板配置信息中获取素材信息
     *
     * @param programParamDTOMap
     * @return
     */
    public Map<Long, List<ProgramMaterialDTO>> getMaterialMap(Map<Long, ProgramParamDTO> programParamDTOMap) {
        Map<Long, List<ProgramMaterialDTO>> materialDTOMap = Maps.newHashMap();
        if (MapUtils.isNotEmpty(programParamDTOMap)) {
            Map<Long, List<ProgramTemplateDTO>> templateDTOMap = Maps.newHashMap();
            for (Map.Entry<Long, ProgramParamDTO> entry : programParamDTOMap.entrySet()) {
                ProgramParamDTO programParamDTO = entry.getValue();
                List<ProgramTemplateDTO> templateDTOList = Lists.newArrayList();
                // Pages come before dialogs, so materials from pages are listed first.
                templateDTOList.addAll(programParamDTO.getPages());
                templateDTOList.addAll(programParamDTO.getDialogs());
                templateDTOMap.put(entry.getKey(), templateDTOList);
            }
            for (Map.Entry<Long, List<ProgramTemplateDTO>> entry : templateDTOMap.entrySet()) {
                List<List<ProgramMaterialDTO>> materialListList =
                        entry.getValue().stream().filter(templateDTO -> Optional.ofNullable(templateDTO).isPresent()).map(templateDTO -> getMaterialDTOList(templateDTO.getLayout()))
                                .collect(Collectors.toList());
                List<ProgramMaterialDTO> materialDTOList = Lists.newArrayList();
                materialListList.forEach(list -> materialDTOList.addAll(list));
                materialDTOMap.put(entry.getKey(), materialDTOList);
            }
        }
        return materialDTOMap;
    }

    /**
     * 从页面layout集合中获取素材
     *
     * @param layoutDTOList
     * @return
     */
    public List<ProgramMaterialDTO> getMaterialDTOList(List<ProgramLayoutDTO> layoutDTOList) {
        List<ProgramMaterialDTO> materialDTOList = Lists.newArrayList();
        List<String> typeList = ImmutableList.of(EnumLayoutType.PICTURE.getType(), EnumLayoutType.VIDEO.getType(), EnumLayoutType.PDF.getType(), EnumLayoutType.MUSIC.getType(), EnumLayoutType.MIXTURE.getType(), EnumLayoutType.BASIC.getType());
        layoutDTOList.forEach(layoutDTO -> {
            if (typeList.contains(layoutDTO.getType())) {
                for (Object material : layoutDTO.getMaterials()) {
                    ProgramMaterialDTO materialDTO = JSON.parseObject(String.valueOf(material), ProgramMaterialDTO.class);
                    materialDTOList.add(materialDTO);
                }
            }
            ProgramEventDTO eventDTO = layoutDTO.getEvent();
            if (Optional.ofNullable(eventDTO).isPresent()) {
                materialDTOList.addAll(eventDTO.getMaterials());
            }
        });
        return materialDTOList;
    }

    /**
     * 查询节目对应素材列表数据
     *
     * @param materialDTOMap
     * @return
     */
    public List<Material> queryProgramMaterialList(Map<Long, List<ProgramMaterialDTO>> materialDTOMap) {
        List<Material> materialList = Lists.newArrayList();
        if (MapUtils.isNotEmpty(materialDTOMap)) {
            List<ProgramMaterialDTO> materialDTOList = Lists.newArrayList();
            materialDTOMap.entrySet().stream().forEach(entry -> materialDTOList.addAll(entry.getValue()));

            // This filter uses the material-type enum, not the layout-type list used when
            // collecting. An entry whose type is not among these four is not loaded and so never
            // gets a URL or counts toward size.
            List<String> typeList = ImmutableList.of(EnumMaterialType.PICTURE.getType(), EnumMaterialType.VIDEO.getType(), EnumMaterialType.PDF.getType(), EnumMaterialType.MUSIC.getType());
            List<Integer> materialIdList = materialDTOList.stream().filter(materialDTO -> typeList.contains(materialDTO.getType()))
                    .map(ProgramMaterialDTO::getId).distinct().collect(Collectors.toList());

            // If no id is left, no query runs and the empty list is returned.
            if (CollectionUtil.isNotEmpty(materialIdList)) {
                materialList = materialMapper.loadByIds(materialIdList);
            }
        }
        return materialList;
    }

    /**
     * 新增使用的计划节目素材关联表相关数据
     *
     * @param playProgram
     * @param programPlanDTOList
     * @param materialDTOMap
     */
    public void savePlayProgamMaterialList(PlayProgram playProgram, List<ProgramPlanDTO> programPlanDTOList, Map<Long, List<ProgramMaterialDTO>> materialDTOMap) {
        //查询当前计划配置的设备、节目、素材关联信息，如果数据表中没有数据（表示第一次下发当前计划），新增数据到新的关联表中
        List<PlayProgramMaterialDeviceRelation> materialDeviceRelationList = playProgramMaterialDeviceRelationDao.selectByPlayId(playProgram.getPlayId());
        log.info("{}--查询计划节目素材列表数据：{}", playProgram.getPlayId(), JSON.toJSONString(materialDeviceRelationList));
        if (CollectionUtils.isEmpty(materialDeviceRelationList)) {
            List<PlayProgramMaterialDeviceRelation> relationList = Lists.newArrayList();

            String playId = playProgram.getPlayId();
            Map<String, PlayProgramMaterialDeviceRelation> programMaterialRelationMap = Maps.newHashMap();
            // Collapses plans to one per program id, keeping the last plan for a repeated id. This
            // keeps a program that is scheduled many times from adding its materials again.
            Map<Long, ProgramPlanDTO> programPlanDTOMap = programPlanDTOList.stream().collect(Collectors.toMap(ProgramPlanDTO::getProgramId, Function.identity(), (key1, key2) -> key2));
            // Builds the full product of plan devices, distinct programs and each program's
            // materials. For example, 2 devices, 3 programs and 4 materials per program give up to
            // 24 rows.
            for (DeviceInfoDTO deviceInfoDTO : playProgram.getDeviceList()) {
                Long deviceId = deviceInfoDTO.getDeviceId();
                for (Map.Entry<Long, ProgramPlanDTO> entry : programPlanDTOMap.entrySet()) {
                    ProgramPlanDTO programDTO = entry.getValue();
                    Long programId = programDTO.getProgramId();
                    List<ProgramMaterialDTO> materialList = materialDTOMap.getOrDefault(entry.getKey(), Lists.newArrayList());
                    for (ProgramMaterialDTO materialDTO : materialList) {
                        Long materialId = materialDTO.getId().longValue();
                        // The key joins the four values with no separator. For example, play id
                        // "P1", device 12, program 3 and material 45 give "P112345". The same
                        // material listed twice in one program's templates produces only one row.
                        String playProgramMaterialKey = String.join("", playId, String.valueOf(deviceId), String.valueOf(programId), String.valueOf(materialId));
                        log.info("计划节目素材去重key：{}" , playProgramMaterialKey);
                        //同一设备、计划、节目下的素材去重
                        if (!programMaterialRelationMap.containsKey(playProgramMaterialKey)) {
                            PlayProgramMaterialDeviceRelation relation = new PlayProgramMaterialDeviceRelation();
                            relation.setRelationId(SequenceUtils.getSeqID(EnumBusinessScene.PLAY_DEVICE_PROGRAM_MATERIAL_RELATION.getCode()));
                            relation.setPlayId(playId);
                            relation.setDeviceId(deviceId);
                            relation.setProgramId(programId);
                            relation.setProgramName(programDTO.getProgramName());
                            relation.setMaterialId(materialId);
                            relation.setMaterialName(materialDTO.getName());
                            // New rows start as not downloaded with progress 0, and a later step
                            // moves them forward.
                            relation.setDownloadState(EnumMaterialDownloadStatus.NO_DOWNLOAD.getCode());
                            relation.setDownloadProcess(0);
                            relation.setCreateUserId(playProgram.getCreateUserId());
                            relation.setCreateUserName(playProgram.getCreateUserName());
                            relationList.add(relation);

                            programMaterialRelationMap.put(playProgramMaterialKey, relation);
                        }
                    }
                }
            }
            // An empty result skips the batch insert.
            if (CollectionUtils.isNotEmpty(relationList)) {
                playProgramMaterialDeviceRelationDao.insertBatch(relationList);
            }
        }
    }

    /**
     * 根据素材总大小判断设备剩余存储空间是否足够，返回存储空间足够的设备列表
     *
     * @param playDownSendDTO
     * @param materialList    素材集合
     * @return
     */
    public ResultMessage<List<Device>> checkPlayPlan(PlayDownSendDTO playDownSendDTO, List<Material> materialList) {
        BigDecimal totalSize = materialList.stream().filter(material -> Optional.ofNullable(material.getFileSize()).isPresent())
                .map(material -> new BigDecimal(material.getFileSize().longValue())).reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
        //将计算存储的单位全部换算成MB值
        BigDecimal totalSizeMB = totalSize.divide(new BigDecimal(com.talberel.wbs.constant.Constants.DIV_NUM), 2, BigDecimal.ROUND_HALF_UP);

        List<Device> deviceRemainList = Lists.newArrayList();
        List<Device> deviceList = playDownSendDTO.getDeviceList();
        for (Device device : deviceList) {
            RomInfo romInfo = device.converExtInfo().getRomInfo();
            if (romInfo != null) {
                // The device reports remaining space as text with an "MB" suffix, so the suffix is
                // removed before parsing. For example, "250MB" becomes 250.
                String romRemain = romInfo.getRomRemain().replace("MB", "");
                // A device is dropped when the plan needs at least its free space: 300.00 needs
                // against 250 free is dropped, and 250.00 against 250 is also dropped. A device
                // with no ROM info, or with a blank value after removing the suffix, is kept. The
                // result is always a success.
                if (StringUtils.isNotBlank(romRemain) && totalSizeMB.compareTo(new BigDecimal(romRemain)) >= 0) {
                    log.info("{}--设备剩余存储空间[{}]不足以容纳播放计划[{}]占用空间[{}]", device.getDeviceId(), romRemain, playDownSendDTO.getPlayId(), totalSizeMB);
                    continue;
                }
            }
            deviceRemainList.add(device);
        }
        return ResultMessage.createSuccessResult(deviceRemainList);
    }

    /**
     * 下发完成之后，更新发布计划和设备的关联表状态
     *
     * @param programPlanDTOList
     * @param deviceList
     * @param materialDTOMap
     */
    public void handlerComplete(PlayDownSendDTO playDownSendDTO, List<ProgramPlanDTO> programPlanDTOList, List<Device> deviceList, Map<Long, List<ProgramMaterialDTO>> materialDTOMap) {
        // Device types that count as old devices. Their status is set to success right away, while
        // other devices stay in the sending state until a later update.
        List<String> deviceTypeList = Lists.newArrayList(DeviceTypeEnum.AdverOldDevice.getId(), DeviceTypeEnum.AdverOldPlayBox.getId());
        //按照播放计划、设备维度维护计划和设备的关联关系
        for (Device device : deviceList) {
            PlayDeviceRelation playDeviceRelation = new PlayDeviceRelation();
            // The relation uses both the device's internal id and its device number, together with
            // the play id. updateByDeviceIdPlayId uses these to find the row to change.
            playDeviceRelation.setDeviceId(device.getId());
            playDeviceRelation.setDeviceNo(device.getDeviceId());
            playDeviceRelation.setPlayId(playDownSendDTO.getPlayId());
            //旧设备直接置为成功，其他设备置为下发中
            if (deviceTypeList.contains(device.getWhichDevice())) {
                playDeviceRelation.setStatus(EnumDeviceStatus.SUCCESS.getCode());
                playDeviceRelation.setStatusDesc(EnumDeviceStatus.SUCCESS.getDesc());
            } else {
                playDeviceRelation.setStatus(EnumDeviceStatus.SENDING.getCode());
                playDeviceRelation.setStatusDesc(EnumDeviceStatus.SENDING.getDesc());
            }
            playDeviceRelationDao.updateByDeviceIdPlayId(playDeviceRelation);
        }
    }
}
