/*
 * Builds the parameter DTO sent to old-style devices for one play program and one target device.
 * buildPublishDTO fills a new PlayPublishSendOldDTO in order: changPlayPlanTypeAndTimeType maps
 * the program's play type, play model and time type to the old plan type and time type, then the
 * date, download window, bandwidth, file port and screen list are set. The download window comes
 * from JSON BaseCode entries in a Redis config hash, and the bandwidth is parsed from the device's
 * extension info. Last, TimeCheckService.convertOldTimeProgram receives the filled DTO with the
 * program's timing fields and the converted program elements.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.SystemConfig;
import com.talberel.base.enumType.EnumBaseCodeType;
import com.talberel.base.util.RedisUtil;
import com.talberel.config.entity.BaseCode;
import com.talberel.config.enumModel.EnumBusinessConfig;
import com.talberel.device.entity.Device;
import com.talberel.device.entity.DeviceExtInfo;
import com.talberel.play.dto.PlayPublishCommonDTO;
import com.talberel.play.dto.PlayPublishSendOldDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumCovertType;
import com.talberel.play.enumConstant.EnumOldPlayPlanType;
import com.talberel.play.enumConstant.EnumOldTimeType;
import com.talberel.play.enumConstant.EnumPlayModel;
import com.talberel.play.enumConstant.EnumPlayType;
import com.talberel.play.enumConstant.EnumTimeType;
import com.talberel.play.service.TimeCheckService;
import com.talberel.wbs.utils.DateUtils;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 设备下发参数构建 (旧版)
 **/
@Service(value = "PLAY_PUBLISH_BUILD_OLD_PARAM")
public class PlayPublishBuildOldParamCoreImpl extends AbstractPlayPublishBuildParamCore  {

    @Autowired
    private SystemConfig systemConfig;

    @Autowired
    private TimeCheckService timeCheckService;

    @Autowired
    private RedisUtil redisUtil;

    @Value("${plan.download.space.time:60}")
    private int downloadSpaceTime;

    @Value("${plan.download.count.key.expire:0}")
    private int downloadCountExpire;

    // 新版时间类型 -> 旧版时间类型
    private Map<Integer,Integer> timeTypeOldMap = ImmutableMap.<Integer,Integer>builder()
            .put(EnumTimeType.WEEK.getType(), EnumOldTimeType.WEEK.getType())
            .put(EnumTimeType.CUSTOM.getType(), EnumOldTimeType.CUSTOM.getType()).build();

    /**
     * The device gives the guide screen code and the download speed, while deviceIdList becomes
     * screenIds; programElementDTOMap is not read here and is only handed on to the time check.
     */
    @Override
    public PlayPublishCommonDTO buildPublishDTO(PlayProgram playProgram, Device device, List<String> deviceIdList,Map<Long,
            PProgramElementDTO> programElementDTOMap) {

        PlayPublishSendOldDTO sendParamDTO = new PlayPublishSendOldDTO();
        sendParamDTO.setGuideScreenCode(device.getDeviceId());

        // 参数赋值
        // 计划类型不同类型赋不同的值
        changPlayPlanTypeAndTimeType(playProgram, sendParamDTO);
        sendParamDTO.setUpDate(DateUtils.getCurrDatetimeStr(DateUtils.DEFAULT_DATE_FORMAT));
        // 获取下载开始时间和结束时间
        Object startTimeObj = redisUtil.hget(EnumBaseCodeType.CONFIG.getType(), EnumBusinessConfig.MATERIAL_DOWNLOAD_START_TIME.getCode());
        // Each download bound is a field of the Redis hash keyed by the config code type, holding
        // a JSON BaseCode whose codeValue is the time; an absent field keeps the default, and the
        // start and end are read separately, so either can fall back alone and with neither set
        // the window is 00:00:00 to 23:59:59.
        String downStartTime = "00:00:00";
        if (Optional.ofNullable(startTimeObj).isPresent()) {
            BaseCode baseCode = JSON.parseObject(String.valueOf(startTimeObj), BaseCode.class);
            downStartTime = baseCode.getCodeValue();
        }
        Object endTimeObj = redisUtil.hget(EnumBaseCodeType.CONFIG.getType(), EnumBusinessConfig.MATERIAL_DOWNLOAD_END_TIME.getCode());
        String downEndTime = "23:59:59";
        if (Optional.ofNullable(endTimeObj).isPresent()) {
            BaseCode baseCode = JSON.parseObject(String.valueOf(endTimeObj), BaseCode.class);
            downEndTime = baseCode.getCodeValue();
        }
        sendParamDTO.setPreTime(downStartTime);
        sendParamDTO.setPreEndTime(downEndTime);
        // 网络带宽  下载速度去掉尾部的KB/s
        DeviceExtInfo extInfo = device.converExtInfo();
        // Everything except digits and dots is stripped, so "512KB/s" becomes "512" and a blank
        // speed becomes "0". What remains is read as a decimal and its fraction is dropped, so
        // "1.5" becomes 1; an empty result counts as 0.
        String downloadSpeedStr = StringUtils.defaultIfBlank(extInfo.getDownLoadSpeed(), "0");
        Pattern pattern = Pattern.compile("[^0-9\\.]");
        Matcher matcher = pattern.matcher(downloadSpeedStr);
        String downloadSpeed = StringUtils.defaultIfEmpty(matcher.replaceAll(""), "0");
        // A value with two dots, such as "1.2.3", survives the stripping and makes Double.valueOf
        // throw NumberFormatException.
        sendParamDTO.setNetBindWidth(Double.valueOf(downloadSpeed).intValue());
        sendParamDTO.setFileRequestPort(systemConfig.getFileDownPort());
        sendParamDTO.setScreenIds(deviceIdList);
        // 刚性时间验证
        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder().playType(playProgram.getPlayType()).timeType(playProgram.getTimeType()).playTimeJson(playProgram.getPlayTimeJson()).sync(playProgram.getSync()).build();
        // Runs after every other field is set and works on the same sendParamDTO instance that is
        // returned, so whatever it sets ends up in the result.
        timeCheckService.convertOldTimeProgram(playProgram,timeCheckDTO,sendParamDTO,programElementDTOMap);
        return sendParamDTO;

    }

