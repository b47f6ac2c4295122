/*
 * Reads and writes rows linking a play ID to programs through PlayProgramRelationMapper; most
 * methods return the mapper's rows or counts unchanged. addPlayProgramRelation is the one with its
 * own logic: it builds one relation per ProgramPlanDTO, giving each a generated relation ID, the
 * shared play ID, the program's ID and name, the current Shiro user as creator and fresh
 * timestamps, then inserts the whole list in a single insertBatch. selectProgramCountByPlayIdList
 * returns PlayProgramCountRelation rows for the given play IDs.
 */
package com.talberel.play.dao.impl;

import com.talberel.base.entity.User;
import com.talberel.base.service.page.PageBaseService;
import com.talberel.base.util.ShiroUtils;
import com.talberel.play.dao.PlayProgramRelationDao;
import com.talberel.play.dto.program.ProgramPlanDTO;
import com.talberel.play.entity.PlayProgramCountRelation;
import com.talberel.play.entity.PlayProgramRelation;
import com.talberel.play.enumConstant.EnumBusinessScene;
import com.talberel.play.mapper.PlayProgramRelationMapper;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.SequenceUtils;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 播放单与节目关联表实现类
 */
@Repository
public class PlayProgramRelationDaoImpl extends PageBaseService<PlayProgramRelationMapper> implements PlayProgramRelationDao {


    /**
     * Field injection of the mapper that every method in this class delegates to.
     */
    @Autowired
    private PlayProgramRelationMapper playProgramRelationMapper;

    /**
     * 根据主键查询
     *
     * @param relationId
     * @return
     */
    @Override
    public PlayProgramRelation selectByPrimaryKey(String relationId) {
        return playProgramRelationMapper.selectByPrimaryKey(relationId);
    }

    @Override
    public List<PlayProgramRelation> selectByPrimaryKeyList(List<String> relationIdList) {
        return playProgramRelationMapper.selectByPrimaryKeyList(relationIdList);
    }

    /**
     * 根据播放单编码列表查询
     *
     * @param playIdList
     * @return
     */
    @Override
    public List<PlayProgramRelation> selectByPlayIdList(List<String> playIdList) {
        return playProgramRelationMapper.selectByPlayIdList(playIdList);
    }

    /**
     * 根据节目表ID列表
     *
     * @param programIdList
     * @return
     */
    @Override
    public List<PlayProgramRelation> selectByProgramIdList(List<Long> programIdList) {
        // Program IDs are Long, while play and relation IDs are strings.
        return playProgramRelationMapper.selectByProgramIdList(programIdList);
    }

    /***
     * 根据播放单编码查询
     * @param playId
     * @return
     */
    @Override
    public List<PlayProgramRelation> selectByPlayId(String playId){
        return playProgramRelationMapper.selectByPlayId(playId);
    }

    /**
     * 新增
     *
     * @param record
     * @return
     */
    @Override
    public int insert(PlayProgramRelation record) {
        return playProgramRelationMapper.insert(record);
    }

    /**
     * 批量新增
     *
     * @param list
     * @return
     */
    @Override
    public int insertBatch(List<PlayProgramRelation> list) {
        return playProgramRelationMapper.insertBatch(list);
    }

    /**
     * 根据主键属性非空插入
     *
     * @param record
     * @return
     */
    @Override
    public int insertBySelective(PlayProgramRelation record) {
        return playProgramRelationMapper.insertBySelective(record);
    }

    /**
     * 根据主键全列更新
     *
     * @param record
     * @return
     */
    @Override
    public int updateByPrimaryKey(PlayProgramRelation record) {
        return playProgramRelationMapper.updateByPrimaryKey(record);
    }

    /**
     * 根据主键属性非空更新
     *
     * @param record
     * @return
     */
    @Override
    public int updateBySelective(PlayProgramRelation record) {
        return playProgramRelationMapper.updateBySelective(record);
    }

    /**
     * 批量更新
     *
     * @param list
     * @return
     */
    @Override
    public int updateBySelectiveList(List<PlayProgramRelation> list) {
        return playProgramRelationMapper.updateBySelectiveList(list);
    }

    /**
     * 根据主键删除
     *
     * @param relationId
     * @return
     */
    @Override
    public int deleteByPrimaryKey(String relationId) {
        return playProgramRelationMapper.deleteByPrimaryKey(relationId);
    }

    /**
     * 根据播放单ID列表删除
     *
     * @param playIdList
     * @return
     */
    @Override
    public int deleteByPlayIdList(List<String> playIdList) {
        return playProgramRelationMapper.deleteByPlayIdList(playIdList);
    }

    /***
     * 播放单添加节目
     * @param playId
     * @param programPlanDTOList
     * @return
     */
    @Override
    public int addPlayProgramRelation(String playId, List<ProgramPlanDTO> programPlanDTOList) {
        // Relations are collected first and written with one insertBatch, so an exception while
        // building any of them leaves nothing inserted by this method.
        List<PlayProgramRelation> list = Lists.newArrayList();
        for (ProgramPlanDTO programPlanDTO : programPlanDTOList) {
            PlayProgramRelation programRelation = new PlayProgramRelation();
            // Each relation gets its own ID from the sequence generator, keyed by the
            // PLAY_PROGRAM_RELATION business scene code.
            programRelation.setRelationId(SequenceUtils.getSeqID(EnumBusinessScene.PLAY_PROGRAM_RELATION.getCode()));
            programRelation.setPlayId(playId);
            programRelation.setProgramId(programPlanDTO.getProgramId());
            programRelation.setProgramName(programPlanDTO.getProgramName());
            // The creator comes from ShiroUtils here, not from the UserSessionUtils bean that
            // PlayProgramDaoImpl uses; it is fetched once per program, and a null user throws
            // NullPointerException before the batch insert runs.
            User currentUser = ShiroUtils.getCurrentUser();
            programRelation.setCreateUserId(currentUser.getUserId());
            programRelation.setCreateUserName(currentUser.getUserName());
            programRelation.setCreateTime(DateUtils.getDate());
            programRelation.setUpdateTime(DateUtils.getDate());
            // 关联关系集合
            list.add(programRelation);
        }
        // An empty programPlanDTOList never reaches the mapper and returns 0, while a null list
        // throws at the loop above instead; for example, two DTOs give two relations and the
        // insertBatch count is returned.
        if (CollectionUtils.isNotEmpty(list)) {
            return playProgramRelationMapper.insertBatch(list);
        }
        return 0;
    }

    /***
     * 播放单关联节目统计
     * @param playIdList
     * @return
     */
    @Override
    public List<PlayProgramCountRelation> selectProgramCountByPlayIdList(List<String> playIdList){
        // Takes the same list of play IDs as selectByPlayIdList but returns count rows rather than
        // relations.
        return playProgramRelationMapper.selectProgramCountByPlayIdList(playIdList);
    }
}
