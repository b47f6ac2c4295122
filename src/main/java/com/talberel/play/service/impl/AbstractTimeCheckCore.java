/*
 * Runs the shared parse-then-delegate flow for play-time checkers, where T is the object parsed
 * from the stored time JSON and T1 is one time entry inside it. Every public entry point parses
 * the request with converterJsonToObj and returns the "play.date.check.nonNull" failure when that
 * gives null. Otherwise it hands the object to an abstract hook. checkTimeProgram runs commonCheck
 * and then checkIntervalProgram, stopping at the first failure. The helpers for limits, interval
 * count, begin/end order and interval overlap are shared by subclasses. afterPropertiesSet
 * registers each concrete bean with TimeCheckService once Spring has injected its fields.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.service.I18NService;
import com.talberel.play.constant.Constants;
import com.talberel.play.dto.PlayPublishCommonDTO;
import com.talberel.play.dto.PlayPublishSendOldDTO;
import com.talberel.play.dto.ProgramInfoDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumPlayType;
import com.talberel.play.service.TimeCheckCore;
import com.talberel.play.service.TimeCheckService;
import com.talberel.program.entity.Program;
import com.talberel.wbs.http.ResultMessage;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ClassName: AbstractTimeCheckCore.java
 * Description: T 表示数据库中获取的json对象 T1表示单条时间信息的对象
 *
 */
public abstract class AbstractTimeCheckCore<T, T1> implements TimeCheckCore, InitializingBean {

    /**
     * Receives this instance in afterPropertiesSet, so it must be injected before that call, which
     * Spring's field injection ensures.
     */
    @Autowired
    private TimeCheckService timeCheckSerivce;
    /**
     * Resolves every failure message key used in this class; it is private, so subclasses need
     * their own reference.
     */
    @Autowired
    private I18NService i18NService;


    private static final Integer MIX_PROGRAM_TYPE = 1;

    private static final String BEGIN_TIME = "00:00:00";

    private static final String END_TIME = "23:59:59";

    /**
     * Spring calls this once after injection, so each concrete subclass bean is handed to
     * TimeCheckService at startup.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        //将自身实现好的类注册进时间校验服务的map中
        timeCheckSerivce.registry(this);
    }

    /**
     * 校验所有的时间信息
     *
     * @param timeCheckDTO
     * @return
     */
    public ResultMessage checkTimeProgram(TimeCheckDTO timeCheckDTO) {
        //解析参数
        T timeDto = converterJsonToObj(timeCheckDTO);
        // A null parse result ends here, before any hook sees the object, so hooks may assume a
        // non-null T.
        if (timeDto == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.date.check.nonNull"));
        }

        //公共校验
        ResultMessage commonResult = commonCheck(timeCheckDTO, timeDto);
        // Date-level checks come first, so checkIntervalProgram can build timestamps from dates
        // that already passed them.
        if (!commonResult.isSuccess()) {
            return commonResult;
        }

        //校验列表时间
        ResultMessage intervalResult = checkIntervalProgram(timeCheckDTO, timeDto);
        if (!intervalResult.isSuccess()) {
            return intervalResult;
        }

        // Success only when both the common check and the interval check succeeded.
        return ResultMessage.createSuccessResult();
    }

    /**
     * 获取所有的节目ids
     *
     * @param timeCheckDTO
     * @return
     */
    @Override
    public ResultMessage<List<ProgramInfoDTO>> getProgramList(TimeCheckDTO timeCheckDTO) {
        //解析参数
        T timeDto = converterJsonToObj(timeCheckDTO);
        // Same null guard as the other entry points; the hook is never called with null.
        if (timeDto == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.date.check.nonNull"));
        }
        return ResultMessage.createSuccessResult(getPlayProgramList(timeCheckDTO, timeDto));
    }

    /**
     * 实现类转化对象
     *
     * @param timeCheckDTO
     * @return
     */
    public abstract <T> T converterJsonToObj(TimeCheckDTO timeCheckDTO);

    /**
     * 公共校验
     *
     * @param timeCheckDTO
     * @param timeDto
     * @return
     */
    public abstract ResultMessage commonCheck(TimeCheckDTO timeCheckDTO, T timeDto);

    /**
     * 校验时间列表
     *
     * @param timeCheckDTO
     * @param timeDto
     * @return
     */
    public abstract ResultMessage checkIntervalProgram(TimeCheckDTO timeCheckDTO, T timeDto);


