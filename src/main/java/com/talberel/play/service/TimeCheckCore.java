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

/**
 * 时间检查服务
 */
public interface TimeCheckCore {


    /**
     * Validates the time settings in checkDTO. The result is untyped, so only its status is part
     * of the contract.
     */
    ResultMessage check(TimeCheckDTO checkDTO);

    /**
     * Builds the APP time list from the same TimeCheckDTO. It returns the DTO directly, with no
     * ResultMessage to report failure.
     */
    AppPlayTimeListDTO covertTime(TimeCheckDTO checkDTO);

    /**
     * 验证日期是否已经过期
     * @param checkDTO
     * @return
     */
    ResultMessage checkValidDate(TimeCheckDTO checkDTO);

    /**
     * 获取节目列表实体
     * @param checkDTO
     * @return
     */
    ResultMessage<List<ProgramInfoDTO>> getProgramList(TimeCheckDTO checkDTO);

    /**
     * 获取时间配置类型
     * @return
     */
    int getTimeType();


    /**
     * 选择播放时间
     * @param checkDTO
     * @return
     */
    ResultMessage<List<ProgramPlanDTO>> getPlayProgramList(TimeCheckDTO checkDTO);


    /**
     * 重新获取时间限制参数
     * @param checkDTO
     * @param playProgramList
     * @return
     */
    ResultMessage<String> resetPlayTime(TimeCheckDTO checkDTO, List<ProgramPlanDTO> playProgramList);

    /**
     * 历史数据转化
     * @param playProgram
     * @param checkDTO
     * @param playPublishSendDTO
     * @param programElementDTOMap
     * @return
     */
    ResultMessage convertOldTimeProgram(PlayProgram playProgram, TimeCheckDTO checkDTO, PlayPublishSendOldDTO playPublishSendDTO, Map<Long, PProgramElementDTO> programElementDTOMap);


    /**
     * 设置播放时间JSON
     * @param checkDTO
     * @param programMap
     * @return
     */
    ResultMessage<String> setPlayTimeJson(TimeCheckDTO checkDTO, Map<Long, Program> programMap);
}
