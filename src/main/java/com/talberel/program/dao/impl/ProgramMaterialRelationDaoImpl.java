/*
 * Implements the program–material relation DAO by passing each call unchanged to the injected
 * mapper and returning its result. Filtering, null handling and the meaning of any returned count
 * therefore all come from the mapper. The class also extends PageBaseService, typed on the same
 * mapper.
 */
package com.talberel.program.dao.impl;

import com.talberel.base.service.page.PageBaseService;
import com.talberel.program.dao.ProgramMaterialRelationDao;
import com.talberel.program.dto.ProgramMaterialDTO;
import com.talberel.program.entity.ProgramMaterialRelation;
import com.talberel.program.mapper.ProgramMaterialRelationMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 节目、素材关联关系(ProgramMaterialRelation)表数据库访问层
 * </p>
 */
@Repository
public class ProgramMaterialRelationDaoImpl extends PageBaseService<ProgramMaterialRelationMapper> implements ProgramMaterialRelationDao {

    /**
     * This field is injected by Spring, and every method uses it, so the class only works as a
     * Spring-managed bean.
     */
    @Autowired
    private ProgramMaterialRelationMapper programMaterialRelationMapper;


    @Override
    public int insert(ProgramMaterialRelation programMaterialRelation) {
        return programMaterialRelationMapper.insert(programMaterialRelation);
    }

    /**
     * The mapper's selective insert decides which fields are written; nothing is checked or
     * defaulted here.
     */
    @Override
    public int insertBySelective(ProgramMaterialRelation programMaterialRelation) {
        return programMaterialRelationMapper.insertBySelective(programMaterialRelation);
    }

    @Override
    public int deleteByPrimaryKey(String relationId) {
        return programMaterialRelationMapper.deleteByPrimaryKey(relationId);
    }

    @Override
    public int updateByPrimaryKey(ProgramMaterialRelation programMaterialRelation) {
        return programMaterialRelationMapper.updateByPrimaryKey(programMaterialRelation);
    }

    @Override
    public ProgramMaterialRelation selectByPrimaryKey(String relationId) {
        return programMaterialRelationMapper.selectByPrimaryKey(relationId);
    }

    /**
     * The whole DTO is passed on as the query filter, without validation.
     */
    @Override
    public List<ProgramMaterialRelation> selectByProgram(ProgramMaterialDTO  programMaterialDTO) {
        return programMaterialRelationMapper.selectByProgram(programMaterialDTO);
    }

    /**
     * The id list goes to the mapper as it is; an empty or null list is not guarded here.
     */
    @Override
    public List<ProgramMaterialRelation> selectByProgramList(List<Integer> programIdList) {
        return programMaterialRelationMapper.selectByProgramList( programIdList);
    }

    /**
     * This returns nothing, so callers cannot learn how many relations were removed.
     */
    @Override
    public void deleteByProgramId(Integer programId) {
        programMaterialRelationMapper.deleteByProgramId(programId);
    }

    /**
     * The whole list is handed over in one mapper call rather than as one insert per element.
     */
    @Override
    public void batchInsert(List<ProgramMaterialRelation> relations) {
        programMaterialRelationMapper.batchInsert(relations);
    }
}
