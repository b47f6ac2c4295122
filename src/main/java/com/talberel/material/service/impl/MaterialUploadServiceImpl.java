/*
 * Routes a material upload to the handler registered for its type; handlers are added through
 * registry into a concurrent map, so registration and lookup may happen on different threads.
 */
package com.talberel.material.service.impl;

import com.talberel.material.enumModel.EnumMaterialType;
import com.talberel.material.service.MaterialUploadCore;
import com.talberel.material.service.MaterialUploadService;
import com.talberel.wbs.http.ResultMessage;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class MaterialUploadServiceImpl implements MaterialUploadService {
    private static final Logger log = LoggerFactory.getLogger(MaterialUploadServiceImpl.class);

    private Map<EnumMaterialType, MaterialUploadCore> materialUploadCoreMap = Maps.newConcurrentMap();


    @Override
    public ResultMessage uploadMaterial(MultipartFile file, String dirCode, String fileName, Integer fileType) {

        EnumMaterialType materialType = EnumMaterialType.find(fileType);
        // An unknown fileType yields a null type, which is checked before get because the
        // concurrent map rejects null keys; that case and an unregistered type both return the
        // failure result.
        MaterialUploadCore materialUploadCore = materialType == null ? null : materialUploadCoreMap.get(materialType);
        if (Optional.ofNullable(materialUploadCore).isPresent()) {
            return materialUploadCore.uploadMaterial(file, dirCode, fileName, fileType);
        }
        return ResultMessage.createFailedResult("没有找到上传文件处理器");
    }


    @Override
    public void registry(MaterialUploadCore materialUploadCore) {
        // One handler per type: registering a second handler for the same type replaces the first.
        materialUploadCoreMap.put(materialUploadCore.getMaterialType(), materialUploadCore);
    }
}
