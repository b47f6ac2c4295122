package com.talberel.play.mapper;

import com.talberel.play.entity.PlayProgramCountRelation;
import com.talberel.play.entity.PlayProgramRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 播放计划节目组合mapper层
 */
public interface PlayProgramRelationMapper {


    /**
     * 根据主键查询
     */
    PlayProgramRelation selectByPrimaryKey(String id);

    /**
     * 根据主键列表查询
     */
    List<PlayProgramRelation> selectByPrimaryKeyList(@Param("relationIdList") List<String> list);

    /**
     * 根据播放计划ID集合查询
     *
     * @param list
     * @return
     */
    List<PlayProgramRelation> selectByPlayIdList(@Param("playIdList") List<String> list);

    /**
     * 根据节目ID集合查询
     *
     * @param list
     * @return
     */
    List<PlayProgramRelation> selectByProgramIdList(@Param("programIdList") List<Long> list);



    /**
     * 根据播放计划ID查询
     *
     * @param playId
     * @return
     */
    List<PlayProgramRelation> selectByPlayId(String playId);


    /**
     * 插入
     *
     * @param record
     * @return
     */
    int insert(PlayProgramRelation record);

    /**
     * 批量插入
     *
     * @param list
     * @return
     */
    int insertBatch(@Param("list") List<PlayProgramRelation> list);

    /**
     * 选择插入
     *
     * @param record
     * @return
     */
    int insertBySelective(PlayProgramRelation record);

    /**
     * 根据主键更新
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(PlayProgramRelation record);

    /**
     * 根据主键更新
     *
     * @param record
     * @return
     */
    int updateBySelective(PlayProgramRelation record);

    /**
     * 根据主键批量更新
     *
     * @param list
     * @return
     */
    int updateBySelectiveList(@Param("list") List<PlayProgramRelation> list);

    /**
     * 根据主键删除
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(String id);

    /**
     * 根据播放计划ID集合删除
     *
     * @param ids
     * @return
     */
    int deleteByPlayIdList(@Param("playIdList") List<String> ids);

    /**
     * 根据播放计划ID列表查询节目数量
     *
     * @param playIdList
     * @return
     */
    List<PlayProgramCountRelation> selectProgramCountByPlayIdList(@Param("playIdList") List<String> playIdList);


}