    /**
     * 获取单天的时间段最大值
     *
     * @return
     */
    public int getIntervalLimit(TimeCheckDTO timeCheckDTO) {
        //1、判断是否时打包场景
        if (EnumPlayType.PLAY_INFO.getCode() == timeCheckDTO.getPlayType().intValue()) {
            // Packaged play (PLAY_INFO) allows one interval whatever the sync flag; getPlayType
            // must be non-null or intValue throws.
            return 1;
        }
        //2、判断是否是同步场景
        boolean isSync = timeCheckDTO.getSync() == null ? false : timeCheckDTO.getSync();
        // A null sync flag counts as false, so only an explicit true limits to 1 interval;
        // otherwise up to 30.
        return isSync ? 1 : 30;

    }

    /**
     * 获取单个时间段下的节目最大值
     *
     * @return
     */
    public int getProgramLimit(TimeCheckDTO timeCheckDTO) {
        //1、判断是否时打包场景
        if (EnumPlayType.PLAY_INFO.getCode() == timeCheckDTO.getPlayType().intValue()) {
            // Same packaged and sync rules as getIntervalLimit, but the program limits come from
            // Constants.
            return Constants.PLAY_PROGRAM_LIMIT_1;
        }
        //2、判断是否是同步场景
        boolean isSync = timeCheckDTO.getSync() == null ? false : timeCheckDTO.getSync();
        return isSync ? Constants.PLAY_PROGRAM_LIMIT_1 : Constants.PLAY_PROGRAM_LIMIT_30;
    }

