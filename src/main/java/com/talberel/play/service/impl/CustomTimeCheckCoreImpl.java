/*
 * Handles the custom time type, whose JSON holds a begin date, an end date and a list of daily
 * intervals, each with its own program list. Validation runs through the parent's
 * checkTimeProgram. commonCheck orders the dates. checkIntervalProgram then turns each interval
 * into timestamps on the begin date, checks its order and program count, and records begin/end
 * markers in a TreeMap for the parent's overlap check. The other hooks share the parsed
 * CustomTimeTypeDTO. They expand the schedule into one entry per day and program, flatten the
 * programs, rewrite program content, convert to the old send format, and restore thumbnails.
 * resetPlayTimeJson clears the thumbnails and setPlayTimeJson sets them again.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.service.I18NService;
import com.talberel.play.constant.Constants;
import com.talberel.play.dto.AppPlayTimeDTO;
import com.talberel.play.dto.AppPlayTimeListDTO;
import com.talberel.play.dto.CustomTimeTypeDTO;
import com.talberel.play.dto.PlayPublishCommonDTO;
import com.talberel.play.dto.PlayPublishSendOldDTO;
import com.talberel.play.dto.ProgramInfoDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.TimeProgramDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.dto.program.PlayPublishOldProgramDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumCovertType;
import com.talberel.play.enumConstant.EnumPlayContentType;
import com.talberel.play.enumConstant.EnumPlayModel;
import com.talberel.play.enumConstant.EnumTimeType;
import com.talberel.program.entity.Program;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.DateUtils;
import com.google.common.collect.Lists;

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
 * ClassName: CustomTimeCheckCoreImpl
 *
 */
@Service
public class CustomTimeCheckCoreImpl extends AbstractTimeCheckCore<CustomTimeTypeDTO, TimeProgramDTO> {


    /**
     * Own reference because the parent's field is private; it resolves the same message keys.
     */
    @Autowired
    private I18NService i18NService;

    /**
     * Validation order and null handling come entirely from the parent's checkTimeProgram.
     */
    @Override
    public ResultMessage check(TimeCheckDTO timeCheckDTO) {
        //调用父类执行校验方法
        return checkTimeProgram(timeCheckDTO);
    }

    /**
     * 适用于app的播放集合
     *
     * @return
     */
    @Override
    public AppPlayTimeListDTO covertTime(TimeCheckDTO timeCheckDTO) {
        //解析参数
        CustomTimeTypeDTO customTimeTypeDTO = converterJsonToObj(timeCheckDTO);
        // Builds the app view by pairing dates with each interval's clock times.
        AppPlayTimeListDTO appPlayTimeListDTO = new AppPlayTimeListDTO();
        List<AppPlayTimeDTO> playTimeList = new ArrayList<>();
        // Tags the result as the custom time type so the app can tell how to read the list.
        appPlayTimeListDTO.setTimeType(EnumTimeType.CUSTOM.getType());
        //转换数据类型
        customTimeTypeDTO.getTimeList().stream().forEach(timeProgramDTO -> {
            AppPlayTimeDTO playTimeDTO = new AppPlayTimeDTO();
            // The begin date joins the interval start and the end date joins the interval end, so
            // one entry spans the whole date range at those clock times.
            playTimeDTO.setBeginTime(customTimeTypeDTO.getBeginDate()+" "+timeProgramDTO.getBeginTime());
            playTimeDTO.setEndTime(customTimeTypeDTO.getEndDate()+" "+timeProgramDTO.getEndTime());
            playTimeList.add(playTimeDTO);
        });
        appPlayTimeListDTO.setPlayTimeList(playTimeList);
        return appPlayTimeListDTO;
    }

    /**
     * 校验自定义时间是否已过期
     *
     * @return
     */
    @Override
    public ResultMessage checkValidDate(TimeCheckDTO timeCheckDTO) {

        // Parses directly rather than through converterJsonToObj, so no null guard applies here.
        CustomTimeTypeDTO timeTypeDTO = JSON.parseObject(timeCheckDTO.getPlayTimeJson(), CustomTimeTypeDTO.class);

        //1、获取字符串max date
        Optional<String> maxTimeOptional
                = timeTypeDTO.getTimeList().stream()
                .map(TimeProgramDTO::getEndTime)
                .max(Comparator.comparing(endTime -> DateUtils.string2Date(endTime, "HH:mm:ss")));
        // Picks the latest end time by parsed HH:mm:ss value, then pins it to the end date.
        // Example: end times "10:00:00" and "22:30:00" make the schedule end at the end date,
        // 22:30:00.
        String endDate = String.join(" ", timeTypeDTO.getEndDate(), maxTimeOptional.get());

        // The Calendar only carries the parsed moment; its epoch millis are compared below.
        Calendar cal = Calendar.getInstance();

        cal.setTime(DateUtils.string2Date(endDate, "yyyy-MM-dd HH:mm:ss"));

        Date currentTime = DateUtils.getDate();
        // Expired only when now is strictly later than that last moment; the exact instant still
        // passes.
        if (currentTime.getTime() > cal.getTime().getTime()) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.expire", Locale.getDefault()));
        }

