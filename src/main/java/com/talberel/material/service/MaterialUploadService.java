/*
 * Upload entry point: handlers are added through registry, and uploadMaterial takes the same
 * arguments as a handler.
 */
package com.talberel.material.service;

import com.talberel.wbs.http.ResultMessage;

import org.springframework.web.multipart.MultipartFile;

/**
 * 素材上传接口
 */
public interface MaterialUploadService {
    public ResultMessage uploadMaterial(MultipartFile file,String friendlyName,String userId,Integer type);
    public void registry(MaterialUploadCore materialUploadCore);
}
