/*
 * Declares MyBatis operations on template–material relation rows keyed by a String relation id. It
 * has selective insert and update, a batch insert, and a size lookup over template ids.
 */
package com.talberel.program.mapper;

import com.talberel.program.entity.TemplateMaterialRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TemplateMaterialRelationMapper {
    int deleteByPrimaryKey(String relationId);

    int insert(TemplateMaterialRelation record);

    int insertSelective(TemplateMaterialRelation record);

    TemplateMaterialRelation selectByPrimaryKey(String relationId);

    int updateByPrimaryKeySelective(TemplateMaterialRelation record);

    int updateByPrimaryKey(TemplateMaterialRelation record);

    int insertBatch(@Param("list") List<TemplateMaterialRelation> list);

    /**
     * The result is a boxed Long and may be null, so unboxing it directly can throw.
     */
    Long getMaterialSizeByTempIds(@Param("ids") List<Long> ids);

}
