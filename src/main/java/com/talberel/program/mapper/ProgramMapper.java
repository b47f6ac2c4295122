/*
 * Declares MyBatis mapper operations for programs. It covers single-row insert, read, update and
 * delete by id, list and paged queries, and batch delete and move over lists of ids. Parameters
 * named with @Param are bound under that name for the mapped statement.
 */
package com.talberel.program.mapper;

import com.talberel.program.bo.AppProgramInfoBO;
import com.talberel.program.dto.ProgramDTO;
import com.talberel.program.dto.ProgramListDTO;
import com.talberel.program.entity.Program;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProgramMapper {


    int deleteByPrimaryKey(Long id);

    int insert(ProgramDTO programDTO);


    Program selectByPrimaryKey(Long id);


    List<Program> selectAll();

    /**
     * 根据id主键更新数据
     */
    int updateByPrimaryKey(ProgramDTO programDTO);

    /**
     * byId查询列表
     */
    List<Program> findList(@Param("programIdList") List<Long> programIdList);

    /**
     * Returns only the Long ids for the requested page, not full Program rows.
     */
    List<Long> selectProgramByPage(ProgramListDTO programListDTO);

    /**
     * 批量删除
     */
    void batchDelete(@Param("ids") List<Long> ids);

    void batchMove(@Param("ids") List<Long> ids, @Param("groupId") Long groupId);

    int validateName(@Param("programName") String programName, @Param("userId") Integer userId,@Param("id")Long id);

    List<Program> findListByIds(@Param("ids") List<Long> ids);

    List<Program> findListByName(@Param("programName") String programName);

    List<AppProgramInfoBO> findListByPlayId(String playId);
}
