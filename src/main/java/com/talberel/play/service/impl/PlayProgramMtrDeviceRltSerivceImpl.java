/*
 * Handles devices' reports of material download progress for play plans and pushes the accepted
 * ones to the web page. New-style reports carry the plan and material ids, so materialSendDownload
 * finds that device's relation rows for the plan and keeps the ones for the reported material.
 * Old-style reports carry only a URL, so materialSendOldDevice turns it into a stored path, then
 * into materials, then into every relation row for device and material. Both paths write the ids
 * they resolve onto the DTO before calling judgeUploadTime. judgeUploadTime drops stale reports
 * and passes newer ones to updateMaterialDownloadAndSendWebInfo, which writes the row and
 * broadcasts the state over the web socket.
 */
package com.talberel.play.service.impl;

import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.talberel.base.bo.WebSocketMsgBO;
import com.talberel.base.websoket.WebSocketMsgHandler;
import com.talberel.device.dto.MaterialDownloadInfoDTO;
import com.talberel.device.entity.Device;
import com.talberel.device.mapper.DeviceMapper;
import com.talberel.material.entity.Material;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.play.bo.PlayMerialSendBO;
import com.talberel.play.bo.PlayProgramSendBO;
import com.talberel.play.dao.PlayProgramMaterialDeviceRelationDao;
import com.talberel.play.entity.PlayProgramMaterialDeviceRelation;
import com.talberel.play.service.PlayProgramMtrDeviceRltSerivce;
import com.talberel.play.service.PlayProgramService;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.socket.TextMessage;

/**
 * <PlayProgramMaterialDeviceRelationServiceImpl>
 */
@Service
public class PlayProgramMtrDeviceRltSerivceImpl implements PlayProgramMtrDeviceRltSerivce {

    private static final Logger log = LoggerFactory.getLogger(PlayProgramMtrDeviceRltSerivceImpl.class);

    /**
     * Relation rows keyed by plan, program, material and device are read to find a report's
     * targets, then written with download state, progress and update time.
     */
    @Autowired
    private PlayProgramMaterialDeviceRelationDao playProgramMtrDeviceRltDao;

    @Autowired
    public PlayProgramService playProgramService;

    /**
     * Used to broadcast each accepted report to every connected user.
     */
    @Resource
    private WebSocketMsgHandler webSocketMsgHandler;

    /**
     * Turns the device id a report carries into a Device whose own id keys the relation rows.
     */
    @Resource
    private DeviceMapper deviceMapper;

    @Resource
    private MaterialMapper materialMapper;

    @Value("${file.access.url}")
    private String fileAccessUrl;

    /**
     * 进度完成
     */
    private static final Integer SUCCESS_PROGRESS = 100;


    @Override
    public List<PlayProgramMaterialDeviceRelation> selectByDeviceIdList(List<Long> deviceIdList) {
        // Passes straight through to the DAO.
        return playProgramMtrDeviceRltDao.selectByDeviceIdList(deviceIdList);
    }

    /**
     * 处理设备上报的数据，然后推送给web页面
     *
     * @param downloadInfoDTO
     */
    @Override
    public void materialSendDownload(MaterialDownloadInfoDTO downloadInfoDTO) {
        //参数获取
        Device device = deviceMapper.getDeviceInfoByDeviceId(downloadInfoDTO.getDeviceId());

        //步骤一、 根据deviceId，playPlanId 查询对应的素材数据
        if (device != null) {
            // //步骤二、数据校验
            List<PlayProgramMaterialDeviceRelation> relationList = playProgramMtrDeviceRltDao.selectByPlayDeviceId(downloadInfoDTO.getPlayPlanId(),
                    device.getId());

            // The device has no rows for this plan, so the report is logged and dropped.
            if (CollectionUtils.isEmpty(relationList)) {
                log.info("上报素材下载情况未处理数据：{}", JSON.toJSONString(downloadInfoDTO));
                return;
            }
            // //步骤三、校验上传的数据是否是最新的数据
            //校验选中的素材是否包含上报中的素材
            List<PlayProgramMaterialDeviceRelation> materialDeviceRelationList = relationList.stream().filter(relation -> relation.getMaterialId().equals(downloadInfoDTO.getMaterialId())).collect(Collectors.toList());
            // The plan has rows on this device but none for the reported material.
            if (CollectionUtils.isEmpty(materialDeviceRelationList)) {
                log.info("上报素材下载情况未处理数据：{}", JSON.toJSONString(downloadInfoDTO));
                return;
            }
            // The list is non-empty here, so get() succeeds. If the material sits in several
            // programs of the plan, only the first row's program id is used for the check and the
            // update.
            downloadInfoDTO.setProgramId(materialDeviceRelationList.stream().findFirst().get().getProgramId());
            //判断是否最新
            judgeUploadTime(downloadInfoDTO, device, materialDeviceRelationList);
        }
    }

