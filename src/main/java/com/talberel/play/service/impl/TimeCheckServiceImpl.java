/*
 * Routes time-check requests to a pluggable TimeCheckCore chosen by the time type carried in each
 * TimeCheckDTO. Cores add themselves through registry, which fills a shared concurrent map keyed
 * by their own time type, so they must be registered before any lookup can succeed. Each operation
 * looks up the core for the DTO's time type and hands it the call unchanged. For an unregistered
 * type, every method except covertTime returns a failed ResultMessage with a localized message
 * instead of throwing.
 */
package com.talberel.play.service.impl;

import com.talberel.base.service.I18NService;
import com.talberel.play.dto.AppPlayTimeListDTO;
import com.talberel.play.dto.PlayPublishSendOldDTO;
import com.talberel.play.dto.ProgramInfoDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.service.TimeCheckCore;
import com.talberel.play.service.TimeCheckService;
import com.talberel.program.entity.Program;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TimeCheckServiceImpl implements TimeCheckService {

    /**
     * Shared by all requests and by registry, hence the concurrent map; a null key on get or put
     * makes ConcurrentHashMap throw NullPointerException, so a null time type never reaches the
     * failure branch.
     */
    private ConcurrentHashMap<Integer, TimeCheckCore> timeTypeMap = new ConcurrentHashMap<Integer, TimeCheckCore>();

    @Autowired
    private I18NService i18NService;

    @Override
    public ResultMessage check(TimeCheckDTO timeCheckDTO) {
        // For example, with only a core for type 1 registered, a DTO of type 2 gets null here and
        // falls through to the failed result below.
        TimeCheckCore timeCheckCore = timeTypeMap.get(timeCheckDTO.getTimeType());
        if (timeCheckCore != null) {
            return timeCheckCore.check(timeCheckDTO);
        }
        // The message key is resolved through I18NService, so the caller gets localized text
        // rather than the raw key.
        return ResultMessage.createFailedResult(i18NService.getMessage("play.time.type.checker.nomatch"));
    }

    /**
     * Same lookup-and-delegate pattern as check, but runs the core's date-validity check instead
     * of the full check.
     */
    @Override
    public ResultMessage checkValidDate(TimeCheckDTO timeCheckDTO) {
        TimeCheckCore timeCheckCore = timeTypeMap.get(timeCheckDTO.getTimeType());
        if (timeCheckCore != null) {
            return timeCheckCore.checkValidDate(timeCheckDTO);
        }
        return ResultMessage.createFailedResult(i18NService.getMessage("play.time.type.checker.nomatch"));
    }

    @Override
    public void registry(TimeCheckCore timeCheckCore) {
        // The map is keyed by the core's own reported type, so a second core reporting the same
        // type replaces the first.
        timeTypeMap.put(timeCheckCore.getTimeType(), timeCheckCore);
    }

    @Override
    public ResultMessage<List<ProgramInfoDTO>> getProgramList(TimeCheckDTO timeCheckDTO) {
        TimeCheckCore timeCheckCore = timeTypeMap.get(timeCheckDTO.getTimeType());
        if (timeCheckCore != null) {
            return timeCheckCore.getProgramList(timeCheckDTO);
        }
        return ResultMessage.createFailedResult(i18NService.getMessage("play.time.type.checker.nomatch"));
    }

    @Override
    public ResultMessage<List<ProgramPlanDTO>> getPlayProgramList(TimeCheckDTO timeCheckDTO) {
        TimeCheckCore timeCheckCore = timeTypeMap.get(timeCheckDTO.getTimeType());
        if (timeCheckCore != null) {
            return timeCheckCore.getPlayProgramList(timeCheckDTO);
        }
        return ResultMessage.createFailedResult(i18NService.getMessage("play.time.type.checker.nomatch"));
    }

    @Override
    public ResultMessage<String> resetPlayTime(TimeCheckDTO timeCheckDTO, List<ProgramPlanDTO> programPlanDTOList) {
        TimeCheckCore timeCheckCore = timeTypeMap.get(timeCheckDTO.getTimeType());
        if (timeCheckCore != null) {
            return timeCheckCore.resetPlayTime(timeCheckDTO, programPlanDTOList);
        }
        return ResultMessage.createFailedResult(i18NService.getMessage("play.time.type.checker.nomatch"));
    }

    @Override
    public ResultMessage convertOldTimeProgram(PlayProgram playProgram, TimeCheckDTO timeCheckDTO, PlayPublishSendOldDTO sendParamDTO, Map<Long, PProgramElementDTO> programElementDTOMap) {
        TimeCheckCore timeCheckCore = timeTypeMap.get(timeCheckDTO.getTimeType());
        if (timeCheckCore != null) {
            // The element map is passed through untouched; any conversion of the old program
            // format happens inside the selected core.
            return timeCheckCore.convertOldTimeProgram(playProgram, timeCheckDTO, sendParamDTO, programElementDTOMap);
        }
        return ResultMessage.createFailedResult(i18NService.getMessage("play.time.type.checker.nomatch"));
    }

    @Override
    public ResultMessage<String> setPlayTimeJson(TimeCheckDTO timeCheckDTO, Map<Long, Program> programMap) {
        TimeCheckCore timeCheckCore = timeTypeMap.get(timeCheckDTO.getTimeType());
        if (timeCheckCore != null) {
            return timeCheckCore.setPlayTimeJson(timeCheckDTO, programMap);
        }
        return ResultMessage.createFailedResult(i18NService.getMessage("play.time.type.checker.nomatch"));
    }

    @Override
    public AppPlayTimeListDTO covertTime(TimeCheckDTO timeCheckDTO) {
        TimeCheckCore timeCheckCore = timeTypeMap.get(timeCheckDTO.getTimeType());
        // This method has no failed-result fallback and calls the looked-up core directly,
        // returning its AppPlayTimeListDTO as is.
        return timeCheckCore.covertTime(timeCheckDTO);
    }
}