    /**
     * Only play-plan programs look at the play model: loop play with custom time becomes a daily
     * plan with custom time when convertType is LOOP_PLAY_TO_NORMAL_CUSTOM, else a polling plan
     * with day time; loop play with week time becomes a daily plan with week time; a filler piece
     * becomes a free plan with day time. All other cases, non-plan programs included, become a
     * daily plan.
     */
    private void changPlayPlanTypeAndTimeType(PlayProgram playProgram, PlayPublishSendOldDTO sendParamDTO) {
        if (EnumPlayType.PLAY_PLAN.getCode() == playProgram.getPlayType()) {
            // For play-plan programs the play model and time type must not be null, since equals
            // is called on them.
            if (playProgram.getPlayModel().equals(EnumPlayModel.LOOP_PLAY.getCode())
                    && playProgram.getTimeType().equals(EnumTimeType.CUSTOM.getType())) {
                // equals is called on the enum code, so a null convertType falls to the polling
                // branch.
                if (EnumCovertType.LOOP_PLAY_TO_NORMAL_CUSTOM.getCode().equals(playProgram.getConvertType())) {
                    sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.DAILY_PLAN.getCode());
                    sendParamDTO.setTimeType(EnumOldTimeType.CUSTOM.getType());
                } else {
                    sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.POLLING_PLAN.getCode());
                    sendParamDTO.setTimeType(EnumOldTimeType.DAY.getType());
                }
            } else if (playProgram.getPlayModel().equals(EnumPlayModel.LOOP_PLAY.getCode())
                    && playProgram.getTimeType().equals(EnumTimeType.WEEK.getType())) {
                sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.DAILY_PLAN.getCode());
                sendParamDTO.setTimeType(EnumOldTimeType.WEEK.getType());
            } else if (playProgram.getPlayModel().equals(EnumPlayModel.FILLER_PIECE.getCode())) {
                sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.FREE_PLAN.getCode());
                sendParamDTO.setTimeType(EnumOldTimeType.DAY.getType());
            } else {
                sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.DAILY_PLAN.getCode());
                // getOrDefault maps WEEK and CUSTOM to their old codes and passes any other time
                // type through unchanged, so a type missing from the map is sent as its
                // new-version value.
                sendParamDTO.setTimeType(timeTypeOldMap.getOrDefault(playProgram.getTimeType(), playProgram.getTimeType()));
            }
        } else {
            sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.DAILY_PLAN.getCode());
            sendParamDTO.setTimeType(this.timeTypeOldMap.getOrDefault(playProgram.getTimeType(), playProgram.getTimeType()));
        }
    }
}
