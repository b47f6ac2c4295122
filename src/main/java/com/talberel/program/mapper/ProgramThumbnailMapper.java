/*
 * Declares MyBatis operations on program thumbnails, addressed either by a String thumbnail id or
 * by a program id paired with a program type.
 */
package com.talberel.program.mapper;

import com.talberel.program.entity.ProgramThumbnail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProgramThumbnailMapper {

    int insert(ProgramThumbnail programThumbnail);

    int insertBySelective(ProgramThumbnail programThumbnail);

    int insertBatch(@Param("list") List<ProgramThumbnail> list);

    int deleteByPrimaryKey(@Param("thumbnailId") String thumbnailId);

    /**
     * Takes programType alongside programId, the same key pair that selectByProgramId uses.
     */
    int deleteByProgramId(@Param("programId") Integer programId,@Param("programType") Integer programType);

    ProgramThumbnail selectByPrimaryKey(@Param("thumbnailId") String thumbnailId);
    List<ProgramThumbnail> selectByPrimaryKeyList(@Param("thumbnailIdList") List<String> thumbnailIdList);

    List<ProgramThumbnail> selectByProgramId(@Param("programId") Integer programId,@Param("programType") Integer programType);

}
