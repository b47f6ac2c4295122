/*
 * Validates and converts weekly play schedules, where the play time JSON is parsed into weekdays
 * that each carry time slots, and each slot carries its programs. check passes the request to the
 * inherited checkTimeProgram. checkIntervalProgram works weekday by weekday through slot count,
 * slot times, program count and overlap, stopping at the first failure. Other methods reuse the
 * parsed WeekTimeTypeDTO to list slots for the app, expand slots into dated plays over the next
 * defaultPeriod days, flatten or rewrite program content and thumbnails in place, and fill the
 * older publish format. The only state kept between calls is the injected message service and the
 * configured period.
 */
package com.talberel.play.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.talberel.base.service.I18NService;
import com.talberel.play.constant.Constants;
import com.talberel.play.dto.AppPlayTimeDTO;
import com.talberel.play.dto.AppPlayTimeListDTO;
import com.talberel.play.dto.PlayPublishCommonDTO;
import com.talberel.play.dto.PlayPublishSendOldDTO;
import com.talberel.play.dto.ProgramInfoDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.TimeProgramDTO;
import com.talberel.play.dto.WeekTimeDTO;
import com.talberel.play.dto.WeekTimeTypeDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.dto.program.PlayPublishOldProgramDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumPlayContentType;
import com.talberel.play.enumConstant.EnumPlayModel;
import com.talberel.play.enumConstant.EnumTimeType;
import com.talberel.program.entity.Program;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.DateUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Time check for weekly schedules: the play time JSON holds a list of weekdays, each with time
 * slots, and each slot has its own programs.
 */
@Service
public class WeekTimeCheckCoreImpl extends AbstractTimeCheckCore<WeekTimeTypeDTO, TimeProgramDTO> {
    /**
     * Turns message keys into the text of every failure result built in this class.
     */
    @Autowired
    private I18NService i18NService;
    /**
     * Number of days ahead, counted from today, over which weekly slots are expanded into dated
     * plays in getPlayProgramList; 30 unless configured.
     */
    @Value("${play.week.default.period:30}")
    private int defaultPeriod;

    @Override
    public ResultMessage check(TimeCheckDTO timeCheckDTO) {
        // The request goes unchanged to the inherited checkTimeProgram, and its result is returned
        // as is.
        return checkTimeProgram(timeCheckDTO);
    }


    @Override
    public AppPlayTimeListDTO covertTime(TimeCheckDTO timeCheckDTO) {
        // Produces one AppPlayTimeDTO per slot holding its weekday and raw begin and end strings,
        // leaving programs out. For example, a weekday with two slots and another with one yield
        // three entries, in weekday order, then slot order.
        WeekTimeTypeDTO weekTimeTypeDTO = converterJsonToObj(timeCheckDTO);
        AppPlayTimeListDTO appPlayTimeListDTO = new AppPlayTimeListDTO();
        List<AppPlayTimeDTO> playTimeList = new ArrayList<>();
        weekTimeTypeDTO.getWeekTimeList().stream().forEach(weekTimeDTO -> {
            weekTimeDTO.getTimeList().stream().forEach(timeProgramDTO -> {
                AppPlayTimeDTO appPlayTimeDTO = new AppPlayTimeDTO();
                appPlayTimeDTO.setWeekDay(weekTimeDTO.getWeekDay());
                appPlayTimeDTO.setBeginTime(timeProgramDTO.getBeginTime());
                appPlayTimeDTO.setEndTime(timeProgramDTO.getEndTime());
                playTimeList.add(appPlayTimeDTO);
            });
        });
        appPlayTimeListDTO.setPlayTimeList(playTimeList);
        appPlayTimeListDTO.setTimeType(EnumTimeType.WEEK.getType());
        return appPlayTimeListDTO;
    }

    @Override
    public ResultMessage<Void> checkValidDate(TimeCheckDTO timeCheckDTO) {
        // Weekly schedules pass this step without the request being read.
        return ResultMessage.createSuccessResult();
    }

    @Override
    public int getTimeType() {
        // The same WEEK code is stamped on covertTime output as its timeType.
        return EnumTimeType.WEEK.getType();
    }


    @Override
    public WeekTimeTypeDTO converterJsonToObj(TimeCheckDTO timeCheckDTO) {
        // fastjson maps the JSON onto WeekTimeTypeDTO by field name; nothing is validated here, so
        // later steps see whatever lists the JSON holds.
        String playTimeJson = timeCheckDTO.getPlayTimeJson();
        return JSON.parseObject(playTimeJson, WeekTimeTypeDTO.class);
    }

