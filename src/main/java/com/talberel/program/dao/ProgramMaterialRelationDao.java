package com.talberel.program.dao;

import com.talberel.program.dto.ProgramMaterialDTO;
import com.talberel.program.entity.ProgramMaterialRelation;

import java.util.List;

/**
 * <p>
 * 节目、素材关联关系(ProgramMaterialRelation)表数据库访问层
 * </p>
 */
public interface ProgramMaterialRelationDao {


    /**
     * 新增一条素材
     *
     * @param programMaterialRelation 素材类
     * @return -
     */
    int insert(ProgramMaterialRelation programMaterialRelation);


    /**
     * 根据主键判断选择新增
     *
     * @param programMaterialRelation 素材类
     * @return -
     */
    int insertBySelective(ProgramMaterialRelation programMaterialRelation);
    /**
     * 通过主键删除数据
     *
     * @param relationId 主键
     * @return -
     */
    int deleteByPrimaryKey(String relationId);

    /**
     * 修改数据
     *
     * @param programMaterialRelation
     * @return
     */
    int updateByPrimaryKey(ProgramMaterialRelation programMaterialRelation);

    /**
     * 查询数据
     *
     * @param relationId 主键
     * @return -
     */
    ProgramMaterialRelation selectByPrimaryKey(String relationId);

    /**
     * 查询数据
     *
     * @return -
     */
    List<ProgramMaterialRelation> selectByProgram(ProgramMaterialDTO  programMaterialDTO);

    /**
     * Loads relations for several programs in one call; the list is passed on without a null or
     * empty check.
     */
    List<ProgramMaterialRelation> selectByProgramList(List<Integer> programIdList);

    /**
     * 根据programId删除素材
     * @param programId 节目id
     */
    void deleteByProgramId(Integer programId);

    /**
     * Inserts all relations in one call and, unlike insert, reports no affected row count.
     */
    void batchInsert(List<ProgramMaterialRelation> relations);
}
