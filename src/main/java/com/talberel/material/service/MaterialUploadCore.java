/*
 * Upload handler for one material kind: getMaterialType names the kind, and uploadMaterial does
 * the upload.
 */
package com.talberel.material.service;

import com.talberel.material.enumModel.EnumMaterialType;
import com.talberel.wbs.http.ResultMessage;

import org.springframework.web.multipart.MultipartFile;

/**
 * 素材上传代理接口
 */
public interface MaterialUploadCore {
    ResultMessage uploadMaterial(MultipartFile file,String friendlyName,String userId,Integer type);
    EnumMaterialType getMaterialType();
}
