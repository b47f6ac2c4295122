/*
 * Declares the play-plan service: creating, cancelling, publishing, taking offline, deleting and
 * moving plans; paged queries for web, app, approval and per-device views; upkeep of device
 * relations and material download state; export and expiry handling. Plans are keyed by a String
 * ID throughout, the same key type PlayProgramMapper uses. Results come back as ResultMessage,
 * MyPageInfo pages, plain lists, int counts or nothing.
 */
package com.talberel.play.service;

import com.talberel.device.dto.DeviceAppPlayPlanDTO;
import com.talberel.play.bo.AppDatePlanBO;
import com.talberel.play.bo.DeviceProgramPageBO;
import com.talberel.play.bo.PlayApproveBO;
import com.talberel.play.bo.PlayApproveProcessBO;
import com.talberel.play.bo.PlayDeviceSendBO;
import com.talberel.play.bo.PlayProgramBO;
import com.talberel.play.bo.PlayProgramInfoBO;
import com.talberel.play.bo.PlayProgramSendBO;
import com.talberel.play.dto.AppPlayProgramPageQueryDTO;
import com.talberel.play.dto.DevicePlayProgramDTO;
import com.talberel.play.dto.DevicePlayStatusDTO;
import com.talberel.play.dto.DeviceProgramQueryDTO;
import com.talberel.play.dto.PlayApproveDTO;
import com.talberel.play.dto.PlayApproveQueryDTO;
import com.talberel.play.dto.PlayDeleteDTO;
import com.talberel.play.dto.PlayDeviceQueryDTO;
import com.talberel.play.dto.PlayMoveGroupDTO;
import com.talberel.play.dto.PlayProgramDTO;
import com.talberel.play.dto.PlayProgramPageQueryDTO;
import com.talberel.play.dto.PlayProgramQueryDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.entity.PlayProgramMaterialDeviceRelation;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 播放计划主信息服务层
 */
public interface PlayProgramService {

    /**
     * 发布
     * @param program
     * @return
     */
    ResultMessage<PlayProgram> addPlayProgram(PlayProgramDTO program,boolean submitFlag);

    /**
     * Takes only the plan ID, unlike addPlayProgram, which takes a DTO and a submit flag.
     */
    ResultMessage cancelPlayProgram(String id);

    /**
     * 节目移动
     * @param playProgramDTO
     * @return
     */
    ResultMessage<String> updateGroupIdByPlayId(PlayMoveGroupDTO playProgramDTO);

    /**
     * 根据条件查询播放计划
     * @param playProgramQueryDTO
     * @return
     */
    MyPageInfo<PlayProgramBO> queryPlayProgramPage(PlayProgramPageQueryDTO playProgramQueryDTO);

    /**
     * App查询播放计划
     * @param appPlayProgramPageQueryDTO
     * @return
     */
    MyPageInfo<PlayProgramBO> queryAppPlayProgramPage(AppPlayProgramPageQueryDTO appPlayProgramPageQueryDTO);

    /**
     * 根据ID查询播放计划
     * @param id
     * @return
     */
    ResultMessage<PlayProgramInfoBO> queryPlayProgramById(String id);

    /**
     * 查询所有播放计划
     * @return
     */
    List<PlayProgram> selectAll();


    /**
     * Filters plan entities by the same PlayProgramQueryDTO that
     * PlayProgramMapper.selectByPlayProgram accepts.
     */
    List<PlayProgram> selectByPlayProgram(PlayProgramQueryDTO playProgramQueryDTO);

    /**
     * 根据设备ID查询播放计划
     * @param playPlanDTO
     * @return
     */
    List<AppDatePlanBO> getPlayInfoListByDeviceId(DeviceAppPlayPlanDTO playPlanDTO);


    /**
     * 根据设备ID删除播放计划
     * @param deviceId
     * @return
     */
    int deleteRelatedPlayProgramByDeviceId(Integer deviceId,Integer status);

    /**
     * Has the same device ID and status parameters as deleteRelatedPlayProgramByDeviceId and also
     * returns an int.
     */
    int deleteProgramByDeviceId(Integer deviceId,Integer status);


    /**
     * Looks up approval progress for a plan from a PlayApproveDTO, wrapped in a ResultMessage.
     */
    ResultMessage<PlayApproveProcessBO> queryPlayPlanApproveById(PlayApproveDTO deviceApproveDTO);

    /**
     * Lists per-device send information for a plan, filtered by a PlayDeviceQueryDTO.
     */
    List<PlayDeviceSendBO> queryDeviceInfoByPlayId(PlayDeviceQueryDTO deviceQueryDTO);


    /**
     * Takes a plan ID with one device ID, the same key pair
     * PlayProgramMaterialDeviceRelationMapper.selectByPlayDeviceId uses.
     */
    List<PlayProgramSendBO> queryProgramSendInfo(String playId, Long deviceId);


    /**
     * Keys on the plan ID and hands back the PlayProgram inside the ResultMessage.
     */
    ResultMessage<PlayProgram> publishPlayInfo(String playId);


    /**
     * Keys on the plan ID like publishPlayInfo, but carries only a String payload.
     */
    ResultMessage<String> offlinePlayInfo(String playId);


    /**
     * Deletes one plan by ID; deletePlayProgramList handles several at once.
     */
    ResultMessage deletePlayProgram(String playId);


    /**
     * Takes the plans to delete inside a PlayDeleteDTO rather than as a bare list.
     */
    ResultMessage<String> deletePlayProgramList(PlayDeleteDTO playProgramList);



    /**
     * Takes no arguments and returns a ResultMessage.
     */
    ResultMessage dispatchPlayDownSend();

    /**
     * PlayProgramMapper.selectByPlayApprovePage takes the same PlayApproveQueryDTO and yields the
     * same PlayApproveBO rows.
     */
    MyPageInfo<PlayApproveBO> queryPlayApprovePageList(PlayApproveQueryDTO playApproveDTO);

    /**
     * Pages program entries of device plans as DeviceProgramPageBO.
     */
    MyPageInfo<DeviceProgramPageBO> queryPageDevicePlanProgramList(DeviceProgramQueryDTO queryDTO);


    /**
     * Returns nothing, so its only result is its effect for the given device ID.
     */
    void loadPlayProgramDeviceRelation(Integer deviceId);


    /**
     * Takes one material-device relation, matching the argument and int result of
     * PlayProgramMaterialDeviceRelationMapper.updateMaterialDownloadInfo.
     */
    int updateMaterialDownloadInfo(PlayProgramMaterialDeviceRelation element);

    /**
     * Takes the same DevicePlayStatusDTO as updateDevicePlayStatus.
     */
    ResultMessage devicePlayDelete(DevicePlayStatusDTO playStatusDTO);

    ResultMessage updateDevicePlayStatus(DevicePlayStatusDTO playStatusDTO);

    /**
     * Writes the export for the given plan IDs into the servlet response instead of returning it.
     */
    void doExport(List<String> ids, HttpServletResponse response);

    /**
     * Takes no arguments and returns nothing.
     */
    void handlerPlayProgramExpire();

    ResultMessage playCurrentProgram(DevicePlayProgramDTO playProgramDTO);
}
