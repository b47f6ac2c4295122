/*
 * Builds calendar and timetable views of play plans for devices, and every public method runs in a
 * transaction that rolls back on any exception. getDevicePlayPlan expands each plan's stored time
 * JSON into yyyy-MM-dd dates inside a requested range, using weekConvertDate for weekly plans and
 * customConvertDate for date-range plans, and then groups the plans by date. getPlayPlanTimeInfo
 * turns one plan's JSON into time slots with their programs and each program's materials. It then
 * marks each material with the download state recorded for the requesting device. Weekly plans are
 * narrowed to the weekday of a given date through dayForWeek.
 */
package com.talberel.play.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talberel.device.dto.DevicePlayPlanDTO;
import com.talberel.device.dto.DevicePlayPlanFindDTO;
import com.talberel.device.entity.DevicePlayPlan;
import com.talberel.device.entity.PlayPlanSimple;
import com.talberel.device.entity.PlayPlanTimeInfo;
import com.talberel.material.entity.MaterialSimpleInfo;
import com.talberel.play.dao.PlayProgramMaterialDeviceRelationDao;
import com.talberel.play.dto.CustomTimeTypeDTO;
import com.talberel.play.dto.WeekTimeTypeDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.entity.PlayProgramMaterialDeviceRelation;
import com.talberel.play.enumConstant.EnumPlayType;
import com.talberel.play.enumConstant.EnumTimeType;
import com.talberel.play.mapper.PlayDeviceRelationMapper;
import com.talberel.play.mapper.PlayProgramMapper;
import com.talberel.play.service.DevicePlayPlanService;
import com.talberel.program.entity.ProgramSimpleInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor =Exception.class)
public class DevicePlayPlanServiceImpl implements DevicePlayPlanService {
    @Autowired
    private PlayDeviceRelationMapper playDeviceRelationMapper;
    @Resource
    PlayProgramMapper playProgramMapper;
    @Autowired
    private PlayProgramMaterialDeviceRelationDao playProgramMaterialDeviceRelationDao;

