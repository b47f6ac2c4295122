/*
 * Exposes the business configuration endpoints under /service/config, each passing its parameters
 * straight to BusinessConfigService. Most handlers wrap the service result in a success
 * ResultMessage. Save instead returns the service's own ResultMessage, so the service decides the
 * outcome.
 */
package com.talberel.business.config.controller;

import com.talberel.business.config.service.BusinessConfigService;
import com.talberel.config.dto.BusinessConfigSaveDTO;
import com.talberel.config.entity.BusinessConfig;
import com.talberel.wbs.http.ResultMessage;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 业务配置: 按key查询、全部配置、保存配置、logo上传/设置/重置/查询
 */
@RestController
@RequestMapping("/service/config")
public class BusinessConfigController {

    @Autowired
    private BusinessConfigService businessConfigService;

    /** 按key查询配置 */
    @GetMapping("/getByKey")
    public ResultMessage<BusinessConfig> getBusinessByKey(@RequestParam("key") String key) {
        // A missing key parameter is rejected by Spring before the service is called, since the
        // parameter is required.
        return ResultMessage.createSuccessResult(businessConfigService.getBusinessByKey(key));
    }

    /** 全部配置 */
    @GetMapping("/getAll")
    public ResultMessage<List<BusinessConfig>> getAllConfig() {
        return ResultMessage.createSuccessResult(businessConfigService.getAllConfig());
    }

    /** 保存配置(在线播放、素材预下载时间、logo、登陆页是否展示logo) */
    @PostMapping("/save")
    public ResultMessage<List<BusinessConfig>> saveBusinessConfig(@RequestBody @Validated BusinessConfigSaveDTO businessConfigSaveDTO) throws URISyntaxException {
        // The body is validated against the DTO's constraints before the service runs, and the
        // result is returned unwrapped.
        return businessConfigService.saveBusinessConfig(businessConfigSaveDTO);
    }

    /** 上传logo文件, 返回文件服务地址 */
    @PostMapping("/uploadSelfLogo")
    public ResultMessage<String> uploadSelfLogo(@RequestParam("file") MultipartFile file) throws IOException {
        // Expects a multipart request whose part is named file.
        return ResultMessage.createSuccessResult(businessConfigService.uploadSelfLogo(file));
    }

    /** 设置logo */
    @PostMapping("/setSelfLogo")
    public ResultMessage<BusinessConfig> setSelfLogo(@RequestParam("path") String path) throws IOException, URISyntaxException {
        // IOException and URISyntaxException from the service propagate out of the handler
        // uncaught.
        return ResultMessage.createSuccessResult(businessConfigService.setSelfLogo(path));
    }

    /** 重置logo */
    @PostMapping("/resetSelfLogo")
    public ResultMessage<BusinessConfig> resetSelfLogo() throws URISyntaxException {
        // Takes no input; the service alone decides what the reset value is.
        return ResultMessage.createSuccessResult(businessConfigService.resetSelfLogo());
    }

    /** 查询logo及登陆页是否展示logo */
    @GetMapping("/getSelfLogo")
    public ResultMessage<BusinessConfig> getSelfLogo() {
        return ResultMessage.createSuccessResult(businessConfigService.getSelfLogo());
    }
}
