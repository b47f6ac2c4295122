/*
 * Declares MyBatis operations on templates. It covers id-keyed create, read, update and delete,
 * name and filtered list queries, share updates, batch delete, and the thumbnail path update.
 */
package com.talberel.program.mapper;

import com.talberel.program.dto.TemplateListDTO;
import com.talberel.program.dto.TemplateShareDTO;
import com.talberel.program.entity.Template;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TemplateMapper {

    int deleteByPrimaryKey(Long id);

    int insert(Template record);

    Template selectByPrimaryKey(Long id);

    List<Template> selectByName(@Param("templateName") String templateName,@Param("userId") Integer userId);

    List<Template> selectAll();

    int updateByPrimaryKey(Template record);

    List<Template> findList(TemplateListDTO templateListDTO);

    void updateShared(TemplateShareDTO dto);

    void batchDeleteTemplate(@Param("ids") List<Long> ids);

    List<Template> findListByIds(@Param("ids") List<Long> ids);

    /**
     * Here userId is a String and id is an Integer, unlike the Integer userId in selectByName and
     * the Long primary key elsewhere.
     */
    int getCountByNameAndUser(@Param("templateName") String name,@Param("userId") String userId,@Param("id") Integer id);

    int updateThumPath(Template entity);

}
