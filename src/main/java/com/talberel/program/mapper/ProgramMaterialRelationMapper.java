/*
 * Declares MyBatis operations on program–material relation rows, keyed by a String relation id and
 * also selected or deleted by program. Program ids here are Integer, while ProgramMapper keys
 * programs by Long.
 */
package com.talberel.program.mapper;

import com.talberel.program.dto.ProgramMaterialDTO;
import com.talberel.program.entity.ProgramMaterialRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProgramMaterialRelationMapper {

    int insert(ProgramMaterialRelation programMaterialRelation);

    int insertBySelective(ProgramMaterialRelation programMaterialRelation);


    int deleteByPrimaryKey(String relationId);

    int updateByPrimaryKey(ProgramMaterialRelation programMaterialRelation);


    ProgramMaterialRelation selectByPrimaryKey(String relationId);

    List<ProgramMaterialRelation> selectByProgram(ProgramMaterialDTO programMaterialDTO);

    List<ProgramMaterialRelation> selectByProgramList(@Param("programIdList") List<Integer> programIdList);

    int deleteByProgramId(Integer programId);

    /**
     * Inserts every relation in the list through one statement, bound under the name relations;
     * MyBatis returns the affected row count.
     */
    int batchInsert(@Param("relations") List<ProgramMaterialRelation> relations);

}
