/*
 * Performs the add step of the play-plan template and is registered under the bean name
 * PLAY_PROGRAM_ADD. otherCheck checks the schedule in two steps, format first and then date
 * validity, and returns the first failure. savePlayProgram, in one transaction, inserts the plan,
 * links its devices, expands the schedule into program entries and inserts them. If the expansion
 * fails, the transaction is marked rollback-only, so the plan and device rows are undone while a
 * failure result is returned.
 */
package com.talberel.play.service.impl;

import com.talberel.play.dao.PlayDeviceRelationDao;
import com.talberel.play.dao.PlayProgramDao;
import com.talberel.play.dao.PlayProgramRelationDao;
import com.talberel.play.dto.PlayProgramDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.service.TimeCheckService;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("PLAY_PROGRAM_ADD")
public class PlayProgramAddCoreImpl extends AbstractPlayProgramCoreTemplate {

    @Autowired
    private PlayProgramDao playProgramDao;

    @Autowired
    private TimeCheckService timeCheckService;

    @Autowired
    private PlayDeviceRelationDao playDeviceRelationDao;

    @Autowired
    private PlayProgramRelationDao playProgramRelationDao;

    @Override
    public ResultMessage otherCheck(PlayProgramDTO playProgramDTO) {
        // This builder also sets programType; the builder in savePlayProgram does not.
        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                .playType(playProgramDTO.getPlayType())//节目类型:模板节目（iot节目）、节目（自定义节目）
                .timeType(playProgramDTO.getTimeType())//1、单次2、每周3、间隔，同步时没有
                .sync(playProgramDTO.getSync())//是否同步，1为同步
                .playTimeJson(playProgramDTO.getPlayTimeJson())
                .programType(playProgramDTO.getProgramType())
                .build();
        ResultMessage checkResult = timeCheckService.check(timeCheckDTO);
        if (!checkResult.isSuccess()) {
            return checkResult;
        }
        // Date validity is checked only after the format check has passed.
        ResultMessage checkValidResult = timeCheckService.checkValidDate(timeCheckDTO);
        if (!checkValidResult.isSuccess()) {
            return checkValidResult;
        }
        return ResultMessage.createSuccessResult(null);
    }

    /**
     * The playProgram argument is replaced by the record addPlayProgram returns, so its incoming
     * value is never read. The device relation rows use that returned record's device list.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ResultMessage<PlayProgram> savePlayProgram(PlayProgramDTO playProgramDTO, PlayProgram playProgram) {
        //保存计划记录
        playProgram = playProgramDao.addPlayProgram(playProgramDTO);
        //关联表入库
        playDeviceRelationDao.addPlayDeviceRelation(playProgram.getPlayId(), playProgram.getDeviceList());
        // After the relations are stored, the device list on the returned plan is replaced by the
        // device list from the request.
        playProgram.setDeviceList(playProgramDTO.getDeviceList());
        //插入节目信息
        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder()
                .playType(playProgramDTO.getPlayType())//节目类型:模板节目（iot节目）、节目（自定义节目）
                .timeType(playProgramDTO.getTimeType())//1、单次2、每周3、间隔，同步时没有
                .sync(playProgramDTO.getSync())//是否同步，1为同步
                .playTimeJson(playProgramDTO.getPlayTimeJson())//计划时间json字符串
                .build();
        ResultMessage<List<ProgramPlanDTO>> checkResult = timeCheckService.getPlayProgramList(timeCheckDTO);
        if (!checkResult.isSuccess()) {
            // Returning a failure result throws nothing, so rollbackFor never fires.
            // setRollbackOnly is what undoes the inserts above. It needs an active Spring
            // transaction, meaning the method must be called through its proxy, or
            // currentTransactionStatus throws.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ResultMessage.createFailedResult(checkResult.getErrMsg());
        }
        List<ProgramPlanDTO> programPlanDTOList = checkResult.getRetMsg();
        // Each ProgramPlanDTO from the expansion is stored under the plan id.
        playProgramRelationDao.addPlayProgramRelation(playProgram.getPlayId(), programPlanDTOList);
        return ResultMessage.createSuccessResult(playProgram);
    }
}
