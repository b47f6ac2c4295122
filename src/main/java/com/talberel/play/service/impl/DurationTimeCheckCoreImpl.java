/*
 * Implements the "duration" play-time type, where a plan's playTimeJson parses to
 * DurationTimeTypeDTO holding an "HH:mm:ss" duration that is added to a start time. covertTime
 * builds the play window from the publish time, and checkValidDate rejects a published plan once
 * that window has passed. commonCheck, checkIntervalProgram and checkProgramLimit validate the
 * duration and the program count. getPlayProgramList, resetPlayTimeJson and setPlayTimeJson read
 * and rewrite the DTO's program entries in place. convertOldTimeProgram fills the payload for old
 * devices: a caption banner with a clock window for non-MIX plans, or the first program with a
 * seconds count for MIX plans.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.service.I18NService;
import com.talberel.play.dto.AppPlayTimeDTO;
import com.talberel.play.dto.AppPlayTimeListDTO;
import com.talberel.play.dto.CaptionNoticeDTO;
import com.talberel.play.dto.DurationTimeTypeDTO;
import com.talberel.play.dto.PlayPublishCommonDTO;
import com.talberel.play.dto.PlayPublishSendOldDTO;
import com.talberel.play.dto.ProgramInfoDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.dto.program.PlayPublishOldBannerDTO;
import com.talberel.play.dto.program.PlayPublishOldProgramDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumColorType;
import com.talberel.play.enumConstant.EnumOldPlayPlanType;
import com.talberel.play.enumConstant.EnumOldTimeType;
import com.talberel.play.enumConstant.EnumPlayContentType;
import com.talberel.play.enumConstant.EnumPlayStatus;
import com.talberel.play.enumConstant.EnumProgramType;
import com.talberel.play.enumConstant.EnumTimeType;
import com.talberel.program.entity.Program;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.ColorUtils;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.ProgramTextUtil;
import com.google.common.collect.Lists;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 时长播放
 **/
@Service
public class DurationTimeCheckCoreImpl extends AbstractTimeCheckCore<DurationTimeTypeDTO, ProgramInfoDTO> {

    /**
     * Resolves the message keys used in every failure result.
     */
    @Autowired
    private I18NService i18NService;

    @Override
    public ResultMessage<Void> check(TimeCheckDTO timeCheckDTO) {
        // All validation runs in the inherited checkTimeProgram, which uses the overridable checks
        // below.
        return checkTimeProgram(timeCheckDTO);
    }

