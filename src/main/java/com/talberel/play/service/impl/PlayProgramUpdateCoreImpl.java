/*
 * Edit step for an existing play plan. otherCheck validates the time settings through
 * TimeCheckService, loads the plan by id and lets it through only if it is in not-published,
 * rejected, recalled or offline status. On success it returns the loaded plan. savePlayProgram
 * copies the request onto a plan, resets its status to not published and replaces its device and
 * program relations. It also deletes the plan's material-device rows. All of these writes run in
 * one transaction.
 */
package com.talberel.play.service.impl;

import com.talberel.play.dao.PlayDeviceRelationDao;
import com.talberel.play.dao.PlayProgramDao;
import com.talberel.play.dao.PlayProgramMaterialDeviceRelationDao;
import com.talberel.play.dao.PlayProgramRelationDao;
import com.talberel.play.dto.PlayProgramDTO;
import com.talberel.play.dto.TimeCheckDTO;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumPlayStatus;
import com.talberel.play.service.TimeCheckService;
import com.talberel.wbs.http.ResultMessage;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 播放计划的编辑逻辑
 */
@Service("PLAY_PROGRAM_UPDATE")
public class PlayProgramUpdateCoreImpl extends AbstractPlayProgramCoreTemplate {

    @Autowired
    private PlayProgramDao playProgramDao;

    @Autowired
    private TimeCheckService timeCheckService;

    @Autowired
    private PlayDeviceRelationDao playDeviceRelationDao;

    @Autowired
    private PlayProgramRelationDao playProgramRelationDao;

    @Autowired
    private PlayProgramMaterialDeviceRelationDao playProgramMaterialDeviceRelationDao;

    /**
     * 创建修改编辑校验
     * 1.参数校验。
     * 2.查询对应数据是否存在。
     * 3.操作过后的状态的判断。
     * 4.其他方法的判断。
     *
     * @param playProgramDTO 前端传递参数
     * @return 校验结果
     */
    @Override
    public ResultMessage otherCheck(PlayProgramDTO playProgramDTO) {
        //参数校验
        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder().playType(playProgramDTO.getPlayType())
                .timeType(playProgramDTO.getTimeType()).sync(playProgramDTO.getSync())
                .playTimeJson(playProgramDTO.getPlayTimeJson()).programType(playProgramDTO.getProgramType()).build();
        // The structural check runs before the valid-date check, and the first failure is returned
        // unchanged.
        ResultMessage checkResult = timeCheckService.check(timeCheckDTO);
        if (!checkResult.isSuccess()) {
            return checkResult;
        }
        ResultMessage checkValidResult = timeCheckService.checkValidDate(timeCheckDTO);
        if (!checkValidResult.isSuccess()) {
            return checkValidResult;
        }

        //查询对应数据是否存在
        PlayProgram playProgram = playProgramDao.selectByPrimaryKey(playProgramDTO.getPlayId());
        if (playProgram == null) {
            return ResultMessage.createFailedResult("没有查询到播放计划消息");
        }

        //校验操作后的状态
        List<Integer> statusList = Lists.newArrayList(EnumPlayStatus.NO_PUBLISH.getCode(),
                EnumPlayStatus.REJECT.getCode(),
                EnumPlayStatus.RECALL.getCode(),
                EnumPlayStatus.OFFLINE.getCode());
        // Any status outside these four, such as a published plan, blocks the edit.
        if (!statusList.contains(playProgram.getStatus())) {
            return ResultMessage.createFailedResult("播放状态不正确");
        }


        // The loaded plan rides in the success result.
        return ResultMessage.createSuccessResult(playProgram);
    }

    /**
     * 存储对象
     * 1.存储播放计划的数据
     * 2.创建或者修改关联的设备信息
     * 3.创建或者修改关联的节目信息
     * 4.数据的返回
     *
     * @param playProgramDTO 播放前端传递数据
     * @param playProgram    播放计划
     * @return 前端返回数据
     */
    @Override
    @Transactional
    public ResultMessage<PlayProgram> savePlayProgram(PlayProgramDTO playProgramDTO, PlayProgram playProgram) {
        //1.存储播放计划的内容
        BeanUtils.copyProperties(playProgramDTO, playProgram);
        // Set after the copy, so a status in the request cannot survive. An edited plan always
        // goes back to not published.
        playProgram.setStatus(EnumPlayStatus.NO_PUBLISH.getCode());
        playProgramDao.updatePlayProgram(playProgram);

        //2.创建或者修改关联的设备信息
        playDeviceRelationDao.deleteByPlayId(playProgram.getPlayId());
        // Delete-then-insert replaces the device set rather than merging it.
        playDeviceRelationDao.addPlayDeviceRelation(playProgram.getPlayId(), playProgram.getDeviceList());
        // The returned plan carries the request's device list.
        playProgram.setDeviceList(playProgramDTO.getDeviceList());
        //3.创建或者修改关联的节目信息
        TimeCheckDTO timeCheckDTO = TimeCheckDTO.builder().playType(playProgramDTO.getPlayType())
                .timeType(playProgramDTO.getTimeType())
                .sync(playProgramDTO.getSync())
                .playTimeJson(playProgramDTO.getPlayTimeJson()).build();
        // Derives the program list from the play type, time type, sync and time JSON. Unlike
        // otherCheck, the program type is not passed here.
        ResultMessage<List<ProgramPlanDTO>> checkResult = timeCheckService.getPlayProgramList(timeCheckDTO);
        // Returning a failed result does not throw, so the transaction is marked rollback-only to
        // undo the plan and device changes already written.
        if (!checkResult.isSuccess()) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ResultMessage.createFailedResult(checkResult.getErrMsg());
        }
        List<ProgramPlanDTO> programPlanDTOList = checkResult.getRetMsg();
        // The program relations are replaced the same way as the devices.
        playProgramRelationDao.deleteByPlayIdList(Lists.newArrayList(playProgram.getPlayId()));
        playProgramRelationDao.addPlayProgramRelation(playProgram.getPlayId(), programPlanDTOList);
        // The plan's material rows go with them and are written anew at the next publish.
        playProgramMaterialDeviceRelationDao.deleteByPlayId(playProgram.getPlayId());

        // Success returns the updated plan object.
        return ResultMessage.createSuccessResult(playProgram);
    }

}
