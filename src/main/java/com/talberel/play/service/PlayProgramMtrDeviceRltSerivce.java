/*
 * Service contract for play-plan material-device relations: one lookup by a list of device IDs and
 * two callbacks that each take a MaterialDownloadInfoDTO.
 */
package com.talberel.play.service;

import com.talberel.device.dto.MaterialDownloadInfoDTO;
import com.talberel.play.entity.PlayProgramMaterialDeviceRelation;

import java.util.List;

/**
 * 播放计划与素材设备关联业务层
 */
public interface PlayProgramMtrDeviceRltSerivce {

    /**
     * 根据设备ID查询数据
     * @param deviceIdList
     * @return
     */
    List<PlayProgramMaterialDeviceRelation> selectByDeviceIdList(List<Long> deviceIdList);

    /**
     * 下载素材完成后的回调接口
     * @param infoDTO
     */
    void materialSendDownload(MaterialDownloadInfoDTO infoDTO);

    /**
     * Takes the same MaterialDownloadInfoDTO as materialSendDownload and returns nothing.
     */
    void materialSendOldDevice(MaterialDownloadInfoDTO infoDTO);
}
