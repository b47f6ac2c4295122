/*
 * Builds the parameter object sent to devices when a play plan is published. It maps the plan's
 * play type and model to a single plan-type code. It copies the time type, the program type and
 * the play-time JSON, which is passed through ProgramTextUtil.replaceDiv. It adds a pre-download
 * window read from CONFIG base codes and the list of device ids.
 */
package com.talberel.play.service.impl;

import com.talberel.base.enumType.EnumBaseCodeType;
import com.talberel.base.service.BaseCodeService;
import com.talberel.config.entity.BaseCode;
import com.talberel.config.enumModel.EnumBusinessConfig;
import com.talberel.device.entity.Device;
import com.talberel.play.dto.PlayPublishCommonDTO;
import com.talberel.play.dto.PlayPublishSendNewDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumPlayModel;
import com.talberel.play.enumConstant.EnumPlayType;
import com.talberel.wbs.utils.ProgramTextUtil;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.collections4.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 下发新参数组合的核心实现
 */
@Service("PLAY_PUBLISH_BUILD_NEW_PARAM")
public class PlayPublishBuildNewParamCoreImpl extends AbstractPlayPublishBuildParamCore {

    @Autowired
    private BaseCodeService baseCodeService;

    @Value("${plan.download.space.time:60}")
    private int downloadSpaceTime;

    @Value("${plan.download.count.key.expire:0}")
    private int downloadCountExpire;


    /**
     * 下发参数创建
     *
     * @param playProgram          播放计划 用来得到内容的播放参数
     * @param device               设备
     * @param deviceIdList         设备Ids
     * @param programElementDTOMap 节目元素
     * @return 下发参数
     */
    @Override
    public PlayPublishCommonDTO buildPublishDTO(PlayProgram playProgram, Device device, List<String> deviceIdList, Map<Long, PProgramElementDTO> programElementDTOMap) {
        PlayPublishSendNewDTO sendParamDTO = new PlayPublishSendNewDTO();
        //播放计划参数
        Integer playPlanType = null;
        // A PLAY_PLAN plan maps to LOOP_PLAY when its model is loop, and to FILLER_PIECE for any
        // other model. Every other play type maps to INTER_CUT.
        if (playProgram.getPlayType() == EnumPlayType.PLAY_PLAN.getCode()) {
            playPlanType = playProgram.getPlayModel() == EnumPlayModel.LOOP_PLAY.getCode() ? EnumPlayModel.LOOP_PLAY.getCode() : EnumPlayModel.FILLER_PIECE.getCode();
        } else {
            playPlanType = EnumPlayModel.INTER_CUT.getCode();
        }
        sendParamDTO.setPlayPlanType(playPlanType);
        sendParamDTO.setTimeType(playProgram.getTimeType());
        //播放时间
        sendParamDTO.setPlayTimeJson(ProgramTextUtil.replaceDiv(playProgram.getPlayTimeJson()));

        //预下载时间段
        String downStartTime = "00:00:00";
        // These whole-day defaults stay when the config map is empty or a key is missing.
        String downEndTime = "23:59:59";
        // The CONFIG codes come back keyed by code, and each bound is looked up separately.
        Map<String, BaseCode> materialDownMap = baseCodeService.getCodeByCodeType(EnumBaseCodeType.CONFIG.getType());
        if (MapUtils.isNotEmpty(materialDownMap)) {
            BaseCode startTimeCode = materialDownMap.get(EnumBusinessConfig.MATERIAL_DOWNLOAD_START_TIME.getCode());
            if (Optional.ofNullable(startTimeCode).isPresent()) {
                downStartTime = startTimeCode.getCodeValue();
            }
            BaseCode endTimeCode = materialDownMap.get(EnumBusinessConfig.MATERIAL_DOWNLOAD_END_TIME.getCode());
            if (Optional.ofNullable(endTimeCode).isPresent()) {
                downEndTime = endTimeCode.getCodeValue();
            }
        }
        // Joined with a hyphen. The defaults give 00:00:00-23:59:59. If only the start is
        // configured, as 02:00:00, the result is 02:00:00-23:59:59. Neither value is checked for
        // format or order.
        String preDownloadTime = String.join("-", downStartTime, downEndTime);
        sendParamDTO.setPreDownloadTime(preDownloadTime);
        //设备Ids
        sendParamDTO.setDeviceGroupList(deviceIdList);

        sendParamDTO.setProgramType(playProgram.getProgramType());
        return sendParamDTO;
    }
}
