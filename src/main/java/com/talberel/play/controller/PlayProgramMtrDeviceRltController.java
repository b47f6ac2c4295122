/*
 * Receives material download progress reports that devices post, with one endpoint for new devices
 * and one for old devices. Each endpoint passes the request body to the injected service. It then
 * answers with a bare success result once that call returns.
 */
package com.talberel.play.controller;

import com.talberel.device.dto.MaterialDownloadInfoDTO;
import com.talberel.play.service.PlayProgramMtrDeviceRltSerivce;
import com.talberel.wbs.http.ResultMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备上报: 素材下载进度(推送给 web 用户)
 */
@RestController
@RequestMapping("/service/play/device/material")
public class PlayProgramMtrDeviceRltController {

    @Autowired
    private PlayProgramMtrDeviceRltSerivce playProgramMtrDeviceRltSerivce;

    /** 新设备上报 */
    @PostMapping("/download")
    public ResultMessage materialSendDownload(@RequestBody MaterialDownloadInfoDTO materialDownloadInfoDTO) {
        // The success result is built only after the service call returns. If the service throws,
        // the exception propagates and this result is never sent.
        playProgramMtrDeviceRltSerivce.materialSendDownload(materialDownloadInfoDTO); return ResultMessage.createSuccessResult();
    }

    /** 老设备上报 */
    @PostMapping("/downloadOld")
    public ResultMessage materialSendOldDevice(@RequestBody MaterialDownloadInfoDTO materialDownloadInfoDTO) {
        // Same flow as the new-device endpoint, routed to the old-device method of the same
        // service.
        playProgramMtrDeviceRltSerivce.materialSendOldDevice(materialDownloadInfoDTO); return ResultMessage.createSuccessResult();
    }
}
