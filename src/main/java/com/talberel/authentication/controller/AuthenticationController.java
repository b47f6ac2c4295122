/*
 * Exposes four license endpoints under /service/license. Each delegates to AuthenticationService
 * and wraps what it returns in a success ResultMessage: reading the current license info, reading
 * registration feedback, producing a registration file and returning its path, and accepting an
 * uploaded license file sent as the multipart part named file.
 */
package com.talberel.authentication.controller;

import com.talberel.authentication.service.AuthenticationService;
import com.talberel.wbs.bean.LicenseInfo;
import com.talberel.wbs.http.ResultMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 授权信息
 */
@RestController
@RequestMapping("/service/license")
public class AuthenticationController {

    @Autowired
    private AuthenticationService authenticationService;

    /**
     * 授权信息
     */
    @GetMapping("/getLicenseInfo")
    public ResultMessage<LicenseInfo> getLicenseInfo() {
        // The controller never builds a failed result itself, so any failure shows up only as an
        // exception thrown by the service.
        return ResultMessage.createSuccessResult(authenticationService.getLicenseInfo());
    }

    /**
     * 获取反馈信息
     */
    @GetMapping("/getReg")
    public ResultMessage<LicenseInfo> getReg() {
        return ResultMessage.createSuccessResult(authenticationService.getReg());
    }

    /**
     * 生成注册文件, 返回注册文件路径
     */
    @GetMapping("/getRegPath")
    public ResultMessage<String> getRegPath() {
        return ResultMessage.createSuccessResult(authenticationService.getRegPath());
    }

    /**
     * 上传授权文件
     */
    @PostMapping("/uploadLicense")
    public ResultMessage<LicenseInfo> uploadLicense(@RequestParam("file") MultipartFile file) {
        // The multipart part must be named file; because the parameter is required by default,
        // Spring rejects a request without it before the service is called.
        return ResultMessage.createSuccessResult(authenticationService.uploadLicense(file));
    }
}