        return ResultMessage.createSuccessResult();
    }

    @Override
    public int getTimeType() {
        // Identifies this implementation as the custom type.
        return EnumTimeType.CUSTOM.getType();
    }


    @Override
    public CustomTimeTypeDTO converterJsonToObj(TimeCheckDTO timeCheckDTO) {
        String playTimeJson = timeCheckDTO.getPlayTimeJson();
        // The whole playTimeJson string is read as a single CustomTimeTypeDTO.
        return JSON.parseObject(playTimeJson, CustomTimeTypeDTO.class);
    }

    @Override
    public ResultMessage commonCheck(TimeCheckDTO timeCheckDTO, CustomTimeTypeDTO timeTypeDTO) {
        String beginDateStr = timeTypeDTO.getBeginDate();
        String endDateStr = timeTypeDTO.getEndDate();
        // Either date missing or blank fails before any parsing.
        if (StringUtils.isBlank(beginDateStr) || StringUtils.isBlank(endDateStr)) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.date.check.nonNull"));
        }
        //检测结束日期是否晚于开始日期
        Date beginDate = DateUtils.string2Date(beginDateStr, "yyyy-MM-dd");
        Date endDate = DateUtils.string2Date(endDateStr, "yyyy-MM-dd");
        // Only begin after end fails, so a one-day range with equal dates passes.
        if (beginDate.after(endDate)) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.date.check.error"));
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public ResultMessage checkIntervalProgram(TimeCheckDTO timeCheckDTO, CustomTimeTypeDTO timeTypeDTO) {
        //获取时间列表
        List<TimeProgramDTO> timeList = timeTypeDTO.getTimeList();
        //校验时间段数量是否达到上限
        ResultMessage intervalResult = checkIntervalLimit(timeCheckDTO, timeList);
        // The interval count is checked before any interval is parsed.
        if (!intervalResult.isSuccess()) {
            return intervalResult;
        }
        //初始化tree-map 方便后续数据做重叠校验
        Map<Long, String> treeMap = new TreeMap<>();
        //初始化list 记录时间重复项
        List<Long> repeatList = new ArrayList<>();

        //循环校验单日程
        for (TimeProgramDTO timeDto : timeList) {

            //组建开始时间，结束时间
            String beginTimeStr = String.join(" ", timeTypeDTO.getBeginDate(), timeDto.getBeginTime());
            // Both bounds use the begin date, so only clock times are compared and an interval
            // past midnight such as 22:00:00-02:00:00 fails checkTime.
            Date beginTime = DateUtils.string2Date(beginTimeStr, "yyyy-MM-dd HH:mm:ss");
            String endTimeStr = String.join(" ", timeTypeDTO.getBeginDate(), timeDto.getEndTime());
            Date endTime = DateUtils.string2Date(endTimeStr, "yyyy-MM-dd HH:mm:ss");

            //校验时间合法性
            ResultMessage timeResult = checkTime(beginTime, endTime);
            if (!timeResult.isSuccess()) {
                return timeResult;
            }

            //校验单个时间下的节目数量
            ResultMessage programResult = checkProgramLimit(timeCheckDTO, timeTypeDTO, timeDto);
            if (!programResult.isSuccess()) {
                return programResult;
            }
            //将起始位置放入tree map


            long beginTimeStamp = beginTime.getTime();
            long endTimeStamp = endTime.getTime();
            // Both bounds already present means a repeated or enclosing interval. Example:
            // 08:00-10:00 twice, or 08:00-12:00 after 08:00-10:00 and 10:00-12:00, fails here,
            // because put would overwrite those markers.
            if (treeMap.containsKey(beginTimeStamp) && treeMap.containsKey(endTimeStamp)) {
                return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.orverlap"));
            }
            // Every bound is listed, even repeated ones, so checkTimeOverlap can count how many
            // intervals share an instant.
            repeatList.add(beginTimeStamp);
            repeatList.add(endTimeStamp);
            // A later put on a shared timestamp replaces the earlier marker; checkTimeOverlap
            // skips such shared keys.
            treeMap.put(beginTimeStamp, Constants.TIME_BEGIN);
            treeMap.put(endTimeStamp, Constants.TIME_END);
        }
        //校验时间段之间是否重叠
        ResultMessage timeOverlapResult = checkTimeOverlap(treeMap, repeatList);
        if (!timeOverlapResult.isSuccess()) {
            return timeOverlapResult;
        }
        return ResultMessage.createSuccessResult();
    }


    /**
     * Unlike the parent, packaged play gets no special case here; only the sync flag matters, with
     * null treated as false.
     */
    @Override
    public int getIntervalLimit(TimeCheckDTO timeCheckDTO) {
        //1、判断是否是同步场景
        boolean isSync = timeCheckDTO.getSync() == null ? false : timeCheckDTO.getSync();
        return isSync ? 1 : 30;
    }

    /**
     * Same rule for programs per interval: 1 when syncing, otherwise the 30 limit from Constants.
     */
    @Override
    public int getProgramLimit(TimeCheckDTO timeCheckDTO) {
        //2、判断是否是同步场景
        boolean isSync = timeCheckDTO.getSync() == null ? false : timeCheckDTO.getSync();
        return isSync ? Constants.PLAY_PROGRAM_LIMIT_1 : Constants.PLAY_PROGRAM_LIMIT_30;
    }

    @Override
    public ResultMessage checkProgramLimit(TimeCheckDTO timeCheckDTO, CustomTimeTypeDTO timeTypeDTO, TimeProgramDTO timeDto) {

        List<ProgramPlanDTO> programList = timeDto.getProgramList();

        // A null or empty program list fails before counting.
        if (CollectionUtils.isEmpty(programList)) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.program.check.nonNull"));
        }

        //过滤掉为空的节目
        List<ProgramPlanDTO> programDTOList = programList.stream().filter(program -> Optional.ofNullable(program).isPresent()).collect(Collectors.toList());

        if (CollectionUtils.size(programDTOList) > getProgramLimit(timeCheckDTO)) {
            // Exceeding the limit reuses the interval out-of-max message.
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.outOfMax"));
        }

        return ResultMessage.createSuccessResult();
    }

    @Override
    public List<ProgramInfoDTO> getPlayProgramList(TimeCheckDTO timeCheckDTO, CustomTimeTypeDTO timeTypeDTO) {

        List<TimeProgramDTO> timeList = timeTypeDTO.getTimeList();

        List<ProgramInfoDTO> programList = Lists.newArrayList();
        for (TimeProgramDTO timeDto : timeList) {

            // Unlike validation, the end uses the end date, so the loop covers every day of the
            // range.
            String beginTimeStr = String.join(" ", timeTypeDTO.getBeginDate(), timeDto.getBeginTime());

            Date beginTime = DateUtils.string2Date(beginTimeStr, "yyyy-MM-dd HH:mm:ss");
            String endTimeStr = String.join(" ", timeTypeDTO.getEndDate(), timeDto.getEndTime());

            Date endTime = DateUtils.string2Date(endTimeStr, "yyyy-MM-dd HH:mm:ss");

            Date currentTime = beginTime;

            //单日程切片数量
            while (currentTime.before(endTime)) {
                //单日程节目
                for (ProgramPlanDTO programPlanDTO : timeDto.getProgramList()) {
                    ProgramInfoDTO programDTO = new ProgramInfoDTO();
                    programDTO.setProgramId(String.valueOf(programPlanDTO.getProgramId()));
                    programDTO.setProgramName(programPlanDTO.getProgramName());
                    programDTO.setProgramType(EnumPlayContentType.PROGRAM.getCode());
                    // Every program in the interval gets the same start time for that day.
                    programDTO.setBeginPlayTime(currentTime);
                    programList.add(programDTO);
                }
                //推进到下一个切片
                currentTime = DateUtils.updateTime(currentTime, Calendar.DATE, 1);
            }
        }

        return programList;
    }

    /**
     * 获取播放计划列表
     *
     * @param timeTypeDTO
     * @return
     */
    @Override
    public List<ProgramPlanDTO> getPlayPlanProgramList(CustomTimeTypeDTO timeTypeDTO) {
        // Keeps interval order and repeats a program once for each interval it appears in.
        List<ProgramPlanDTO> programList = Lists.newArrayList();
        for (TimeProgramDTO timeDto : timeTypeDTO.getTimeList()) {
            programList.addAll(timeDto.getProgramList());
        }
        return programList;
    }


    @Override
    public CustomTimeTypeDTO resetPlayTimeJson(CustomTimeTypeDTO timeTypeDTO, List<ProgramPlanDTO> programPlanDTOList) {

        //转换成map
        Map<Long, String> programContentMap = programPlanDTOList.stream()
                .collect(Collectors.toMap(ProgramPlanDTO::getProgramId, ProgramPlanDTO::getProgramContent, (key1, key2) -> key2, HashMap::new));

        for (TimeProgramDTO timeDto : timeTypeDTO.getTimeList()) {
            for (ProgramPlanDTO programPlanDTO : timeDto.getProgramList()) {
                // Programs not in the supplied list keep their current content.
                String programContent = programContentMap.getOrDefault(programPlanDTO.getProgramId(), programPlanDTO.getProgramContent());
                //清除冗余数据
                programPlanDTO.setThumbnailPath(null);
                programPlanDTO.setProgramContent(programContent);
            }
        }
        // Returns the same object it changed in place, which the parent then serializes.
        return timeTypeDTO;
    }

    @Override
    public PlayPublishCommonDTO convertOldTimeProgram(CustomTimeTypeDTO timeTypeDTO, PlayPublishSendOldDTO sendParamDTO
            , Map<Long, PProgramElementDTO> programElementDTOMap, PlayProgram playProgram) {
        //时段
        String playTimes = "";
        List<List<PlayPublishOldProgramDTO>> playPlanList = Lists.newArrayList();
        List<PlayPublishOldProgramDTO> normalList = Lists.newArrayList();
        //日期
        String playDates = String.join("*", timeTypeDTO.getBeginDate(), timeTypeDTO.getEndDate());

        //判断是否时对应的场景
        boolean pollingDay = EnumCovertType.FILLER_PIECE_TO_POLLING_DAY.getCode().equals(playProgram.getConvertType());

        for (TimeProgramDTO timeDto : timeTypeDTO.getTimeList()) {
            //组装时段
            String interval = String.join("-", timeDto.getBeginTime(), timeDto.getEndTime());
            // Builds "b1-e1;b2-e2" in interval order through appendJoined.
            playTimes = appendJoined(playTimes, interval, ";");
            List<ProgramPlanDTO> programPlanDTOs = timeDto.getProgramList();

            List<PlayPublishOldProgramDTO> publishOldProgramDTOList = Lists.newArrayList();
            if (EnumPlayModel.LOOP_PLAY.getCode().equals(playProgram.getPlayModel()) && pollingDay) {
                // Each interval becomes its own inner list holding all its programs in order.
                programPlanDTOs.stream().forEach(programPlanDTO -> {
                    PProgramElementDTO programElementDTO = programElementDTOMap.get(programPlanDTO.getProgramId());
                    PlayPublishOldProgramDTO publishOldProgramDTO = new PlayPublishOldProgramDTO();
                    publishOldProgramDTO.setProgramId(programPlanDTO.getProgramId());
                    publishOldProgramDTO.setJsonUrl(JSON.toJSONString(programElementDTO));
                    publishOldProgramDTOList.add(publishOldProgramDTO);
                });
                playPlanList.add(publishOldProgramDTOList);
            } else {
                // Only the first program of each interval is carried over in this mode.
                ProgramPlanDTO programPlanDTO = programPlanDTOs.get(0);
                PProgramElementDTO programElementDTO = programElementDTOMap.get(programPlanDTO.getProgramId());
                PlayPublishOldProgramDTO publishOldProgramDTO = new PlayPublishOldProgramDTO();
                publishOldProgramDTO.setProgramId(programPlanDTO.getProgramId());
                publishOldProgramDTO.setJsonUrl(JSON.toJSONString(programElementDTO));
                normalList.add(publishOldProgramDTO);
            }
        }

        // Outside loop play with polling-day conversion, playPlanList holds only this single shared list.
        if (!pollingDay || !EnumPlayModel.LOOP_PLAY.getCode().equals(playProgram.getPlayModel())) {
            // This condition is the exact negation of the per-interval branch test, so
            // playPlanList is filled by only one of the two paths.
            playPlanList.add(normalList);
        }
        // The results go into sendParamDTO itself, which is also returned.
        sendParamDTO.setPlayDates(playDates);
        sendParamDTO.setPlayTimes(playTimes);
        sendParamDTO.setPlayPlanList(playPlanList);
        return sendParamDTO;
    }

    @Override
    public ResultMessage<String> setPlayTimeJson(CustomTimeTypeDTO timeTypeDTO, Map<Long, Program> programMap) {

        for (TimeProgramDTO timeProgramDTO : timeTypeDTO.getTimeList()) {
            for (ProgramPlanDTO programPlanDTO : timeProgramDTO.getProgramList()) {
                // Programs missing from programMap keep whatever thumbnail path they already have.
                Program program = programMap.get(programPlanDTO.getProgramId());
                if (program != null) {
                    programPlanDTO.setThumbnailPath(program.getThumbnailPath());
                }
            }
        }

        // Serializes the updated object as the new time JSON.
        return ResultMessage.createSuccessResult(JSON.toJSONString(timeTypeDTO));
    }

}
