/*
 * Serves the play-plan life cycle under /service/play: create and submit, approval and withdrawal,
 * publish, take offline, delete, web and app queries, export, and device reports. Every handler
 * forwards to PlayProgramService. Some handlers wrap the service result in a success
 * ResultMessage. Others return the service's own ResultMessage, which leaves the service free to
 * report a failure. The single-plan actions share PlayIdDTO and pass only its playId on.
 */
package com.talberel.play.controller;

import com.talberel.device.dto.DeviceAppPlayPlanDTO;
import com.talberel.play.dto.AppPlayProgramPageQueryDTO;
import com.talberel.play.dto.DevicePlayProgramDTO;
import com.talberel.play.dto.DevicePlayStatusDTO;
import com.talberel.play.dto.DeviceProgramQueryDTO;
import com.talberel.play.dto.PlayApproveDTO;
import com.talberel.play.dto.PlayApproveQueryDTO;
import com.talberel.play.dto.PlayDeleteDTO;
import com.talberel.play.dto.PlayDeviceQueryDTO;
import com.talberel.play.dto.PlayIdDTO;
import com.talberel.play.dto.PlayMoveGroupDTO;
import com.talberel.play.dto.PlayProgramDTO;
import com.talberel.play.dto.PlayProgramPageQueryDTO;
import com.talberel.play.service.PlayProgramService;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 播放计划: 新建/编辑/提交, 审批, 发布, 下线, 删除, 查询, 导出, 设备接收结果上报
 */
@RestController
@RequestMapping("/service/play")
public class PlayProgramController {

    /**
     * The only collaborator; the controller keeps no state between requests.
     */
    @Autowired
    private PlayProgramService playProgramService;

    /** 新建或编辑计划, submitFlag 为 true 时同时提交(计划送审, 插播直接发布) */
    @PostMapping("/add")
    public ResultMessage addPlayProgram(@RequestBody @Validated PlayProgramDTO playProgramDTO, @RequestParam(defaultValue = "false") boolean submitFlag) {
        // submitFlag is a query parameter that defaults to false, so /add alone only saves, while
        // /add?submitFlag=true saves and submits in one call.
        return playProgramService.addPlayProgram(playProgramDTO, submitFlag);
    }

    /** 撤回审批 */
    @PostMapping("/cancel")
    public ResultMessage cancelPlayProgram(@RequestBody @Validated PlayIdDTO playIdDTO) {
        // Only getPlayId() reaches the service; the DTO carries that id and lets validation check
        // it first.
        return playProgramService.cancelPlayProgram(playIdDTO.getPlayId());
    }

    /** 移动分组 */
    @PostMapping("/moveGroup")
    public ResultMessage updateGroupIdByPlayId(@RequestBody @Validated PlayMoveGroupDTO playMoveGroupDTO) {
        return playProgramService.updateGroupIdByPlayId(playMoveGroupDTO);
    }

    /** 分页查询(web) */
    @PostMapping("/queryPage")
    public ResultMessage queryPlayProgramPage(@RequestBody PlayProgramPageQueryDTO queryDTO) {
        // The query DTO is not validated, so the body reaches the service exactly as bound.
        return ResultMessage.createSuccessResult(playProgramService.queryPlayProgramPage(queryDTO));
    }

    /** 分页查询(app) */
    @PostMapping("/queryAppPage")
    public ResultMessage queryAppPlayProgramPage(@RequestBody AppPlayProgramPageQueryDTO queryDTO) {
        return ResultMessage.createSuccessResult(playProgramService.queryAppPlayProgramPage(queryDTO));
    }

    /** 计划详情 */
    @PostMapping("/queryById")
    public ResultMessage queryPlayProgramById(@RequestBody @Validated PlayIdDTO playIdDTO) {
        // Returns the service's ResultMessage directly, so the service decides what an unknown id
        // produces.
        return playProgramService.queryPlayProgramById(playIdDTO.getPlayId());
    }

    /** 设备的计划日历(app) */
    @PostMapping("/queryDevicePlayInfo")
    public ResultMessage getPlayInfoListByDeviceId(@RequestBody DeviceAppPlayPlanDTO deviceAppPlayPlanDTO) {
        return ResultMessage.createSuccessResult(playProgramService.getPlayInfoListByDeviceId(deviceAppPlayPlanDTO));
    }

