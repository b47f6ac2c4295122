/*
 * Stores and queries play program records through PlayProgramMapper, and adds the fields the
 * mapper does not fill. A new record gets its creator, timestamps, a generated play ID, the
 * unpublished status and pinyin initials before insert, and a batch update copies caller DTOs onto
 * the stored rows. The three page queries share one path: fill in a create-time descending sort
 * when no column is given, hand page number, size and ordering to the inherited pageHelper, run
 * the mapper select, and wrap the list in MyPageInfo. Only the approval page also passes
 * customColumnMap, which initCustom fills from the mapper's ApproveResultMap. The remaining
 * methods return the mapper's result unchanged.
 */
package com.talberel.play.dao.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.talberel.base.entity.User;
import com.talberel.base.service.page.E3OrderByField;
import com.talberel.base.service.page.E3Selector;
import com.talberel.base.service.page.PageBaseService;
import com.talberel.base.util.UserSessionUtils;
import com.talberel.play.bo.PlayApproveBO;
import com.talberel.play.constant.OrderColumun;
import com.talberel.play.dao.PlayProgramDao;
import com.talberel.play.dto.AppPlayProgramPageQueryDTO;
import com.talberel.play.dto.PlayApproveQueryDTO;
import com.talberel.play.dto.PlayProgramDTO;
import com.talberel.play.dto.PlayProgramPageQueryDTO;
import com.talberel.play.dto.PlayProgramQueryDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumPlayStatus;
import com.talberel.play.mapper.PlayProgramMapper;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.PinYin4jUtils;
import com.talberel.wbs.utils.SequenceUtils;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.session.Configuration;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Extends PageBaseService typed on PlayProgramMapper, so pageHelper, getClazz and the initCustom
 * hook come from the base class, while the injected mapper runs the queries themselves.
 */
@Repository
public class PlayProgramDaoImpl extends PageBaseService<PlayProgramMapper> implements PlayProgramDao {

    @Resource
    private PlayProgramMapper playProgramMapper;
    @Autowired
    private UserSessionUtils userSessionUtils;
    // 自定义字段集合
    public Map<String, String> customColumnMap =  new ConcurrentHashMap<>();

    @Override
    public PlayProgram addPlayProgram(PlayProgramDTO playProgramDTO) {
        PlayProgram playProgram = new PlayProgram();
        // 属性复制
        BeanUtils.copyProperties(playProgramDTO, playProgram);
        // A null current user throws NullPointerException here, before anything is inserted.
        User currUser = userSessionUtils.getCurrUser();
        playProgram.setCreateUserId(currUser.getUserId());
        playProgram.setCreateUserName(currUser.getUserName());
        playProgram.setCreateTime(DateUtils.getDate());
        playProgram.setUpdateTime(DateUtils.getDate());
        // 生成播放单编码
        String playId = SequenceUtils.getSeqNum(1);
        playProgram.setPlayId(playId);
        // 初始化状态
        playProgram.setStatus(EnumPlayStatus.NO_PUBLISH.getCode());
        // Initials are taken from the playName just copied from the DTO, so this must stay after
        // copyProperties.
        playProgram.setPinyinCapital(PinYin4jUtils.getHeadByString(playProgram.getPlayName()));
        playProgramMapper.insert(playProgram);
        return playProgram;
    }

    @Override
    public int updatePlayProgram(PlayProgram playProgram) {
        return playProgramMapper.updateBySelective(playProgram);
    }

    @Override
    public int updatePlayProgramList(List<PlayProgramDTO> playProgramList) {
        // Keyed by playId; two DTOs with the same playId make toMap throw IllegalStateException
        // before any update.
        Map<String, PlayProgramDTO> playProgramDTOMap = playProgramList.stream().collect(Collectors.toMap(PlayProgramDTO::getPlayId, data -> data));
        List<String> playIdList = playProgramList.stream().map(PlayProgramDTO::getPlayId).collect(Collectors.toList());
        // Only rows that exist are updated: a DTO whose playId matches no row is dropped silently
        // and never reaches the mapper update.
        List<PlayProgram> playList = playProgramMapper.selectByPrimaryKeyList(playIdList);
        // 属性复制
        for (PlayProgram playProgram: playList) {
            PlayProgramDTO playProgramDTO = playProgramDTOMap.get(playProgram.getPlayId());
            // copyProperties also copies null DTO properties, replacing the loaded values on the
            // entity before the batch update.
            BeanUtils.copyProperties(playProgramDTO, playProgram);
        }
        return playProgramMapper.updateBySelectiveList(playList);
    }

    @Override
    public int updateBySelectiveList(List<PlayProgram> list) {
        return playProgramMapper.updateBySelectiveList(list);
    }

    @Override
    public int updateGroupIdByPlayId(String playId, Long groupId) {
        return playProgramMapper.updateGroupIdByPlayId(playId, groupId);
    }

