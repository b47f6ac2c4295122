/*
 * Implements ProgramThumbnailDao as a thin Spring repository. Each method passes its arguments to
 * the injected ProgramThumbnailMapper and returns its result unchanged, so all storage logic lives
 * in the mapper.
 */
package com.talberel.program.dao.impl;

import com.talberel.base.service.page.PageBaseService;
import com.talberel.program.dao.ProgramThumbnailDao;
import com.talberel.program.entity.ProgramThumbnail;
import com.talberel.program.mapper.ProgramThumbnailMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ProgramThumbnailDaoImpl extends PageBaseService<ProgramThumbnailMapper> implements ProgramThumbnailDao {

    /**
     * This field is set by Spring injection and must be set before any method runs.
     */
    @Autowired
    private ProgramThumbnailMapper programThumbnailMapper;

    @Override
    public int insert(ProgramThumbnail programThumbnail) {
        return programThumbnailMapper.insert(programThumbnail);
    }

    @Override
    public int insertBySelective(ProgramThumbnail programThumbnail) {
        return programThumbnailMapper.insertBySelective( programThumbnail);
    }

    /**
     * The list goes to the mapper in a single call, and the int it returns is passed back
     * unchanged.
     */
    @Override
    public int insertBatch(List<ProgramThumbnail> list) {
        return programThumbnailMapper.insertBatch(list);
    }

    @Override
    public int deleteByPrimaryKey(String thumbnailId) {
        return programThumbnailMapper.deleteByPrimaryKey( thumbnailId);
    }

    /**
     * Both values are forwarded together, so the delete is scoped to the given pair of program id
     * and program type.
     */
    @Override
    public int deleteByProgramId(Integer programId,Integer programType) {
        return programThumbnailMapper.deleteByProgramId( programId,programType);
    }

    @Override
    public ProgramThumbnail selectByPrimaryKey(String thumbnailId) {
        return programThumbnailMapper.selectByPrimaryKey( thumbnailId);
    }

    /**
     * The id list is forwarded unchanged, with no check for empty or null.
     */
    @Override
    public List<ProgramThumbnail> selectByPrimaryKeyList(List<String> thumbnailIdList) {
        return programThumbnailMapper.selectByPrimaryKeyList( thumbnailIdList);
    }

    @Override
    public List<ProgramThumbnail> selectByProgramId(Integer programId, Integer programType) {
        return programThumbnailMapper.selectByProgramId(programId,programType);
    }
}
