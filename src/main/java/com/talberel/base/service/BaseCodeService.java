package com.talberel.base.service;

import com.talberel.config.entity.BaseCode;

import java.util.List;
import java.util.Map;

/**
 * 字典服务（base_code）。类型为 config 的字典同时以 JSON 存在 Redis 哈希 "config" 中（字段为 codeKey）。
 */
public interface BaseCodeService {

    /**
     * 按类型与键查询
     */
    BaseCode selectByCode(String codeType, String codeKey);

    /**
     * 按类型与键更新字典值，返回更新行数；同时刷新 Redis 中的副本
     */
    int updateByCode(BaseCode baseCode);

    /**
     * 按类型查询
     */
    List<BaseCode> selectByCodeType(String codeType);

    /**
     * 按类型查询，以 codeKey 为键
     */
    Map<String, BaseCode> getCodeByCodeType(String codeType);
}