    @Override
    public MyPageInfo<PlayProgram> queryPlayProgramPage(PlayProgramPageQueryDTO programQueryDTO) {
        // The order is reset only when the column is blank: a blank column with order asc still
        // becomes create time DESC, while a given column with a blank order keeps the blank order.
        if (StrUtil.isBlank(programQueryDTO.getColumn())) {
            programQueryDTO.setColumn(OrderColumun.CREATE_TIME);
            programQueryDTO.setOrder(OrderColumun.DESC);
        }
        E3Selector e3Selector = new E3Selector();
        e3Selector.addOrderByField(new E3OrderByField(programQueryDTO.getColumn(), programQueryDTO.getOrder()));
        this.pageHelper(programQueryDTO.getPageNum(), programQueryDTO.getPageSize(), e3Selector);
        PageInfo<PlayProgram> page = new PageInfo<PlayProgram>(playProgramMapper.selectPage(programQueryDTO));
        return new MyPageInfo<>(page);
    }

    @Override
    public MyPageInfo<PlayProgram> queryAppPlayProgramPage(AppPlayProgramPageQueryDTO programQueryDTO) {
        if (StrUtil.isBlank(programQueryDTO.getColumn())) {
            programQueryDTO.setColumn(OrderColumun.CREATE_TIME);
            programQueryDTO.setOrder(OrderColumun.DESC);
        }
        E3Selector e3Selector = new E3Selector();
        e3Selector.addOrderByField(new E3OrderByField(programQueryDTO.getColumn(), programQueryDTO.getOrder()));
        this.pageHelper(programQueryDTO.getPageNum(), programQueryDTO.getPageSize(), e3Selector);
        PageInfo<PlayProgram> page = new PageInfo<>(playProgramMapper.selectAppPage(programQueryDTO));
        return new MyPageInfo<>(page);
    }

    @Override
    public PlayProgram selectByPrimaryKey(String playId) {
        return playProgramMapper.selectByPrimaryKey(playId);
    }

    @Override
    public List<PlayProgram> selectByPrimaryKeyList(List<String> playIdList) {
        return playProgramMapper.selectByPrimaryKeyList(playIdList);
    }

    @Override
    public List<PlayProgram> selectByPlayProgram(PlayProgramQueryDTO programQueryDTO) {
        return playProgramMapper.selectByPlayProgram(programQueryDTO);
    }

    @Override
    public List<PlayProgram> selectAll() {
        return playProgramMapper.selectAll();
    }

    @Override
    public int deletePlayProgram(String playId) {
        return playProgramMapper.deleteByPrimaryKey(playId);
    }

    @Override
    public int deleteDownByPlayId(String playId) {
        return playProgramMapper.deleteDownByPlayId(playId);
    }

    @Override
    public int deletePlayProgramList(List<String> playIdList) {
        return playProgramMapper.deleteByPrimaryKeyList(playIdList);
    }

    /***
     * 播放单审批信息分页查询
     * @param playApproveQueryDTO
     * @return
     */
    @Override
    public MyPageInfo<PlayApproveBO> queryPlayApprovePageList(PlayApproveQueryDTO playApproveQueryDTO) {
        if (StrUtil.isBlank(playApproveQueryDTO.getColumn())) {
            playApproveQueryDTO.setColumn(OrderColumun.CREATE_TIME);
            playApproveQueryDTO.setOrder(OrderColumun.DESC);
        }
        E3Selector e3Selector = new E3Selector();
        e3Selector.addOrderByField(new E3OrderByField(playApproveQueryDTO.getColumn(), playApproveQueryDTO.getOrder()));
        // Unlike the other page queries, this one passes customColumnMap, so it depends on
        // initCustom having filled the map.
        this.pageHelper(playApproveQueryDTO.getPageNum(), playApproveQueryDTO.getPageSize(), e3Selector,customColumnMap);
        PageInfo<PlayApproveBO> page = new PageInfo<PlayApproveBO>(playProgramMapper.selectByPlayApprovePage(playApproveQueryDTO));
        return new MyPageInfo(page);
    }

    @Override
    protected void initCustom(Configuration configuration) {
        super.initCustom(configuration);
        Class<PlayProgramMapper> clazz = this.getClazz();
        // Without a mapper class there is no result map to read, so customColumnMap stays empty.
        if (clazz == null) {
            return;
        }
        // The id is the mapper's class name plus ApproveResultMap, e.g.
        // com.talberel.play.mapper.PlayProgramMapper.ApproveResultMap; MyBatis getResultMap throws
        // rather than returning null when no result map has that id.
        ResultMap resultMap = configuration.getResultMap(clazz.getName() + "." + "ApproveResultMap");
        List<ResultMapping> resultMappings = resultMap.getResultMappings();
        List<ResultMapping> idResultMappings = resultMap.getIdResultMappings();
        if (CollUtil.isNotEmpty(resultMappings)) {
            resultMappings.forEach((e) -> {
                this.customColumnMap.put(e.getProperty(), e.getColumn());
            });
        }
        // Id mappings are put after the regular ones, so for a property present in both, the id
        // mapping's column is what remains.
        if (CollUtil.isNotEmpty(idResultMappings)) {
            idResultMappings.forEach((e) -> {
                this.customColumnMap.put(e.getProperty(), e.getColumn());
            });
        }
    }

    @Override
    public List<PlayProgram> selectByPlayNameGroupId(String playName, Long groupId) {
        return playProgramMapper.selectByPlayNameGroupId(playName, groupId);
    }

    @Override
    public List<PlayProgram> selectByDeviceId(String deviceId) {
        return playProgramMapper.selectByDeviceId(deviceId);
    }


}