    /**
     * Returns one DevicePlayPlan per date and time type. All week-plan dates come first in
     * ascending order, then all custom-plan dates in ascending order, and each entry holds the
     * plans that play on its date. A date covered by both kinds appears twice. Each PlayPlanSimple
     * gets its playTimeList filled as a side effect, and the per-date filters match on that list.
     * An empty query result gives an empty list.
     */
    @Override
    public List<DevicePlayPlan> getDevicePlayPlan(DevicePlayPlanDTO devicePlayPlanDTO) {
        Date beginTime = devicePlayPlanDTO.getBeginTime();
        Date endTime = devicePlayPlanDTO.getEndTime();
        List<DevicePlayPlan> devicePlayPlans = new ArrayList<>();
        List<PlayPlanSimple> playPlanSimples = playDeviceRelationMapper.selectDevicePlayPlan(devicePlayPlanDTO);
        // Plans of any time type other than WEEK or CUSTOM are left out of the result.
        List<PlayPlanSimple> weekPlanList = playPlanSimples.stream().filter(playPlanSimple -> EnumTimeType.WEEK.getType() == playPlanSimple.getTimeType()).collect(Collectors.toList());
        List<PlayPlanSimple> customPlanList = playPlanSimples.stream().filter(playPlanSimple -> EnumTimeType.CUSTOM.getType() == playPlanSimple.getTimeType()).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(weekPlanList)){
            List<String> playPlanWeekTime = new ArrayList<>();
            weekPlanList.stream().forEach(playPlanSimple -> {
                List<String> planSimpleWeekTime = new ArrayList<>();
                // Every weekDay in weekTimeList is expanded to the dates in the request range that
                // fall on that weekday.
                WeekTimeTypeDTO weekTimeTypeDTO = JSONUtil.toBean(playPlanSimple.getPlayTimeJson(), WeekTimeTypeDTO.class);
                weekTimeTypeDTO.getWeekTimeList().forEach(weekTimeDTO -> {
                    Integer weekDay = weekTimeDTO.getWeekDay();
                    List<String> dates = weekConvertDate(weekDay, beginTime, endTime);
                    // addAllIfNotContains keeps the per-plan list free of duplicates when two
                    // entries share a weekDay.
                    CollUtil.addAllIfNotContains(planSimpleWeekTime,dates);
                });
                playPlanSimple.setPlayTimeList(planSimpleWeekTime);
                CollUtil.addAllIfNotContains(playPlanWeekTime,planSimpleWeekTime);
            });
            // yyyy-MM-dd strings sort lexically in date order, so String::compareTo orders them
            // chronologically.
            List<String> playPlanWeekTimeDistinct = playPlanWeekTime.stream().distinct().sorted(String::compareTo).collect(Collectors.toList());
            playPlanWeekTimeDistinct.stream().forEach(str-> {
                DevicePlayPlan devicePlayPlan = new DevicePlayPlan();
                devicePlayPlan.setNumber(str);
                // Example: over one week, a Monday plan and a Monday+Wednesday plan give two
                // entries. The Monday entry lists both plans and the Wednesday entry lists only
                // the second.
                List<PlayPlanSimple> weekCollect = weekPlanList.stream().filter(playPlanSimple -> playPlanSimple.getPlayTimeList().contains(str)).collect(Collectors.toList());
                devicePlayPlan.setPlanSimples(weekCollect);
                devicePlayPlans.add(devicePlayPlan);
            });
        }
        if(CollectionUtils.isNotEmpty(customPlanList)){
            List<String> playPlanCustomTime = new ArrayList<>();
            customPlanList.stream().forEach(playPlanSimple -> {
                CustomTimeTypeDTO customTimeTypeDTO = JSONUtil.toBean(playPlanSimple.getPlayTimeJson(), CustomTimeTypeDTO.class);
                // The plan's own begin and end strings are parsed with hutool DateUtil.parse, and
                // the dates are then clipped to the request range.
                Date beginTimeDate = DateUtil.parse(customTimeTypeDTO.getBeginDate()).toJdkDate();
                Date endTimeDate = DateUtil.parse(customTimeTypeDTO.getEndDate()).toJdkDate();
                List<String> dates = customConvertDate(beginTime, endTime, beginTimeDate, endTimeDate);
                playPlanSimple.setPlayTimeList(dates);
                CollUtil.addAllIfNotContains(playPlanCustomTime,dates);
            });
            // Same ordering as the week part, and these entries are appended after all week
            // entries.
            List<String> playPlanCunstomeTimeDistinct = playPlanCustomTime.stream().distinct().sorted(String::compareTo).collect(Collectors.toList());

            playPlanCunstomeTimeDistinct.stream().forEach(str-> {
                DevicePlayPlan devicePlayPlan = new DevicePlayPlan();
                devicePlayPlan.setNumber(str);
                List<PlayPlanSimple> customCollect = customPlanList.stream().filter(playPlanSimple -> playPlanSimple.getPlayTimeList().contains(str)).collect(Collectors.toList());
                devicePlayPlan.setPlanSimples(customCollect);
                devicePlayPlans.add(devicePlayPlan);
            });
        }
        return devicePlayPlans;
    }

    /**
     * A missing plan gives an empty list. A plan whose slot data is empty, or whose play or time
     * type matches no branch, gives null. The download relations are read for this plan and the
     * device id in playPlanFindDTO, and the DTO's date matters only for weekly plans.
     */
    @Override
    public List<PlayPlanTimeInfo> getPlayPlanTimeInfo(String playPlanId,DevicePlayPlanFindDTO playPlanFindDTO) {
        PlayProgram playProgram = playProgramMapper.selectByPrimaryKey(playPlanId);
        List<PlayPlanTimeInfo> result = new ArrayList<>();
        if(playProgram != null){
            //查出设备节目物料关系数据
            List<PlayProgramMaterialDeviceRelation> programRelationList = playProgramMaterialDeviceRelationDao.selectByPlayDeviceId(playProgram.getPlayId(), playPlanFindDTO.getId());
            Integer playType = playProgram.getPlayType();
            // PLAY_PLAN reads weekly or custom slots, while PLAY_INFO reads intervalTimeList slots
            // through getCutPlayPlanInfo.
            if(playType == EnumPlayType.PLAY_PLAN.getCode()){
                //计划
                result = getPlayPlanInfo(playProgram,playPlanFindDTO.getDate());
            }else if(playType == EnumPlayType.PLAY_INFO.getCode()){
                //切播
                result = getCutPlayPlanInfo(playProgram);
            }
            //回填物料下载状态
            if(result != null) {
                // Backfill scans slots, relations, programs and materials in nested loops. A
                // material whose id, converted with Long.valueOf, equals a relation's materialId
                // takes that relation's downloadState, and if several relations match, the last
                // one wins. Materials with no match keep the status the mapper returned.
                result.stream().forEach(playPlanTimeInfo -> {
                    programRelationList.stream().forEach(materialDeviceRelation -> {
                        playPlanTimeInfo.getProgramList().stream().forEach(programSimpleInfo -> {
                            programSimpleInfo.getMaterialList().stream().forEach(materialSimpleInfo -> {
                                if (Long.valueOf(materialSimpleInfo.getId()).equals(materialDeviceRelation.getMaterialId()))
                                    materialSimpleInfo.setDownloadStatus(materialDeviceRelation.getDownloadState());
                            });
                        });
                    });
                });
            }
        }
        return result;
    }

    /**
     * Week plans return only the slots of entries whose weekDay equals the weekday of date
     * (Sunday=0, Monday=1 to Saturday=6, as stored). Custom plans return all slots whatever date is. Empty week data or
     * another time type gives null.
     */
    private List<PlayPlanTimeInfo> getPlayPlanInfo(PlayProgram playProgram,String date) {
        Integer timeType = playProgram.getTimeType();
        String playTimeJson = playProgram.getPlayTimeJson();
        JSONObject programJsonObject = JSON.parseObject(playTimeJson);
        if(timeType == EnumTimeType.WEEK.getType()){
            JSONArray weekTimeList = (JSONArray) programJsonObject.get("weekTimeList");
            // The weekday is computed before the list check, and dayForWeek decides what an
            // unparsable date yields.
            int week = dayForWeek(date);
            if(weekTimeList ==null || weekTimeList.size() ==0){
                return null;
            }
            List<PlayPlanTimeInfo> result = new ArrayList<>();
            for(int i=0; i<weekTimeList.size();i++){
                JSONObject jsonObject = (JSONObject)weekTimeList.get(i);
                int weekDay = (int)jsonObject.get("weekDay");
                // Every entry with this weekDay matches, and their slots are concatenated in list
                // order.
                if(week == weekDay){
                    JSONArray timeList = (JSONArray) jsonObject.get("timeList");
                    List<PlayPlanTimeInfo> dayTimeInfos = getPlayPlanInfo(timeList);
                    // A matching day with an empty or missing timeList adds nothing rather than
                    // failing.
                    if (dayTimeInfos != null) {
                        result.addAll(dayTimeInfos);
                    }
                }
            }
            // A week plan with no entry for that weekday returns an empty list, not null.
            return result;
        }else if(timeType == EnumTimeType.CUSTOM.getType()) {
            JSONArray timeList = (JSONArray) programJsonObject.get("timeList");
            return getPlayPlanInfo(timeList);
        }
        return null;
    }
    /**
     * Turns a JSON array of slots, each with beginTime, endTime and programList, into
     * PlayPlanTimeInfo objects in array order, and null or empty input gives null. Each program
     * triggers one getMaterialInfoByProgramId query. A slot without programs is still returned,
     * but its programList is never set.
     */
    private List<PlayPlanTimeInfo> getPlayPlanInfo(JSONArray timeList){
        if(timeList ==null || timeList.size() ==0){
            return null;
        }
        List<PlayPlanTimeInfo> result = new ArrayList<>();

        for(int i=0; i<timeList.size();i++){
            PlayPlanTimeInfo planTimeInfo = new PlayPlanTimeInfo();
            JSONObject jsonObject = (JSONObject)timeList.get(i);
            String beginTime = (String) jsonObject.get("beginTime");
            String endTime = (String) jsonObject.get("endTime");
            planTimeInfo.setBeginTime(beginTime);
            planTimeInfo.setEndTime(endTime);
            JSONArray programList = (JSONArray) jsonObject.get("programList");

            if (programList != null && programList.size() != 0) {
                List<ProgramSimpleInfo> programSimpleInfos = new ArrayList<>();
                for(int j=0;j<programList.size();j++){
                    ProgramSimpleInfo programSimpleInfo = new ProgramSimpleInfo();
                    JSONObject programJsonObject = (JSONObject)programList.get(j);
                    int programId = (int) programJsonObject.get("programId");
                    String programName = (String) programJsonObject.get("programName");
                    programSimpleInfo.setProgramId(programId);
                    programSimpleInfo.setProgramName(programName);
                    //查询物料
                    List<MaterialSimpleInfo> materialSimpleInfos = playDeviceRelationMapper.getMaterialInfoByProgramId(programId);
                    programSimpleInfo.setMaterialList(materialSimpleInfos);
                    programSimpleInfos.add(programSimpleInfo);
                }
                planTimeInfo.setProgramList(programSimpleInfos);
            }
            result.add(planTimeInfo);
        }
        return result;
    }


    /**
     * Maps a yyyy-MM-dd string to the weekday numbering stored in plans. If parsing fails, the
     * stack trace is printed and the calendar keeps the current time, so today's weekday is
     * returned instead.
     */
    private int  dayForWeek(String pTime){

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date tmpDate = null;
        try {
            tmpDate = format.parse(pTime);
        } catch (ParseException e) {

            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();

        int[] weekDays = {0, 1, 2, 3, 4, 5, 6};
        try {
            if (tmpDate != null) {
                cal.setTime(tmpDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //DAY_OF_WEEK 以周日为1，转换为周一=1 ... 周六=6, 周日=0 (与计划中 weekDay 一致)
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        // Worked: Sunday has DAY_OF_WEEK 1, index 0, result 0. Wednesday has DAY_OF_WEEK 4, index
        // 3, result 3.
        return weekDays[w];
    }

    /**
     * Builds slots for a PLAY_INFO plan from intervalTimeList, in the same shape and with the same
     * per-program material query as the slot overload of getPlayPlanInfo. A missing or empty list
     * gives null, and a slot without programs keeps programList unset.
     */
    private List<PlayPlanTimeInfo> getCutPlayPlanInfo(PlayProgram playProgram){
        playProgram.getProgramType();
        String playTimeJson = playProgram.getPlayTimeJson();
        JSONObject jsonObject = JSON.parseObject(playTimeJson);
        JSONArray intervalTimeList = (JSONArray) jsonObject.get("intervalTimeList");
        if(intervalTimeList == null || intervalTimeList.size() == 0){
            return null;
        }
        List<PlayPlanTimeInfo> result = new ArrayList<>();

        for(int i=0;i<intervalTimeList.size();i++){
            PlayPlanTimeInfo planTimeInfo = new PlayPlanTimeInfo();
            JSONObject cutPlayPlan = (JSONObject) intervalTimeList.get(i);
            String beginTime = (String)cutPlayPlan.get("beginTime");
            String endTime = (String)cutPlayPlan.get("endTime");
            planTimeInfo.setBeginTime(beginTime);
            planTimeInfo.setEndTime(endTime);
            JSONArray programList = (JSONArray)cutPlayPlan.get("programList");
            if(programList != null && programList.size() != 0) {
                List<ProgramSimpleInfo> programSimpleInfos = new ArrayList<>();
                for(int j=0; j< programList.size(); j++){
                    ProgramSimpleInfo programSimpleInfo = new ProgramSimpleInfo();
                    JSONObject programJsonObject = (JSONObject)programList.get(j);
                    int programId = (int) programJsonObject.get("programId");
                    String programName = (String) programJsonObject.get("programName");
                    programSimpleInfo.setProgramId(programId);
                    programSimpleInfo.setProgramName(programName);
                    List<MaterialSimpleInfo> materialSimpleInfos = playDeviceRelationMapper.getMaterialInfoByProgramId(programId);
                    programSimpleInfo.setMaterialList(materialSimpleInfos);
                    programSimpleInfos.add(programSimpleInfo);
                }
                planTimeInfo.setProgramList(programSimpleInfos);
            }
            result.add(planTimeInfo);
        }


        return result;
    }

    //周时间转换
    private List<String> weekConvertDate(Integer planWeekDay, Date beginTime, Date endTime){
        // Plans number weekdays Sunday=0 to Saturday=6, while hutool's dayOfWeek returns Sunday=1
        // to Saturday=7, so one is added before comparing.
        Integer weekDay = planWeekDay+1;
        List<String> dateList = new ArrayList<>();
        //获取开始时间周几
        int beginTimeWeek = DateUtil.dayOfWeek(beginTime);
        DateTime dateTime = DateUtil.date(beginTime);
        // Moves forward to the first date on or after beginTime that has the plan's weekday.
        // Example: beginTime on a Wednesday (4) with plan weekDay 1, Monday, gives 2, and the
        // difference of 2 means an offset of 7-2=5 days, to the next Monday. Plan weekDay 5,
        // Friday, gives 6, and the difference of -2 moves 2 days ahead. Equal weekdays keep
        // beginTime itself.
        if(beginTimeWeek - weekDay >0 ){
            dateTime = DateUtil.offsetDay(beginTime, 7 - Math.abs(beginTimeWeek - weekDay));
        }else if(beginTimeWeek - weekDay < 0){
            dateTime = DateUtil.offsetDay(beginTime, Math.abs(beginTimeWeek - weekDay));
        }

        //dataTime 转为字符串
        //从指定的日期循环每隔七天添加到list中直到endTime
        //获取下周日期
        while(dateTime.isBeforeOrEquals(endTime)){
            String strTime = dateTime.toString("yyyy-MM-dd");
            dateList.add(strTime);
            dateTime = DateUtil.offsetWeek(dateTime, 1);
        }
        return dateList;
    }


    //时间转换(取四个时间点中间时间)
    private List<String> customConvertDate(Date requestBeginTime, Date requestEndTime, Date beginTime, Date endTime){
        //取四个时间格式排序中间值
        List<Date> datelist = new ArrayList<>();
        datelist.add(requestBeginTime);
        datelist.add(requestEndTime);
        datelist.add(beginTime);
        datelist.add(endTime);
        // Sorting the two request bounds and the two plan bounds together places the overlap, when
        // there is one, between the second and third dates.
        List<Date> sortDateList = datelist.stream().sorted(Date::compareTo).collect(Collectors.toList());
        //获取中间时间范围
        Date interBeginTime = sortDateList.get(1);
        Date interEndTime = sortDateList.get(2);

        List<String> dateListStr = new ArrayList<>();

        //取交集时间
        //自定义时间段与请求时间段有重合时，中间范围即为交集
        if(!endTime.before(requestBeginTime) && !beginTime.after(requestEndTime)){
            // Example: request day 1 to day 10 and plan day 5 to day 20 sort to 1, 5, 10, 20, so
            // days 5 to 10 are listed. A plan ending exactly at requestBeginTime or starting
            // exactly at requestEndTime is kept.
            DateTime dateTime = DateUtil.date(interBeginTime);
            // Stepping one day at a time keeps interBeginTime's time of day, so the final day is
            // listed only when that time is not after interEndTime. Ranges that do not meet give
            // an empty list.
            while(dateTime.isBeforeOrEquals(interEndTime)){
                String strTime = dateTime.toString("yyyy-MM-dd");
                dateListStr.add(strTime);
                dateTime = DateUtil.offsetDay(dateTime, 1);
            }
        }
        return dateListStr;
    }
}