    /** 审批详情 */
    @PostMapping("/queryApproveById")
    public ResultMessage queryPlayPlanApproveById(@RequestBody @Validated PlayApproveDTO playApproveDTO) {
        // Takes the whole PlayApproveDTO rather than a single id.
        return playProgramService.queryPlayPlanApproveById(playApproveDTO);
    }

    /** 各设备下发状态 */
    @PostMapping("/queryDeviceInfo")
    public ResultMessage queryDeviceInfoByPlayId(@RequestBody @Validated PlayDeviceQueryDTO playDeviceQueryDTO) {
        return ResultMessage.createSuccessResult(playProgramService.queryDeviceInfoByPlayId(playDeviceQueryDTO));
    }

    /** 设备上各节目素材下载状态 */
    @PostMapping("/queryProgramSendInfo")
    public ResultMessage queryProgramSendInfo(@RequestParam String playId, @RequestParam Long deviceId) {
        // Both ids are required query parameters, and this POST has no body.
        return ResultMessage.createSuccessResult(playProgramService.queryProgramSendInfo(playId, deviceId));
    }

    /** 发布 */
    @PostMapping("/publish")
    public ResultMessage publishPlayInfo(@RequestBody @Validated PlayIdDTO playIdDTO) {
        // Follows the same pattern as cancel: validated PlayIdDTO, only the id forwarded, service
        // result returned unchanged.
        return playProgramService.publishPlayInfo(playIdDTO.getPlayId());
    }

    /** 下线 */
    @PostMapping("/offline")
    public ResultMessage offlinePlayInfo(@RequestBody @Validated PlayIdDTO playIdDTO) {
        // Same single-id pattern as publish.
        return playProgramService.offlinePlayInfo(playIdDTO.getPlayId());
    }

    /** 删除 */
    @PostMapping("/delete")
    public ResultMessage deletePlayProgram(@RequestBody @Validated PlayIdDTO playIdDTO) {
        // Same single-id pattern; the batch form is /deleteList.
        return playProgramService.deletePlayProgram(playIdDTO.getPlayId());
    }

    /** 批量删除 */
    @PostMapping("/deleteList")
    public ResultMessage deletePlayProgramList(@RequestBody @Validated PlayDeleteDTO playDeleteDTO) {
        // The whole PlayDeleteDTO goes to the service, which handles the batch; no loop over the
        // single delete runs here.
        return playProgramService.deletePlayProgramList(playDeleteDTO);
    }

    /** 我的待审批/已审批 */
    @PostMapping("/queryApprovePage")
    public ResultMessage queryPlayApprovePageList(@RequestBody @Validated PlayApproveQueryDTO playApproveQueryDTO) {
        return ResultMessage.createSuccessResult(playProgramService.queryPlayApprovePageList(playApproveQueryDTO));
    }

    /** 设备每日节目单 */
    @PostMapping("/queryDeviceProgramPage")
    public ResultMessage queryPageDevicePlanProgramList(@RequestBody @Validated DeviceProgramQueryDTO deviceProgramQueryDTO) {
        return ResultMessage.createSuccessResult(playProgramService.queryPageDevicePlanProgramList(deviceProgramQueryDTO));
    }

    /** 设备播放当前节目 */
    @PostMapping("/playCurrentProgram")
    public ResultMessage playCurrentProgram(@RequestBody DevicePlayProgramDTO devicePlayProgramDTO) {
        // The body is not validated, and the result comes straight from the service.
        return playProgramService.playCurrentProgram(devicePlayProgramDTO);
    }

    /** 设备上报: 计划接收成功/失败 */
    @PostMapping("/device/playStatus")
    public ResultMessage updateDevicePlayStatus(@RequestBody DevicePlayStatusDTO devicePlayStatusDTO) {
        // The endpoint a device posts to when it reports whether a plan was received.
        return playProgramService.updateDevicePlayStatus(devicePlayStatusDTO);
    }

    /** 设备上报: 计划下载失败 */
    @PostMapping("/device/playDelete")
    public ResultMessage devicePlayDelete(@RequestBody DevicePlayStatusDTO devicePlayStatusDTO) {
        // Shares DevicePlayStatusDTO with the play-status report but routes to devicePlayDelete,
        // the download-failure report.
        return playProgramService.devicePlayDelete(devicePlayStatusDTO);
    }

    /** 导出所选计划(zip) */
    @PostMapping("/export")
    public void doExport(@RequestBody List<String> playIdList, HttpServletResponse response) {
        // Returns void because the service writes the zip straight to the HttpServletResponse; the
        // body is a JSON array of plan id strings.
        playProgramService.doExport(playIdList, response);
    }
}