    @Override
    public AppPlayTimeListDTO covertTime(TimeCheckDTO timeCheckDTO) {
        DurationTimeTypeDTO durationTimeTypeDTO = converterJsonToObj(timeCheckDTO);
        AppPlayTimeListDTO appPlayTimeListDTO = new AppPlayTimeListDTO();
        List<AppPlayTimeDTO> appPlayTimeDTOList = new ArrayList<>();
        AppPlayTimeDTO appPlayTimeDTO = new AppPlayTimeDTO();
        Date beginTime = timeCheckDTO.getPublishTime();
        // The duration string is parsed as a time of day, and only its hour, minute and second
        // fields are used as an offset.
        Date duration = DateUtils.convertString2Date(durationTimeTypeDTO.getDuration(), "HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(duration);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Adding hours, minutes and seconds one at a time lets Calendar roll past midnight: a
        // publish time of 23:00:00 plus 02:00:00 ends at 01:00:00 the next day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(beginTime);
        cal.add(Calendar.HOUR, hour);
        cal.add(Calendar.MINUTE, minute);
        cal.add(Calendar.SECOND, second);
        Date endTime = cal.getTime();
        // Both ends are written as full date-times into a single-entry list.
        appPlayTimeDTO.setBeginTime(DateUtils.date2String(beginTime, "yyyy-MM-dd HH:mm:ss"));
        appPlayTimeDTO.setEndTime(DateUtils.date2String(endTime, "yyyy-MM-dd HH:mm:ss"));
        appPlayTimeDTOList.add(appPlayTimeDTO);
        appPlayTimeListDTO.setPlayTimeList(appPlayTimeDTOList);
        appPlayTimeListDTO.setTimeType(EnumTimeType.DURATION.getType());
        return appPlayTimeListDTO;
    }

    @Override
    public ResultMessage<Void> checkValidDate(TimeCheckDTO timeCheckDTO) {
        // Only published plans are checked for expiry; a null or any other status passes.
        if (timeCheckDTO.getStatus() != null
                && EnumPlayStatus.PUBLISHED.getCode() == timeCheckDTO.getStatus().intValue()) {
            Calendar calendar = Calendar.getInstance();
            // The end of the window is the publish time plus the duration, built the same way as
            // in covertTime.
            calendar.setTime(timeCheckDTO.getPublishTime());
            DurationTimeTypeDTO timeTypeDTO = JSON.parseObject(timeCheckDTO.getPlayTimeJson(), DurationTimeTypeDTO.class);
            Date duration = DateUtils.string2Date(timeTypeDTO.getDuration(), "HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            cal.setTime(duration);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            int second = cal.get(Calendar.SECOND);

            calendar.add(Calendar.HOUR, hour);
            calendar.add(Calendar.MINUTE, minute);
            calendar.add(Calendar.SECOND, second);
            // Expired only when the current time is strictly after the end; at exactly the end the
            // check still passes.
            if (DateUtils.getDate().after(calendar.getTime())) {
                // The message is resolved in the JVM's default locale.
                return ResultMessage.createFailedResult(i18NService.getMessage("play.time.expire", Locale.getDefault()));
            }
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public int getTimeType() {
        return EnumTimeType.DURATION.getType();
    }

    @Override
    public DurationTimeTypeDTO converterJsonToObj(TimeCheckDTO timeCheckDTO) {
        String playTimeJson = timeCheckDTO.getPlayTimeJson();
        return JSON.parseObject(playTimeJson, DurationTimeTypeDTO.class);
    }

    @Override
    public ResultMessage commonCheck(TimeCheckDTO timeCheckDTO, DurationTimeTypeDTO timeTypeDTO) {
        Date duration = DateUtils.string2Date(timeTypeDTO.getDuration(), "HH:mm:ss");
        // A null parse result means the duration string could not be read as "HH:mm:ss".
        if (duration == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.error"));
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public ResultMessage checkIntervalProgram(TimeCheckDTO timeCheckDTO, DurationTimeTypeDTO timeTypeDTO) {
        Date duration = DateUtils.string2Date(timeTypeDTO.getDuration(), "HH:mm:ss");

        Calendar cal = Calendar.getInstance();
        cal.setTime(duration);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        // All three fields being zero, i.e. "00:00:00", is rejected, so a duration must be at
        // least one second.
        if (hour <= 0 && minute <= 0 && second <= 0) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.error"));
        }
        Integer programType = timeCheckDTO.getProgramType();
        // Only MIX plans get the program-count check; the ProgramInfoDTO argument is passed as
        // null because checkProgramLimit does not read it.
        if (programType != null && EnumProgramType.MIX.getCode() == programType) {
            ResultMessage programResult = checkProgramLimit(timeCheckDTO, timeTypeDTO, null);
            if (!programResult.isSuccess()) {
                return programResult;
            }
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public ResultMessage checkProgramLimit(TimeCheckDTO timeCheckDTO, DurationTimeTypeDTO timeTypeDTO,
                                              ProgramInfoDTO programInfoDTO) {
        List<ProgramPlanDTO> programList = timeTypeDTO.getProgramList();
        // A plan needs at least one program or a caption notice; a missing and an empty program
        // list are treated alike.
        if (CollectionUtils.isEmpty(programList) && timeTypeDTO.getCaptionNoticeDTO() == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.program.check.nonNull"));
        }
        if (CollectionUtils.isNotEmpty(programList)) {
            // Null entries are dropped before counting, so they never count toward the limit
            // returned by getProgramLimit.
            List<ProgramPlanDTO> programDTOList = programList.stream().filter(program -> Optional.ofNullable(program).isPresent()).collect(Collectors.toList());
            if (CollectionUtils.size(programDTOList) > getProgramLimit(timeCheckDTO)) {
                return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.outOfMax"));
            }
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public List<ProgramInfoDTO> getPlayProgramList(TimeCheckDTO timeCheckDTO, DurationTimeTypeDTO timeTypeDTO) {
        List<ProgramInfoDTO> programInfoDTOList = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(timeTypeDTO.getProgramList())) {
            for (ProgramPlanDTO programPlanDTO : timeTypeDTO.getProgramList()) {
                // Each program becomes a PROGRAM-type entry with its numeric id turned into a
                // string.
                ProgramInfoDTO programDTO = new ProgramInfoDTO();
                programDTO.setProgramId(String.valueOf(programPlanDTO.getProgramId()));
                programDTO.setProgramName(programPlanDTO.getProgramName());
                programDTO.setProgramType(EnumPlayContentType.PROGRAM.getCode());
                programInfoDTOList.add(programDTO);
            }
        }
        CaptionNoticeDTO captionNoticeDTO = timeTypeDTO.getCaptionNoticeDTO();
        // The caption is added after all programs, and only when it has non-empty content.
        if (captionNoticeDTO != null && StringUtils.isNotEmpty(captionNoticeDTO.getContent())) {
            ProgramInfoDTO programInfoDTO = new ProgramInfoDTO();
            programInfoDTO.setProgramId(captionNoticeDTO.getId());
            EnumPlayContentType playContentType = EnumPlayContentType.find(timeCheckDTO.getProgramType());
            // The plan's program type picks the caption's display name and type; an unmatched type
            // leaves both unset.
            if (null != playContentType) {
                programInfoDTO.setProgramName(playContentType.getMsg());
                programInfoDTO.setProgramType(playContentType.getCode());
            }
            programInfoDTO.setProgramContent(captionNoticeDTO.getContent());
            programInfoDTOList.add(programInfoDTO);
        }
        return programInfoDTOList;
    }

    @Override
    public List<ProgramPlanDTO> getPlayPlanProgramList(DurationTimeTypeDTO timeTypeDTO) {
        return timeTypeDTO.getProgramList();
    }

    @Override
    public DurationTimeTypeDTO resetPlayTimeJson(DurationTimeTypeDTO timeTypeDTO, List<ProgramPlanDTO> programPlanDTOList) {
        // Maps program id to new content; if an id appears twice, the later entry's content is
        // kept.
        Map<Long, String> programContentMap = programPlanDTOList.stream().collect(Collectors.toMap(
                ProgramPlanDTO::getProgramId, ProgramPlanDTO::getProgramContent, (key1, key2) -> key2, HashMap::new));
        for (ProgramPlanDTO programPlanDTO : timeTypeDTO.getProgramList()) {
            // Programs absent from the given list keep their own content, and every entry has its
            // thumbnail cleared. The DTO is changed in place and then returned.
            String programContent = programContentMap.getOrDefault(programPlanDTO.getProgramId(), programPlanDTO.getProgramContent());
            programPlanDTO.setThumbnailPath(null);
            programPlanDTO.setProgramContent(programContent);
        }
        return timeTypeDTO;
    }

    @Override
    public PlayPublishCommonDTO convertOldTimeProgram(DurationTimeTypeDTO durationTimeTypeDTO, PlayPublishSendOldDTO sendParamDTO, Map<Long, PProgramElementDTO> programElementDTOMap, PlayProgram playProgram) {
        Date duration = DateUtils.convertString2Date(durationTimeTypeDTO.getDuration(), "HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(duration);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        //播放时长 秒
        int secDuration = hour * 3600 + minute * 60 + second;
        // Formatting and reparsing the current time drops its milliseconds, so the start falls on
        // a whole second.
        Date beginTime = DateUtils.convertString2Date(DateUtils.getCurrDatetimeStr("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.setTime(beginTime);
        cal.add(Calendar.HOUR, hour);
        cal.add(Calendar.MINUTE, minute);
        cal.add(Calendar.SECOND, second);
        // The end is kept as a clock time for the play window and as a date for the date range.
        String endTime = DateUtils.convertDate2String(cal.getTime(), "HH:mm:ss");
        String endDate = DateUtils.convertDate2String(cal.getTime(), DateUtils.DEFAULT_DATE_FORMAT);
        //播放时间段，跨天时截止到当天结束
        String playTime = String.join("-", DateUtils.getCurrDatetimeStr("HH:mm:ss"), endTime);
        // If the end falls on a later day than today, the window is cut at 23:59:59. For example,
        // at 23:00:00 with 02:00:00 the window is "23:00:00-23:59:59", while the date range runs
        // from today to tomorrow.
        if (DateUtils.string2Date(DateUtils.getCurrDatetimeStr(DateUtils.DEFAULT_DATE_FORMAT)).before(DateUtils.string2Date(endDate))) {
            playTime = String.join("-", DateUtils.getCurrDatetimeStr("HH:mm:ss"), "23:59:59");
        }
        // The non-MIX path reads the caption notice, its play settings and its background colour
        // without null checks, so they must be present.
        if (!playProgram.getProgramType().equals(EnumProgramType.MIX.getCode())) {
            //角标提示
            List<List<PlayPublishOldBannerDTO>> playPlanBannerList = Lists.newArrayList();
            CaptionNoticeDTO captionNoticeDTO = durationTimeTypeDTO.getCaptionNoticeDTO();
            //比率
            DecimalFormat df = new DecimalFormat("0.00000000");
            // The vertical position is scaled by 1000 to eight decimals: 250 gives "0.25000000",
            // sent as "0.25000000,1".
            String Y = df.format(captionNoticeDTO.getLocationY() / 1000f);
            PlayPublishOldBannerDTO playPublishOldBannerDTO = new PlayPublishOldBannerDTO();
            playPublishOldBannerDTO.setHeigthRatio(Y + "," + 1);
            playPublishOldBannerDTO.setProgramId(Long.valueOf(captionNoticeDTO.getId()));
            playPublishOldBannerDTO.setText(ProgramTextUtil.replaceDivSpace(captionNoticeDTO.getContent()));
            playPublishOldBannerDTO.setFontSize(captionNoticeDTO.getFontSize());
            //默认是字体颜色16进制字符串
            playPublishOldBannerDTO.setFontColorStr(captionNoticeDTO.getColor());
            playPublishOldBannerDTO.setPlaySpeedSuper(captionNoticeDTO.getPlay().getSpeed());
            //背景色是rgba时,转rgb
            String bgColor = captionNoticeDTO.getBgColor().getValue();
            if (StringUtils.isNotBlank(bgColor)) {
                // A transparent rgba value is sent as the transparent marker; any other rgba
                // becomes a lowercase rgb hex string with its opacity sent separately. A non-rgba
                // value is passed through unchanged, and a blank one leaves the background unset.
                if (bgColor.indexOf(EnumColorType.RGBA.getType()) >= 0) {
                    if (ColorUtils.isRgbaTransparent(bgColor)) {
                        playPublishOldBannerDTO.setBackGroundColorStr(EnumColorType.TRANSPARENT.getType());
                    } else {
                        playPublishOldBannerDTO.setBackGroundColorStr(ColorUtils.rgb2Hex(ColorUtils.rgba2rgb(bgColor)).toLowerCase());
                        playPublishOldBannerDTO.setOpacity(ColorUtils.getRgbaopacity(bgColor));
                    }
                } else {
                    playPublishOldBannerDTO.setBackGroundColorStr(bgColor);
                }
            }
            // The single banner is wrapped as a one-element list inside the outer list the payload
            // expects.
            List<PlayPublishOldBannerDTO> playPublishOldBannerDTOList = Lists.newArrayList(playPublishOldBannerDTO);
            playPlanBannerList.add(playPublishOldBannerDTOList);
            sendParamDTO.setPlayPlanBannerList(playPlanBannerList);
            //公告角标
            sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.AD_PLAN.getCode());
            sendParamDTO.setTimeType(EnumOldTimeType.CUSTOM.getType());
            sendParamDTO.setPlayTimes(playTime);
            // The range is joined with "*", for example today*today, or today*tomorrow when the
            // duration crosses midnight.
            String playDate = String.join("*", DateUtils.getCurrDatetimeStr(DateUtils.DEFAULT_DATE_FORMAT), endDate);
            sendParamDTO.setPlayDates(playDate);
        } else {
            //节目计划
            List<List<PlayPublishOldProgramDTO>> playPlanList = Lists.newArrayList();
            List<PlayPublishOldProgramDTO> publishOldProgramDTOList = Lists.newArrayList();
            List<ProgramPlanDTO> programPlanDTOList = durationTimeTypeDTO.getProgramList();
            // Only the first program is sent. A missing or empty list leaves the plan list empty.
            if (CollectionUtils.isNotEmpty(programPlanDTOList)) {
                ProgramPlanDTO programPlanDTO = programPlanDTOList.stream().findFirst().get();
                // The element looked up by program id is serialized and sent as the jsonUrl
                // string.
                PProgramElementDTO programElementDTO = programElementDTOMap.get(programPlanDTO.getProgramId());
                PlayPublishOldProgramDTO publishOldProgramDTO = new PlayPublishOldProgramDTO();
                publishOldProgramDTO.setProgramId(programPlanDTO.getProgramId());
                publishOldProgramDTO.setJsonUrl(JSON.toJSONString(programElementDTO));
                publishOldProgramDTOList.add(publishOldProgramDTO);
                playPlanList.add(publishOldProgramDTOList);
            }
            sendParamDTO.setPlayPlanList(playPlanList);
            // MIX plans go out as an indent plan with no dates; playTimes carries the duration in
            // seconds instead of a clock window.
            sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.INDENT_PLAN.getCode());
            sendParamDTO.setPlayDates("");
            //播放时长 以秒为单位
            sendParamDTO.setPlayTimes(String.valueOf(secDuration));
        }
        return sendParamDTO;
    }

    @Override
    public ResultMessage<String> setPlayTimeJson(DurationTimeTypeDTO timeTypeDTO, Map<Long, Program> programMap) {
        for (ProgramPlanDTO programPlanDTO : timeTypeDTO.getProgramList()) {
            // Copies the thumbnail from the matching Program; entries with no match keep their
            // current thumbnail.
            Program program = programMap.get(programPlanDTO.getProgramId());
            if (program != null) {
                programPlanDTO.setThumbnailPath(program.getThumbnailPath());
            }
        }
        // The DTO is serialized after these changes, so the returned JSON includes the copied
        // thumbnails.
        return ResultMessage.createSuccessResult(JSON.toJSONString(timeTypeDTO));
    }
}