    /**
     * 老设备素材下载数据上报
     *
     * @param downloadInfoDTO
     */
    @Override
    public void materialSendOldDevice(MaterialDownloadInfoDTO downloadInfoDTO) {
        // Materials are still looked up when the device is null, but the check inside the loop
        // then skips all of them.
        Device device = deviceMapper.getDeviceInfoByDeviceId(downloadInfoDTO.getDeviceId());
        // The file access prefix is cut by length only and is not compared. With a 20-character
        // fileAccessUrl, the first 20 characters are dropped, leaving the path the materials are
        // stored under. A report without a URL that long is not processed.
        if (StringUtils.length(downloadInfoDTO.getMatericalUrl()) < fileAccessUrl.length()) {
            log.info("上报素材下载情况未处理数据：{}", JSON.toJSONString(downloadInfoDTO));
            return;
        }
        String subMatericalUrl = downloadInfoDTO.getMatericalUrl().substring(fileAccessUrl.length());
        // Several materials can share one path, and each is handled in turn.
        List<Material> materials = materialMapper.getMaterialByPath(subMatericalUrl);
        for (Material material : materials) {
            if (null != material && null != device) {
                // Covers every plan and program that uses this material on this device.
                List<PlayProgramMaterialDeviceRelation> materialDownloadInfoList = playProgramMtrDeviceRltDao.getMaterialDownloadInfoList(device.getId(), material.getId());
                for (PlayProgramMaterialDeviceRelation relation : materialDownloadInfoList) {
                    // The same DTO is overwritten for each row, so each judgeUploadTime call
                    // checks that row's plan, material and program. The full list is passed on, so
                    // each accepted row broadcasts all of the rows.
                    downloadInfoDTO.setPlayPlanId(relation.getPlayId());
                    downloadInfoDTO.setMaterialId(relation.getMaterialId());
                    downloadInfoDTO.setProgramId(relation.getProgramId());
                    judgeUploadTime(downloadInfoDTO, device, materialDownloadInfoList);
                }
            }
        }
    }

    /**
     * Looks up the stored row for device, material, program and plan. Nothing happens if that row
     * or its update time is missing. A report is accepted when its time is not before the stored
     * time and its progress is higher, or when its time is at least one minute after the stored
     * time, whatever its progress. Example with a stored time of 10:00:00 and progress 40: a
     * report at 10:00:30 with 60 is accepted, one at 10:00:30 with 30 is rejected, and one at
     * 10:01:00 with 30 is accepted.
     */
    private void judgeUploadTime(MaterialDownloadInfoDTO downloadInfoDTO, Device device, List<PlayProgramMaterialDeviceRelation> materialDownloadInfoList) {
        PlayProgramMaterialDeviceRelation playAndProgram = playProgramMtrDeviceRltDao.getMaterialAndPlayAndProgram(device.getId(), downloadInfoDTO.getMaterialId(),downloadInfoDTO.getProgramId(), downloadInfoDTO.getPlayPlanId());
        if (null != playAndProgram && null != playAndProgram.getUpdateTime()) {
            Date updateTime = playAndProgram.getUpdateTime();

            //上传素材的时间
            String downloadDateStr = downloadInfoDTO.getDownloadDateStr();
            DateTime dataBaseDate = DateUtil.date(updateTime);
            //machine上传素材有1分钟的间隔延期操作
            DateTime dataBaseFutureDate = DateUtil.offsetMinute(updateTime,1);
            // The report time must follow the yyyy-MM-dd HH:mm:ss pattern.
            DateTime uploadDate = DateUtil.parse(downloadDateStr, DatePattern.NORM_DATETIME_PATTERN);
            boolean afterOrEquals = dataBaseDate.isBeforeOrEquals(uploadDate);
            boolean futureAfterOrEquals = dataBaseFutureDate.isBeforeOrEquals(uploadDate);
            log.info(" dataBaseDate data [{}]",dataBaseDate.toString());
            log.info(" uploadDate data [{}]",uploadDate.toString());
            // The progress values are compared as plain ints.
            boolean proCeessAndTime = playAndProgram.getDownloadProcess().intValue() < downloadInfoDTO.getDownloadProcess().intValue() && afterOrEquals;
            if (proCeessAndTime || futureAfterOrEquals) {
                log.info(" material uploadTime is newest，and update");
                updateMaterialDownloadAndSendWebInfo(downloadInfoDTO, device, materialDownloadInfoList);
            } else {
                log.info(" material uploadTime less than plan_pgm_mtr_relation updateTime ");
            }

        }
    }

