/*
 * Declares MyBatis create, read, update and delete operations on template types keyed by an
 * Integer id, plus a read of all rows.
 */
package com.talberel.program.mapper;

import com.talberel.program.entity.TemplateType;

import java.util.List;

public interface TemplateTypeMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(TemplateType record);

    TemplateType selectByPrimaryKey(Integer id);

    List<TemplateType> selectAll();

    int updateByPrimaryKey(TemplateType record);

}
