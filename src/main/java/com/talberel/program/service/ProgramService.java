/*
 * Declares program operations. Create and update return a Long inside a ResultMessage; there are
 * also view, delete and paged listing, and batch delete, move and copy into a group. Thumbnail
 * lookups work by thumbnail id, by a single program id or by a list of program ids.
 */
package com.talberel.program.service;

import com.talberel.program.bo.AppProgramInfoBO;
import com.talberel.program.bo.ProgramThumbnailBO;
import com.talberel.program.dto.ProgramDTO;
import com.talberel.program.dto.ProgramListDTO;
import com.talberel.program.entity.Program;
import com.talberel.program.entity.ProgramThumbnail;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

public interface ProgramService {

    ResultMessage<Long> add(ProgramDTO programDTO);

    ResultMessage<Long> update(ProgramDTO programDTO);

    Program view(Long id);

    void delete(Long id);

    MyPageInfo<Program> pageList(ProgramListDTO programListDTO);

    /**
     * The batch operations return a plain String instead of a ResultMessage.
     */
    String batchDelete(List<Long> ids);

    String batchMove(List<Long> ids, Long groupId);

    String batchCopy(List<Long> ids, Long groupId);

    List<Program> selectByProgramIdList(List<Long> programIds);

    ProgramThumbnail selectByProgramThumbnailId(String id);

    /**
     * Single-program thumbnail lookups take an Integer program id, while the list and batch
     * methods take Long ids.
     */
    List<ProgramThumbnail> selectByProgramId(Integer programId);


    ProgramThumbnailBO selectThumbnailByProgramId(Integer programId);

    /**
     * 根据programIdList查询节目缩略图信息
     * @param programIdList
     * @return
     */
    ResultMessage<List<ProgramThumbnailBO>> selectThumbnailByProgramIdList(List<Long> programIdList);

    List<AppProgramInfoBO> selectProgramByPlayId(String playId);
}
