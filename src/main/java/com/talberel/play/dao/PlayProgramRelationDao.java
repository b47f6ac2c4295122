package com.talberel.play.dao;

import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayProgramCountRelation;
import com.talberel.play.entity.PlayProgramRelation;

import java.util.List;

/**
 * <p>
 *   计划或者一体机节目关系表 接口
 * </p>
 *
 */
public interface PlayProgramRelationDao{

    /**
     * Relation IDs and plan IDs are Strings, while program IDs are Long.
     */
    PlayProgramRelation selectByPrimaryKey(String playRelationId);


    List<PlayProgramRelation> selectByPrimaryKeyList(List<String> playRelationIdList);


    /**
     * This is the batch form of selectByPlayId.
     */
    List<PlayProgramRelation>  selectByPlayIdList(List<String> playIdList);

    /**
     * Works in the reverse direction of selectByPlayIdList: it finds the plan relations that use
     * any of the given programs.
     */
    List<PlayProgramRelation>  selectByProgramIdList(List<Long> programIdList);


    /**
     * 根据节目计划ID查询节目关系
     * @param playId 节目计划ID
     * @return
     */
    List<PlayProgramRelation>  selectByPlayId(String playId);



    /**
     * 插入
     * @param record 实体对象
     * @return
     */
    int insert(PlayProgramRelation record);

    /**
     *  批量key插入
     * @param list 计划或者一体机节目关系表集合
     * @return
     */
    int insertBatch(List<PlayProgramRelation> list);

    /**
     * 选择性插入
     * @param record 实体对象
     * @return
     */
    int insertBySelective(PlayProgramRelation record);

    /**
     * 通过主键更新数据
     * @param record 实体对象
     * @return
     */
    int updateByPrimaryKey(PlayProgramRelation record);

    /**
     *  选择性更新
     * @param record 实体对象
     * @return
     */
    int updateBySelective(PlayProgramRelation record);

    /**
     *  批量更新
     * @param list 计划或者一体机节目关系表集合
     * @return
     */
    int updateBySelectiveList(List<PlayProgramRelation> list);


    /**
     * 通过主键删除数据
     * @param playRelationId
     * @return
     */
    int deleteByPrimaryKey(String playRelationId);

    /**
     * 根据计划删除数据
     * @param playIdList 计划ID
     * @return
     */
    int deleteByPlayIdList(List<String> playIdList);

    /**
     * 添加计划和节目的映射
     * @param playId 计划Id
     * @param programPlanList 节目信息
     * @return
     */
    int addPlayProgramRelation(String playId, List<ProgramPlanDTO> programPlanList);

    /**
     * 查询计划的节目数量
     * @param playIdList
     * @return
     */
    List<PlayProgramCountRelation> selectProgramCountByPlayIdList(List<String> playIdList);
}
