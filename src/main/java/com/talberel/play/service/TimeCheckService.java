/*
 * Repeats TimeCheckCore's time operations: checking, date validity, program lists, play-time
 * reset, old-data conversion, play-time JSON and time conversion. It adds registry for
 * TimeCheckCore instances, each of which reports an int time type through getTimeType.
 */
package com.talberel.play.service;

import com.talberel.play.dto.AppPlayTimeListDTO;
import com.talberel.play.dto.PlayPublishSendOldDTO;
import com.talberel.play.dto.ProgramInfoDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.program.entity.Program;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;
import java.util.Map;

public interface TimeCheckService {

    ResultMessage check(TimeCheckDTO checkDTO);

    ResultMessage checkValidDate(TimeCheckDTO checkDTO);

    /**
     * getTimeType exists only on the registered cores; this interface does not declare it.
     */
    void registry(TimeCheckCore timeCheckCore);

    ResultMessage<List<ProgramInfoDTO>> getProgramList(TimeCheckDTO timeCheckDTO);

    ResultMessage<List<ProgramPlanDTO>> getPlayProgramList(TimeCheckDTO checkDTO);

    ResultMessage<String> resetPlayTime(TimeCheckDTO checkDTO, List<ProgramPlanDTO> programInfoDTOList);

    /**
     * Same four arguments as TimeCheckCore.convertOldTimeProgram.
     */
    ResultMessage convertOldTimeProgram(PlayProgram playProgram, TimeCheckDTO checkDTO, PlayPublishSendOldDTO playPublishDTO, Map<Long, PProgramElementDTO> programElementDTOMap);

    ResultMessage<String> setPlayTimeJson(TimeCheckDTO checkDTO, Map<Long, Program> programMap);

    AppPlayTimeListDTO covertTime(TimeCheckDTO checkDTO);
}
