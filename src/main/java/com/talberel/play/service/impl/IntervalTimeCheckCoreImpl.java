/*
 * Validates and converts play plans whose schedule is a list of begin/end date-time ranges, parsed
 * from the JSON in TimeCheckDTO into IntervalTimeTypeDTO. The checks reject schedules that are
 * empty, have more than 10 ranges, have bad times, have too many programs, or overlap. The expand
 * step turns each range into one program entry per day, plus an optional caption entry. Before
 * saving, program content is rewritten and thumbnails are cleared; when read back, thumbnails are
 * copied in again. The old-format conversion sends only the first range, and either the caption or
 * the first program.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.service.I18NService;
import com.talberel.play.constant.Constants;
import com.talberel.play.dto.AppPlayTimeDTO;
import com.talberel.play.dto.AppPlayTimeListDTO;
import com.talberel.play.dto.CaptionNoticeDTO;
import com.talberel.play.dto.IntervalTimeDTO;
import com.talberel.play.dto.IntervalTimeTypeDTO;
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
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 时段播放
 */
@Service
public class IntervalTimeCheckCoreImpl extends AbstractTimeCheckCore<IntervalTimeTypeDTO, IntervalTimeDTO> {

    /**
     * Supplies the localized failure messages returned by every check in this class.
     */
    @Autowired
    private I18NService i18NService;


    @Override
    public ResultMessage<Void> check(TimeCheckDTO timeCheckDTO) {
        // All validation goes through the inherited checkTimeProgram, which works with the hook
        // methods below.
        return checkTimeProgram(timeCheckDTO);
    }

    @Override
    public AppPlayTimeListDTO covertTime(TimeCheckDTO timeCheckDTO) {
        // Copies each range's begin and end strings unchanged and in list order. An empty range
        // list gives an empty playTimeList.
        IntervalTimeTypeDTO intervalTimeTypeDTO = converterJsonToObj(timeCheckDTO);
        AppPlayTimeListDTO appPlayTimeListDTO = new AppPlayTimeListDTO();
        List<AppPlayTimeDTO> playTimeList = new ArrayList<>();
        appPlayTimeListDTO.setTimeType(EnumTimeType.INTERVAL.getType());
        intervalTimeTypeDTO.getIntervalTimeList().stream().forEach(intervalTimeDTO -> {
            AppPlayTimeDTO playTimeDTO = new AppPlayTimeDTO();
            playTimeDTO.setBeginTime(intervalTimeDTO.getBeginTime());
            playTimeDTO.setEndTime(intervalTimeDTO.getEndTime());
            playTimeList.add(playTimeDTO);
        });
        appPlayTimeListDTO.setPlayTimeList(playTimeList);
        return appPlayTimeListDTO;
    }