    /**
     * 更新素材下载数据并推送给web页面
     *
     * @param downloadInfoDTO
     * @param device
     */
    private void updateMaterialDownloadAndSendWebInfo(MaterialDownloadInfoDTO downloadInfoDTO, Device device, List<PlayProgramMaterialDeviceRelation> materialDownloadInfoList) {

        //下载数据返回到web端，进行推送
        List<PlayProgramSendBO> programSendBOList = Lists.newArrayList();
        // Groups the rows by program id, so one PlayProgramSendBO is built per program. Every
        // material entry gets this report's state and progress.
        Map<Long, List<PlayProgramMaterialDeviceRelation>> materialDeviceRelationMap = materialDownloadInfoList.stream().collect(Collectors.groupingBy(PlayProgramMaterialDeviceRelation::getProgramId));
        for (Map.Entry<Long, List<PlayProgramMaterialDeviceRelation>> entry : materialDeviceRelationMap.entrySet()) {
            PlayProgramSendBO playProgramSendBO = new PlayProgramSendBO();
            playProgramSendBO.setProgramId(entry.getKey());
            List<PlayProgramMaterialDeviceRelation> materialRelationList = entry.getValue();
            List<PlayMerialSendBO> materialList = Lists.newArrayList();
            for (PlayProgramMaterialDeviceRelation materialDeviceRelation : materialRelationList) {
                PlayMerialSendBO merialSendBO = new PlayMerialSendBO();
                merialSendBO.setMaterialId(materialDeviceRelation.getMaterialId());
                merialSendBO.setMaterialName(materialDeviceRelation.getMaterialName());
                merialSendBO.setDownloadStatus(downloadInfoDTO.getDownloadState());
                merialSendBO.setDownloadProcess(downloadInfoDTO.getDownloadProcess());
                merialSendBO.setDeviceId(device.getId());
                // All rows in a group share the program id, so the name from the last row is the
                // one that stays.
                playProgramSendBO.setProgramName(materialDeviceRelation.getProgramName());
                materialList.add(merialSendBO);
            }
            playProgramSendBO.setMaterialList(materialList);
            programSendBOList.add(playProgramSendBO);
        }

        //从设备阐述下载数据，更新plan_pgm_mtr_relation中的下载数据
        PlayProgramMaterialDeviceRelation materialDeviceRelation = new PlayProgramMaterialDeviceRelation();
        materialDeviceRelation.setPlayId(downloadInfoDTO.getPlayPlanId());
        materialDeviceRelation.setDeviceId(device.getId());
        materialDeviceRelation.setMaterialId(downloadInfoDTO.getMaterialId());
        materialDeviceRelation.setProgramId(downloadInfoDTO.getProgramId());
        materialDeviceRelation.setDownloadState(downloadInfoDTO.getDownloadState());
        materialDeviceRelation.setDownloadProcess(downloadInfoDTO.getDownloadProcess());
        String downloadDateStr = downloadInfoDTO.getDownloadDateStr();
        // The stored time becomes the device's reported time, so the next report is compared
        // against the device clock. With an empty string, no update time is set on the object.
        if (StringUtils.isNotEmpty(downloadDateStr)) {
            DateTime reportTime = DateUtil.parse(downloadDateStr, DatePattern.NORM_DATETIME_PATTERN);
            materialDeviceRelation.setUpdateTime(reportTime.toJdkDate());
        }
        playProgramMtrDeviceRltDao.updateMaterialDownloadInfo(materialDeviceRelation);

        //发送到web页面进行推送
        WebSocketMsgBO webSocketMsgBO = new WebSocketMsgBO("11", "", programSendBOList);
        TextMessage textMessage = new TextMessage(JSON.toJSONString(webSocketMsgBO));
        // The JSON goes to every connected user, not only those showing this device or plan.
        webSocketMsgHandler.sendMessageToAllUsers(textMessage);
        log.info("send MaterialDownloadInfo success deviceId:" + downloadInfoDTO.getDeviceId());
    }

}
