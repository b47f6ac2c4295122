/*
 * Declares business-configuration operations: lookup by key, listing, a batch save that returns a
 * ResultMessage, and a custom logo that can be uploaded, set from a path, reset or read.
 */
package com.talberel.business.config.service;

import com.talberel.config.dto.BusinessConfigSaveDTO;
import com.talberel.config.entity.BusinessConfig;
import com.talberel.wbs.http.ResultMessage;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface BusinessConfigService {

    BusinessConfig getBusinessByKey(String key);

    /**
     * Takes a path String and may throw IOException or URISyntaxException, while resetSelfLogo
     * declares only URISyntaxException.
     */
    BusinessConfig setSelfLogo(String path) throws IOException, URISyntaxException;

    BusinessConfig resetSelfLogo() throws URISyntaxException;

    List<BusinessConfig> getAllConfig();

    ResultMessage<List<BusinessConfig>> saveBusinessConfig(BusinessConfigSaveDTO businessConfigSaveDTO) throws URISyntaxException;

    String uploadSelfLogo(MultipartFile file) throws IOException;

    BusinessConfig getSelfLogo();

}