    @Override
    public ResultMessage commonCheck(TimeCheckDTO timeCheckDTO, WeekTimeTypeDTO timeTypeDTO) {
        // Only the presence of weekdays is checked here; slots and programs are checked in
        // checkIntervalProgram.
        List<WeekTimeDTO> weekTimeList = timeTypeDTO.getWeekTimeList();
        // A null or empty weekday list is rejected.
        if (CollectionUtils.isEmpty(weekTimeList)) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.program.check.nonNull"));
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public ResultMessage checkIntervalProgram(TimeCheckDTO timeCheckDTO, WeekTimeTypeDTO timeTypeDTO) {
        // Returns the first failure found, checking each weekday's slot count before its
        // individual slots.
        for (WeekTimeDTO weekTimeDTO : timeTypeDTO.getWeekTimeList()) {
            List<TimeProgramDTO> timeList = weekTimeDTO.getTimeList();
            ResultMessage intervalResult = checkIntervalLimit(timeCheckDTO, timeList);
            if(!intervalResult.isSuccess()){
                return intervalResult;
            }

            // The date only anchors the slot times to one calendar day so that begin and end
            // become comparable timestamps; times are expected as HH:mm:ss.
            Calendar currentCal = Calendar.getInstance();
            //设置要计算的时间为对应星期
            currentCal.set(Calendar.DAY_OF_WEEK, weekTimeDTO.getWeekDay());
            String currentDate = DateUtils.date2String(currentCal.getTime(), "yyyy-MM-dd");
            // Boundaries are sorted by timestamp, each tagged as a begin or end marker; a later
            // put on the same timestamp replaces the earlier tag, whereas repeatList keeps every
            // boundary, duplicates included, in input order.
            Map<Long, String> treeMap = new TreeMap<>();
            List<Long> repeatList = new ArrayList<>();
            for (TimeProgramDTO programDTO : timeList) {
                String beginTimeStr = String.join(" ", currentDate, programDTO.getBeginTime());
                // Both strings must parse as yyyy-MM-dd HH:mm:ss, so a slot time such as 08:00:00
                // becomes the anchor date at 08:00:00.
                Date beginTime = DateUtils.string2Date(beginTimeStr, "yyyy-MM-dd HH:mm:ss");
                String endTimeStr = String.join(" ", currentDate, programDTO.getEndTime());
                Date endTime = DateUtils.string2Date(endTimeStr, "yyyy-MM-dd HH:mm:ss");
                //验证时段结束时间是否在开始时间之后
                ResultMessage timeResult = checkTime(beginTime,endTime);
                if(!timeResult.isSuccess()){
                    return timeResult;
                }
                //节目数量是否满足要求
                ResultMessage programResult = checkProgramLimit(timeCheckDTO,timeTypeDTO,programDTO);
                if(!programResult.isSuccess()){
                    return programResult;
                }

                long beginTimeStamp = beginTime.getTime();
                long endTimeStamp = endTime.getTime();
                //验证时间是否有交叉
                if (treeMap.containsKey(beginTimeStamp) && treeMap.containsKey(endTimeStamp)) {
                    return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.orverlap"));
                }
                repeatList.add(beginTimeStamp);
                repeatList.add(endTimeStamp);
                // Touching slots share a key: with 08:00:00-09:00:00 then 09:00:00-10:00:00, the
                // 09:00 key is first tagged as an end and then overwritten as a begin, while
                // repeatList holds 09:00 twice.
                treeMap.put(beginTimeStamp, Constants.TIME_BEGIN);
                treeMap.put(endTimeStamp, Constants.TIME_END);
            }
            //验证时间是否交叉
            ResultMessage timeOverlapResult = checkTimeOverlap(treeMap,repeatList);
            if(!timeOverlapResult.isSuccess()){
                return timeOverlapResult;
            }
        }
        return ResultMessage.createSuccessResult();
    }


    @Override
    public int getIntervalLimit(TimeCheckDTO timeCheckDTO) {
        // A null sync flag counts as not synchronised: one slot when synchronised, otherwise 30.
        boolean isSync = timeCheckDTO.getSync() == null ? false : timeCheckDTO.getSync();
        return isSync ? 1 : 30;
    }

    @Override
    public int getProgramLimit(TimeCheckDTO timeCheckDTO) {
        // The per-slot program cap follows the same sync flag as the slot cap above;
        // checkProgramLimit compares the non-null program count against it.
        boolean isSync = timeCheckDTO.getSync() == null ? false : timeCheckDTO.getSync();
        return isSync ? Constants.PLAY_PROGRAM_LIMIT_1 : Constants.PLAY_PROGRAM_LIMIT_30;
    }

    @Override
    public ResultMessage checkProgramLimit(TimeCheckDTO timeCheckDTO, WeekTimeTypeDTO timeTypeDTO, TimeProgramDTO programDTO) {
        List<ProgramPlanDTO>  programList = programDTO.getProgramList();
        // A null or empty program list fails with the same non-null message used for an empty
        // weekday list.
        if(CollectionUtils.isEmpty(programList)){
            return ResultMessage.createFailedResult(i18NService.getMessage("play.program.check.nonNull"));
        }
        // Null entries are dropped before counting, so with sync off 31 non-null programs fail and
        // 30 pass.
        List<ProgramPlanDTO> programDTOList = programList.stream().filter(program -> Optional.ofNullable(program).isPresent()).collect(Collectors.toList());
        if(CollectionUtils.size(programDTOList) > getProgramLimit(timeCheckDTO)){
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.outOfMax"));
        }
        return ResultMessage.createSuccessResult();
    }

    @Override
    public List<ProgramInfoDTO> getPlayProgramList(TimeCheckDTO timeCheckDTO,WeekTimeTypeDTO timeTypeDTO){
        List<WeekTimeDTO> weekTimeList = timeTypeDTO.getWeekTimeList();
        // Both calendars start at now. currentCal is reused across weekdays and only its
        // DAY_OF_WEEK is reset, so each weekday resolves inside the current week. maxCal stays
        // fixed for the whole call.
        Calendar currentCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();
        //取配置天数内的节目
        maxCal.add(Calendar.DATE,defaultPeriod);
        List<ProgramInfoDTO> programList = Lists.newArrayList();
        for(WeekTimeDTO timeDto : weekTimeList){
            //设置要计算的时间为周
            currentCal.set(Calendar.DAY_OF_WEEK,timeDto.getWeekDay() + 1);
            List<TimeProgramDTO> timeProgramDTOList = timeDto.getTimeList();
            for(TimeProgramDTO timeProgramDTO : timeProgramDTOList){
                String beginDate = DateUtils.date2String(currentCal.getTime(),"yyyy-MM-dd");
                String beginTimeStr = String.join(" ",beginDate,timeProgramDTO.getBeginTime());
                Date beginTime = DateUtils.string2Date(beginTimeStr,"yyyy-MM-dd HH:mm:ss");

                // The end bound is the last day of the window at the slot's end time, not the
                // slot's own end on its weekday.
                String endDate = DateUtils.date2String(maxCal.getTime(),"yyyy-MM-dd");
                String endTimeStr = String.join(" ",endDate,timeProgramDTO.getEndTime());
                Date endTime = DateUtils.string2Date(endTimeStr,"yyyy-MM-dd HH:mm:ss");

                //累加日期
                beginTime = beginTime.before(new Date()) && !DateUtil.isSameDay(beginTime,new Date()) ? DateUtils.updateTime(beginTime, Calendar.DATE, 7) : beginTime;
                // With defaultPeriod 30 and a slot of 08:00:00-09:00:00, dates step by 7 days
                // while they are before the window's last day at 09:00:00, giving four or five
                // occurrences. Each occurrence adds one entry per program in the slot, all with
                // the same begin time.
                while(beginTime.before(endTime)){
                    ProgramInfoDTO programDTO = null;
                    for(ProgramPlanDTO programPlanDTO : timeProgramDTO.getProgramList()){
                        programDTO = new ProgramInfoDTO();
                        programDTO.setProgramId(String.valueOf(programPlanDTO.getProgramId()));
                        programDTO.setProgramName(programPlanDTO.getProgramName());
                        programDTO.setProgramType(EnumPlayContentType.PROGRAM.getCode());
                        programDTO.setBeginPlayTime(beginTime);
                        programList.add(programDTO);
                    }
                    beginTime = DateUtils.updateTime(beginTime, Calendar.DATE, 7);
                }
            }
        }
        return programList;
    }

    @Override
    public List<ProgramPlanDTO> getPlayPlanProgramList(WeekTimeTypeDTO timeTypeDTO) {
        // Collects every program of every slot in weekday, then slot order; a program used in
        // several slots appears once per slot.
        List<WeekTimeDTO> weekTimeList = timeTypeDTO.getWeekTimeList();
        List<ProgramPlanDTO> programList = Lists.newArrayList();
        for(WeekTimeDTO timeDto : weekTimeList) {
            for (TimeProgramDTO timeProgramDTO : timeDto.getTimeList()) {
                programList.addAll(timeProgramDTO.getProgramList());
            }
        }
        return programList;
    }

    @Override
    public WeekTimeTypeDTO resetPlayTimeJson(WeekTimeTypeDTO timeTypeDTO, List<ProgramPlanDTO> programPlanDTOList) {
        List<WeekTimeDTO> weekTimeList = timeTypeDTO.getWeekTimeList();
        //按节目ID取节目内容,重复ID以后者为准
        Map<Long, String> programContentMap = programPlanDTOList.stream().collect(Collectors.toMap(ProgramPlanDTO::getProgramId, ProgramPlanDTO::getProgramContent, (key1, key2) -> key2, HashMap::new));
        for(WeekTimeDTO timeDto : weekTimeList){
            for(TimeProgramDTO timeProgramDTO : timeDto.getTimeList()){
                for(ProgramPlanDTO programPlanDTO : timeProgramDTO.getProgramList()){
                    // Programs whose id is not in the list keep their own content; every thumbnail
                    // is cleared either way.
                    String programContent = programContentMap.getOrDefault(programPlanDTO.getProgramId(), programPlanDTO.getProgramContent());
                    programPlanDTO.setThumbnailPath(null);
                    programPlanDTO.setProgramContent(programContent);
                }
            }
        }
        // The same instance passed in, now modified.
        return timeTypeDTO;
    }

    @Override
    public PlayPublishCommonDTO convertOldTimeProgram(WeekTimeTypeDTO timeTypeDTO, PlayPublishSendOldDTO sendParamDTO, Map<Long, PProgramElementDTO> programElementDTOMap, PlayProgram playProgram) {
        List<WeekTimeDTO> weekTimeList = timeTypeDTO.getWeekTimeList();
        String playDates = "";
        String playTimes = "";
        List<List<PlayPublishOldProgramDTO>> playPlanList = Lists.newArrayList();
        for(WeekTimeDTO timeDto : weekTimeList) {
            int weekDay = timeDto.getWeekDay();
            // Weekday 0 is sent as 7, so Monday to Sunday become 1 to 7.
            weekDay = weekDay==0 ? 7 : weekDay;
            playDates = appendJoined(playDates,String.valueOf(weekDay),",");
            String weekPlayTimes = "";
            List<PlayPublishOldProgramDTO> publishOldProgramDTOList = Lists.newArrayList();
            for (TimeProgramDTO timeProgramDTO : timeDto.getTimeList()) {
                String interval = String.join("-",timeProgramDTO.getBeginTime(),timeProgramDTO.getEndTime());
                // Intervals within one day use ';' as separator, while days in playDates and
                // playTimes use ','.
                weekPlayTimes = appendJoined(weekPlayTimes,interval,";");

                //每个时段只取第一个节目
                ProgramPlanDTO programPlanDTO = timeProgramDTO.getProgramList().stream().findFirst().get();
                // The get() above throws NoSuchElementException when a slot has no programs, so
                // each slot must carry at least one, as checkProgramLimit demands. An id missing
                // from the map gives a null element.
                PProgramElementDTO programElementDTO = programElementDTOMap.get(programPlanDTO.getProgramId());
                PlayPublishOldProgramDTO publishOldProgramDTO = new PlayPublishOldProgramDTO();
                publishOldProgramDTO.setProgramId(programPlanDTO.getProgramId());
                // The element is stored as its fastjson text, not as an object.
                publishOldProgramDTO.setJsonUrl(JSON.toJSONString(programElementDTO));
                publishOldProgramDTOList.add(publishOldProgramDTO);
            }
            // One inner list per weekday, in the order the days are visited.
            playPlanList.add(publishOldProgramDTOList);
            // playTimes gains one ';'-joined group per weekday, so its ','-separated groups line
            // up with the numbers in playDates and the inner lists of playPlanList.
            playTimes = appendJoined(playTimes,weekPlayTimes,",");
            //如果是填充模式,我们只取一天的数据
            if(playProgram.getPlayModel().equals(EnumPlayModel.FILLER_PIECE.getCode())){
                break;
            }
        }
        sendParamDTO.setPlayDates(playDates);
        sendParamDTO.setPlayTimes(playTimes);
        sendParamDTO.setPlayPlanList(playPlanList);
        return sendParamDTO;
    }

    @Override
    public ResultMessage<String> setPlayTimeJson(WeekTimeTypeDTO timeTypeDTO, Map<Long, Program> programMap) {
        List<WeekTimeDTO> weekTimeList = timeTypeDTO.getWeekTimeList();
        for(WeekTimeDTO timeDto : weekTimeList) {
            for (TimeProgramDTO timeProgramDTO : timeDto.getTimeList()) {
                for(ProgramPlanDTO programPlanDTO : timeProgramDTO.getProgramList()){
                    Program program = programMap.get(programPlanDTO.getProgramId());
                    // Programs missing from the map keep their current thumbnail.
                    if(program!=null){
                        programPlanDTO.setThumbnailPath(program.getThumbnailPath());
                    }
                }
            }
        }
        // The whole schedule, with thumbnails filled in, is returned as the new play time JSON.
        return ResultMessage.createSuccessResult(JSON.toJSONString(timeTypeDTO));
    }
}