    /**
     * 时间段数目校验
     *
     * @param timeCheckDTO
     * @param timeList
     * @return
     */
    public ResultMessage checkIntervalLimit(TimeCheckDTO timeCheckDTO, List timeList) {
        // Null and empty lists both fail, so every schedule needs at least one interval.
        if (CollectionUtils.isEmpty(timeList)) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.nonNull"));
        }
        //校验具体的时间数量是否达到上限
        if (CollectionUtils.size(timeList) > getIntervalLimit(timeCheckDTO)) {
            // Example: 31 intervals with sync unset exceed 30 and fail, while exactly 30 pass.
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.outOfMax"));
        }
        return ResultMessage.createSuccessResult();
    }

    /**
     * 时间合法性校验
     *
     * @param beginTime
     * @param endTime
     * @return
     */
    public ResultMessage checkTime(Date beginTime, Date endTime) {
        // A missing bound fails with the same message as a wrong order.
        if (beginTime == null || endTime == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.error"));
        }
        // before is strict, so equal times fail too: 08:00:00 to 08:00:00 is rejected.
        if (!beginTime.before(endTime)) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.error"));
        }
        return ResultMessage.createSuccessResult();
    }

    /**
     * 校验单个时间段以下的节目最大值
     *
     * @param timeCheckDTO
     * @param timeDto
     * @param timeProgramDTO
     * @return
     */
    public abstract ResultMessage checkProgramLimit(TimeCheckDTO timeCheckDTO, T timeDto, T1 timeProgramDTO);

    /**
     * 校验时间重叠问题
     *
     * @param treeMap
     * @return
     */
    public ResultMessage checkTimeOverlap(Map<Long, String> treeMap, List<Long> repeatList) {
        // Counts each recorded boundary timestamp; a count above 1 means intervals touch or repeat
        // at that instant, where treeMap keeps only one marker.
        Map<Long, Long> boundaryCount = repeatList.stream().collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
        //获取数据重复项
        repeatList = boundaryCount
                //获取重复数字大于1的元素
                .entrySet().stream().filter(t -> t.getValue() > 1).map(Map.Entry::getKey).collect(Collectors.toList());

        // lastValue holds the last non-shared marker seen in time order.
        String lastValue = null;
        // Counts the markers accepted so far; an odd count means an interval is open.
        int markerCount = 0;
        //校验重叠
        for (Map.Entry<Long, String> treeNode : treeMap.entrySet()) {
            //获取key 判断该值是否是重复数据
            if (repeatList.contains(treeNode.getKey())) {
                // A shared boundary holds whichever marker was put last, so it is not compared; it
                // is only valid as one END and one BEGIN while an interval is open.
                if (markerCount % 2 == 0 || boundaryCount.get(treeNode.getKey()) > 2) {
                    return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.orverlap"));
                }
                // Example: 08:00-10:00 and 10:00-12:00 share 10:00 with count 2 after one begin
                // (markerCount 1), so it is skipped and the 12:00 end then follows the 08:00
                // begin.
                continue;
            }
            // The first marker always passes because lastValue starts null; after that, markers
            // must alternate, and the comparison ignores case.
            if (!treeNode.getValue().equalsIgnoreCase(lastValue)) {
                lastValue = treeNode.getValue();
                markerCount++;
                continue;
            }
            // Two equal markers in a row mean overlap: 08:00-10:00 and 09:00-11:00 sort as begin
            // 08:00 and begin 09:00 and fail at 09:00.
            return ResultMessage.createFailedResult(i18NService.getMessage("play.time.interval.check.orverlap"));
        }
        // All boundaries alternated or were valid shared points, so no intervals overlap.
        return ResultMessage.createSuccessResult();
    }

    /**
     * 获取播放节目列表
     *
     * @param timeCheckDTO
     * @param timeDto
     * @return
     */

    public abstract List<ProgramInfoDTO> getPlayProgramList(TimeCheckDTO timeCheckDTO, T timeDto);

    /**
     *
     * 获取播放计划列表
     *
     * @param timeCheckDTO
     * @return
     */
    @Override
    public ResultMessage<List<ProgramPlanDTO>> getPlayProgramList(TimeCheckDTO timeCheckDTO) {
        //解析参数
        T timeDto = converterJsonToObj(timeCheckDTO);
        // This overload returns plan DTOs through getPlayPlanProgramList and is separate from the
        // two-argument abstract getPlayProgramList.
        if (timeDto == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.date.check.nonNull"));
        }
        return ResultMessage.createSuccessResult(getPlayPlanProgramList(timeDto));
    }

    /**
     * @param timeDto
     * @return
     */
    public abstract List<ProgramPlanDTO> getPlayPlanProgramList(T timeDto);

    /**
     * 重置内容JSON
     *
     * @param timeCheckDTO
     * @param programPlanDTOList
     * @return
     */
    @Override
    public ResultMessage<String> resetPlayTime(TimeCheckDTO timeCheckDTO, List<ProgramPlanDTO> programPlanDTOList) {
        //解析参数
        T timeDto = converterJsonToObj(timeCheckDTO);
        // Only a non-null parse is reset; the hook's returned object is serialized back to a JSON
        // string with fastjson.
        if (timeDto != null) {
            T time = resetPlayTimeJson(timeDto, programPlanDTOList);
            return ResultMessage.createSuccessResult(JSON.toJSONString(time));
        }
        return ResultMessage.createFailedResult(i18NService.getMessage("play.date.check.nonNull"));
    }

    /**
     * Returns the object to serialize and may change timeDto in place and return it.
     */
    public abstract T resetPlayTimeJson(T timeDto, List<ProgramPlanDTO> programPlanDTOList);


    /**
     * 将新的日程表格式转换为旧格式
     *
     * @param timeCheckDTO
     * @return
     */
    @Override
    public ResultMessage convertOldTimeProgram(PlayProgram playProgram, TimeCheckDTO timeCheckDTO
            , PlayPublishSendOldDTO sendParamDTO, Map<Long, PProgramElementDTO> programElementDTOMap) {
        //解析参数
        T timeDto = converterJsonToObj(timeCheckDTO);
        // Without a parsed object nothing is written into sendParamDTO.
        if (timeDto == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.date.check.nonNull"));
        }
        // The hook's return value is discarded; its output reaches the caller only through the
        // sendParamDTO it fills.
        convertOldTimeProgram(timeDto, sendParamDTO, programElementDTOMap, playProgram);
        return ResultMessage.createSuccessResult();
    }

    /**
     * 执行转化的具体类
     *
     * @param timeDto
     * @param sendParamDTO
     * @param programElementDTOMap
     * @param playProgram
     * @return
     */
    public abstract PlayPublishCommonDTO convertOldTimeProgram(T timeDto, PlayPublishSendOldDTO sendParamDTO, Map<Long,
            PProgramElementDTO> programElementDTOMap, PlayProgram playProgram);

    /**
     * 组装时间
     *
     * @param target
     * @param source
     * @param symbol
     * @return
     */
    public String appendJoined(String target, String source, String symbol) {
        // Blank covers null, empty and whitespace-only, so the first call yields source alone.
        // Example: target "08:00:00-09:00:00", source "10:00:00-11:00:00", symbol ";" gives
        // "08:00:00-09:00:00;10:00:00-11:00:00".
        if (StringUtils.isNotBlank(target)) {
            target = String.join(symbol, target, source);
        } else {
            target = source;
        }
        return target;
    }

    /**
     * 添加节目缩略图
     *
     * @param timeCheckDTO
     * @return
     */
    @Override
    public ResultMessage<String> setPlayTimeJson(TimeCheckDTO timeCheckDTO, Map<Long, Program> programMap) {
        //解析参数
        T timeDto = converterJsonToObj(timeCheckDTO);
        // The null guard leaves the hook free to assume a parsed object.
        if (timeDto == null) {
            return ResultMessage.createFailedResult(i18NService.getMessage("play.date.check.nonNull"));
        }
        return setPlayTimeJson(timeDto, programMap);
    }

    /**
     * Fills thumbnails from programMap and returns the resulting JSON.
     */
    public abstract ResultMessage<String> setPlayTimeJson(T timeDto, Map<Long, Program> programMap);
}
