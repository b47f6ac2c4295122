/*
 * MyBatis mapper for base_code dictionary rows: it looks rows up by type and key or by type alone,
 * and updates a row by its code.
 */
package com.talberel.base.mapper;

import com.talberel.config.entity.BaseCode;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 字典（base_code）
 */
public interface BaseCodeMapper {

    BaseCode selectByCode(@Param("codeType") String codeType, @Param("codeKey") String codeKey);

    List<BaseCode> selectByCodeType(@Param("codeType") String codeType);

    int updateByCode(BaseCode baseCode);
}
