/*
 * Declares thumbnail storage operations. Rows are addressed either by a string thumbnail id or by
 * a program id together with a program type, and there are single and batch inserts.
 */
package com.talberel.program.dao;

import com.talberel.program.entity.ProgramThumbnail;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ProgramThumbnailDao {

    int insert(ProgramThumbnail programThumbnail);

    int insertBySelective(ProgramThumbnail programThumbnail);

    int insertBatch(List<ProgramThumbnail> list);

    int deleteByPrimaryKey(String thumbnailId);

    int deleteByProgramId(Integer programId,Integer programType);

    ProgramThumbnail selectByPrimaryKey(String thumbnailId);

    List<ProgramThumbnail> selectByPrimaryKeyList(List<String> thumbnailIdList);

    List<ProgramThumbnail> selectByProgramId(Integer programId, Integer programType);
}