    @Override
    public ResultMessage<Void> checkValidDate(TimeCheckDTO timeCheckDTO) {
        IntervalTimeTypeDTO timeTypeDTO = JSON.parseObject(timeCheckDTO.getPlayTimeJson(), IntervalTimeTypeDTO.class);
        // Finds the latest end time by comparing strings. This matches time order only because
        // every value uses the zero-padded yyyy-MM-dd HH:mm:ss format. On an empty range list,
        // get() throws NoSuchElementException.
        String maxTimeStr = timeTypeDTO.getIntervalTimeList().stream().map(IntervalTimeDTO::getEndTime).max(Comparator.comparing(endTime -> endTime)).get();
        Date maxTime = DateUtils.string2Date(maxTimeStr, "yyyy-MM-dd HH:mm:ss");
        Date currentTime = DateUtils.getDate();
        // Fails only when the current time is strictly after the latest end, so a plan ending
        // exactly now still passes.
        if (currentTime.after(maxTime)) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.expire", Locale.getDefault()));
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public int getTimeType() {
        return EnumTimeType.INTERVAL.getType();
    }

    @Override
    public IntervalTimeTypeDTO converterJsonToObj(TimeCheckDTO timeCheckDTO) {
        String playTimeJson = timeCheckDTO.getPlayTimeJson();
        return JSON.parseObject(playTimeJson, IntervalTimeTypeDTO.class);
    }

    @Override
    public ResultMessage commonCheck(TimeCheckDTO timeCheckDTO, IntervalTimeTypeDTO timeTypeDTO) {
        // Interval plans have no shared checks, so this always succeeds.
        return ResultMessage.createSuccessResult();
    }

    @Override
    public ResultMessage checkIntervalProgram(TimeCheckDTO timeCheckDTO, IntervalTimeTypeDTO timeTypeDTO) {
        List<IntervalTimeDTO> intervalTimeList = timeTypeDTO.getIntervalTimeList();
        // Runs the count limits first, so a null, empty or over-long list is rejected before any
        // date parsing.
        ResultMessage intervalResult = checkIntervalLimit(timeCheckDTO, intervalTimeList);
        if (!intervalResult.isSuccess()) {
            return intervalResult;
        }
        //时段是否有重复时间
        Integer programType = timeCheckDTO.getProgramType();
        // Maps each endpoint's millisecond timestamp to a begin or end marker, kept in time order
        // for checkTimeOverlap. If two ranges share a timestamp, the later put overwrites the
        // marker. repeatList keeps every timestamp, duplicates included, so the overlap check can
        // see what the map collapsed.
        Map<Long, String> treeMap = new TreeMap<>();
        List<Long> repeatList = new ArrayList<>();

        for (IntervalTimeDTO intervalTimeDTO : intervalTimeList) {
            Date beginTime = DateUtils.string2Date(intervalTimeDTO.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
            Date endTime = DateUtils.string2Date(intervalTimeDTO.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            ResultMessage timeResult = checkTime(beginTime, endTime);
            if (!timeResult.isSuccess()) {
                return timeResult;
            }
            //混播判断
            if (programType != null && EnumProgramType.MIX.getCode() == programType) {
                ResultMessage programResult = checkProgramLimit(timeCheckDTO, timeTypeDTO, intervalTimeDTO);
                if (!programResult.isSuccess()) {
                    return programResult;
                }
            }
            long beginTimeStamp = beginTime.getTime();
            long endTimeStamp = endTime.getTime();
            // Rejects a range whose begin and end both appear already, such as the same range
            // given twice. A range that shares only one endpoint passes here and is judged by
            // checkTimeOverlap.
            if (treeMap.containsKey(beginTimeStamp) && treeMap.containsKey(endTimeStamp)) {
                return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.orverlap"));
            }
            repeatList.add(beginTimeStamp);
            repeatList.add(endTimeStamp);
            treeMap.put(beginTimeStamp, Constants.TIME_BEGIN);
            treeMap.put(endTimeStamp, Constants.TIME_END);
        }
        //判断时间区间是否有重复
        ResultMessage timeOverlapResult = checkTimeOverlap(treeMap, repeatList);
        if (!timeOverlapResult.isSuccess()) {
            return timeOverlapResult;
        }
        return ResultMessage.createSuccessResult();
    }


    @Override
    public ResultMessage checkIntervalLimit(TimeCheckDTO timeCheckDTO, List timeList) {
        //判断是否为空
        if (CollectionUtils.isEmpty(timeList)) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.nonNull"));
        }
        // The limit is inclusive: 10 ranges pass and 11 fail.
        if (CollectionUtils.size(timeList) > 10) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.outOfMax"));
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public ResultMessage checkProgramLimit(TimeCheckDTO timeCheckDTO, IntervalTimeTypeDTO intervalTimeTypeDTO, IntervalTimeDTO intervalTimeDTO) {
        // A null or empty program list fails at once, whether or not a caption is set.
        if (CollectionUtils.isEmpty(intervalTimeTypeDTO.getProgramList())) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.program.check.nonNull"));
        }
        List<ProgramPlanDTO> programList = intervalTimeTypeDTO.getProgramList();
        if (CollectionUtils.isEmpty(programList) && intervalTimeTypeDTO.getCaptionNoticeDTO() == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.program.check.nonNull"));
        }
        if (CollectionUtils.isNotEmpty(programList)) {
            // Null entries are dropped before counting, so [p1, null, p2] counts as 2 against
            // getProgramLimit.
            List<ProgramPlanDTO> programDTOList = programList.stream().filter(program -> Optional.ofNullable(program).isPresent()).collect(Collectors.toList());
            if (CollectionUtils.size(programDTOList) > getProgramLimit(timeCheckDTO)) {
                return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.outOfMax"));
            }
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public List<ProgramInfoDTO> getPlayProgramList(TimeCheckDTO timeCheckDTO, IntervalTimeTypeDTO timeTypeDTO) {
        List<IntervalTimeDTO> intervalTimeList = timeTypeDTO.getIntervalTimeList();
        List<ProgramInfoDTO> programList = Lists.newArrayList();
        // Each range gives one round of entries per day. It starts at the begin time and steps one
        // calendar day while still before the end. For example, begin 08:00 on day 1 and end 07:00
        // on day 3 gives rounds at day 1 and day 2, 08:00. A range whose end is not after its
        // begin gives no program entries.
        for (IntervalTimeDTO timeDto : intervalTimeList) {
            if (CollectionUtils.isNotEmpty(timeTypeDTO.getProgramList())) {
                Date currentTime = DateUtils.string2Date(timeDto.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
                while (currentTime.before(DateUtils.string2Date(timeDto.getEndTime(), "yyyy-MM-dd HH:mm:ss"))) {
                    for (ProgramPlanDTO programPlanDTO : timeTypeDTO.getProgramList()) {
                        ProgramInfoDTO programDTO = new ProgramInfoDTO();
                        programDTO.setProgramId(String.valueOf(programPlanDTO.getProgramId()));
                        programDTO.setProgramName(programPlanDTO.getProgramName());
                        programDTO.setProgramType(EnumPlayContentType.PROGRAM.getCode());
                        programDTO.setBeginPlayTime(currentTime);
                        programList.add(programDTO);
                    }
                    currentTime = DateUtils.updateTime(currentTime, Calendar.DATE, 1);
                }
            }
            // The caption entry sits inside the range loop, so it is added once per range; two
            // ranges give two caption entries.
            CaptionNoticeDTO captionNoticeDTO = timeTypeDTO.getCaptionNoticeDTO();
            if (captionNoticeDTO != null && StringUtils.isNotEmpty(captionNoticeDTO.getContent())) {
                ProgramInfoDTO programInfoDTO = new ProgramInfoDTO();
                //添加id
                programInfoDTO.setProgramId(captionNoticeDTO.getId());
                EnumPlayContentType playContentType = EnumPlayContentType.find(timeCheckDTO.getProgramType());
                // Name and type are filled only when the plan's program type maps to a known
                // content type; otherwise they stay unset.
                if (null != playContentType) {
                    programInfoDTO.setProgramName(playContentType.getMsg());
                    programInfoDTO.setProgramType(playContentType.getCode());
                }
                programInfoDTO.setProgramContent(captionNoticeDTO.getContent());
                programList.add(programInfoDTO);
            }
        }
        return programList;
    }

    @Override
    public List<ProgramPlanDTO> getPlayPlanProgramList(IntervalTimeTypeDTO timeTypeDTO) {
        return timeTypeDTO.getProgramList();
    }

    @Override
    public IntervalTimeTypeDTO resetPlayTimeJson(IntervalTimeTypeDTO timeTypeDTO, List<ProgramPlanDTO> programPlanDTOList) {
        // Maps program id to content. When the passed list repeats an id, the later entry's
        // content wins.
        Map<Long, String> programContentMap = programPlanDTOList.stream().collect(Collectors.toMap(ProgramPlanDTO::getProgramId, ProgramPlanDTO::getProgramContent, (key1, key2) -> key2, HashMap::new));
        for (ProgramPlanDTO programPlanDTO : timeTypeDTO.getProgramList()) {
            //优先使用传入节目列表中的节目内容
            String programContent = programContentMap.getOrDefault(programPlanDTO.getProgramId(), programPlanDTO.getProgramContent());
            //删除缩略图路径
            programPlanDTO.setThumbnailPath(null);
            // Ids missing from the passed list keep their own content. The DTO is changed in
            // place, and the same object is returned.
            programPlanDTO.setProgramContent(programContent);
        }
        return timeTypeDTO;
    }

    @Override
    public PlayPublishCommonDTO convertOldTimeProgram(IntervalTimeTypeDTO intervalTimeTypeDTO, PlayPublishSendOldDTO sendParamDTO, Map<Long, PProgramElementDTO> programElementDTOMap, PlayProgram playProgram) {
        // Only the first range is used, and an empty list throws. Each value is split at the space
        // into a date part and a time part.
        IntervalTimeDTO intervalTimeDTO = intervalTimeTypeDTO.getIntervalTimeList().stream().findFirst().get();
        String beginTime = StringUtils.substringAfter(intervalTimeDTO.getBeginTime(), " ");
        String beginDate = StringUtils.substringBefore(intervalTimeDTO.getBeginTime(), " ");
        String endTime = StringUtils.substringAfter(intervalTimeDTO.getEndTime(), " ");
        String endDate = StringUtils.substringBefore(intervalTimeDTO.getEndTime(), " ");
        String playTime = String.join("-", beginTime, endTime);//播放时间段
        String playDate = String.join("*", beginDate, endDate);//播放日期段
        // When the end time of day is earlier than the begin, both the sent times and the duration
        // stop at 23:59:59. For example, 22:00:00 to 02:00:00 becomes 22:00:00-23:59:59, and the
        // duration is 7199 seconds.
        if (DateUtils.string2Date(endTime, "HH:mm:ss").before(DateUtils.string2Date(beginTime, "HH:mm:ss"))) {
            //跨天时把播放时间截取到当天结束
            playTime = String.join("-", beginTime, "23:59:59");
            endTime = "23:59:59";
        }
        // The duration is in seconds, time of day only; the date parts are ignored.
        Long duration = (DateUtils.string2Date(endTime, "HH:mm:ss").getTime() - DateUtils.string2Date(beginTime, "HH:mm:ss").getTime()) / 1000;
        //字幕播放
        if (!playProgram.getProgramType().equals(EnumProgramType.MIX.getCode())) {
            List<List<PlayPublishOldBannerDTO>> playPlanBannerList = Lists.newArrayList();
            CaptionNoticeDTO captionNoticeDTO = intervalTimeTypeDTO.getCaptionNoticeDTO();
            DecimalFormat df = new DecimalFormat("0.00000000");
            // Scales the caption's vertical position by 1/1000, with 8 decimals. For example, 250
            // becomes "0.25000000", so the height ratio is "0.25000000,1".
            String Y = df.format(captionNoticeDTO.getLocationY() / 1000.0f);
            PlayPublishOldBannerDTO playPublishOldBannerDTO = new PlayPublishOldBannerDTO();
            playPublishOldBannerDTO.setHeigthRatio(Y + ",1");
            playPublishOldBannerDTO.setProgramId(Long.valueOf(captionNoticeDTO.getId()));
            playPublishOldBannerDTO.setText(ProgramTextUtil.replaceDivSpace(captionNoticeDTO.getContent()));
            playPublishOldBannerDTO.setFontSize(captionNoticeDTO.getFontSize());
            playPublishOldBannerDTO.setFontColorStr(captionNoticeDTO.getColor());
            playPublishOldBannerDTO.setPlaySpeedSuper(captionNoticeDTO.getPlay().getSpeed());
            // An rgba colour becomes either the transparent token or a lowercase hex plus a
            // separate opacity. Any other non-blank value is sent as is, and a blank value leaves
            // the background unset.
            String bgColor = captionNoticeDTO.getBgColor().getValue();
            if (StringUtils.isNotBlank(bgColor)) {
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
            List<PlayPublishOldBannerDTO> playPublishOldBannerDTOList = Lists.newArrayList(playPublishOldBannerDTO);
            playPlanBannerList.add(playPublishOldBannerDTOList);
            sendParamDTO.setPlayPlanBannerList(playPlanBannerList);
            sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.AD_PLAN.getCode());
            sendParamDTO.setTimeType(EnumOldTimeType.CUSTOM.getType());
            sendParamDTO.setPlayTimes(playTime);
            sendParamDTO.setPlayDates(playDate);
        } else {
            //混播只发送第一个节目
            List<List<PlayPublishOldProgramDTO>> playPlanList = Lists.newArrayList();
            List<PlayPublishOldProgramDTO> publishOldProgramDTOList = Lists.newArrayList();
            List<ProgramPlanDTO> programPlanDTOList = intervalTimeTypeDTO.getProgramList();
            // The first program is looked up by id in programElementDTOMap, and its element DTO is
            // sent serialized as JSON.
            ProgramPlanDTO programPlanDTO = programPlanDTOList.stream().findFirst().get();
            PProgramElementDTO programElementDTO = programElementDTOMap.get(programPlanDTO.getProgramId());
            PlayPublishOldProgramDTO publishOldProgramDTO = new PlayPublishOldProgramDTO();
            publishOldProgramDTO.setProgramId(programPlanDTO.getProgramId());
            publishOldProgramDTO.setJsonUrl(JSON.toJSONString(programElementDTO));
            publishOldProgramDTOList.add(publishOldProgramDTO);
            playPlanList.add(publishOldProgramDTOList);
            sendParamDTO.setPlayPlanList(playPlanList);
            sendParamDTO.setPlayPlanType(EnumOldPlayPlanType.INDENT_PLAN.getCode());
            sendParamDTO.setPlayDates("");
            // Mixed plans send the range duration in seconds as play times and no dates, unlike
            // the caption branch, which sends the time and date ranges.
            sendParamDTO.setPlayTimes(String.valueOf(duration));
        }
        return sendParamDTO;
    }

    @Override
    public ResultMessage<String> setPlayTimeJson(IntervalTimeTypeDTO timeTypeDTO, Map<Long, Program> programMap) {
        // Refills thumbnails that resetPlayTimeJson cleared. Programs whose id is missing from
        // programMap keep whatever thumbnail they have, and the whole DTO is returned as JSON.
        for (ProgramPlanDTO programPlanDTO : timeTypeDTO.getProgramList()) {
            Program program = programMap.get(programPlanDTO.getProgramId());
            if (program != null) {
                programPlanDTO.setThumbnailPath(program.getThumbnailPath());
            }
        }
        return ResultMessage.createSuccessResult(JSON.toJSONString(timeTypeDTO));
    }


}
