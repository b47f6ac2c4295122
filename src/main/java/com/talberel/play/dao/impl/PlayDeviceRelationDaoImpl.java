/*
 * Repository for links between play plans and devices. Every method except addPlayDeviceRelation
 * passes its arguments straight to PlayDeviceRelationMapper and returns the mapper's result
 * unchanged. addPlayDeviceRelation turns each device DTO into a relation row with a fresh sequence
 * ID, the NO_SEND status, the session user as creator, timestamps and the pinyin initials of the
 * device name. It then inserts all the rows in one batch call.
 */
package com.talberel.play.dao.impl;

import com.talberel.base.entity.User;
import com.talberel.base.service.page.PageBaseService;
import com.talberel.base.util.UserSessionUtils;
import com.talberel.play.dao.PlayDeviceRelationDao;
import com.talberel.play.dto.DeviceInfoDTO;
import com.talberel.play.dto.PlayDeviceQueryDTO;
import com.talberel.play.entity.PlayDeviceRelation;
import com.talberel.play.enumConstant.EnumBusinessScene;
import com.talberel.play.enumConstant.EnumDeviceStatus;
import com.talberel.play.mapper.PlayDeviceRelationMapper;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.PinYin4jUtils;
import com.talberel.wbs.utils.SequenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean, so services can inject it through the
 * PlayDeviceRelationDao interface.
 */
@Repository
public class PlayDeviceRelationDaoImpl extends PageBaseService<PlayDeviceRelationMapper> implements PlayDeviceRelationDao {


    /**
     * All queries and writes in this class go through this injected mapper rather than through the
     * PageBaseService parent.
     */
    @Autowired
    private PlayDeviceRelationMapper playDeviceRelationMapper;

    /**
     * Read only by addPlayDeviceRelation, which records the session user as the creator of each
     * new row.
     */
    @Autowired
    private UserSessionUtils userSessionUtils;

    /***
     * 查询节目计划关联设备信息
     *
     * @param relationId
     * @return
     */
    @Override
    public PlayDeviceRelation selectByPrimaryKey(String relationId) {
        return playDeviceRelationMapper.selectByPrimaryKey(relationId);
    }

    /**
     * 根据关系ID批量查询
     *
     * @param relationIdList
     * @return
     */

    @Override
    public List<PlayDeviceRelation> selectByPrimaryKeyList(List<String> relationIdList) {
        return playDeviceRelationMapper.selectByPrimaryKeyList(relationIdList);
    }

    /**
     * 查询节目计划和设备关联
     *
     * @param playId       节目计划ID
     * @param deviceIdList 多个设备ID
     * @return
     */
    @Override
    public List<PlayDeviceRelation> selectByPlayDevice(String playId, List<Long> deviceIdList) {
        return playDeviceRelationMapper.selectByPlayDevice(playId,deviceIdList);
    }


    /**
     * 查询节目计划和设备关联 条件查询
     *
     * @param deviceQueryDTO DTO
     * @return PlayDeviceRelation
     */
    @Override
    public List<PlayDeviceRelation> selectByDevice(PlayDeviceQueryDTO deviceQueryDTO) {
        return playDeviceRelationMapper.selectByDevice(deviceQueryDTO);
    }

    /***
     * 新增设备和节目关联
     *
     * @param playId     节目计划ID
     * @param devicelist 设备信息
     * @return
     */
    @Override
    public int addPlayDeviceRelation(String playId, List<DeviceInfoDTO> devicelist) {

        // Rows are collected first so the whole device list reaches the database in one insertList
        // call instead of one insert per device.
        List<PlayDeviceRelation> relationList = new ArrayList<>();
        // An empty devicelist still reaches insertList with an empty list, and a duplicate entry
        // produces a separate row object.
        for (DeviceInfoDTO deviceDTO : devicelist
                ) {
            PlayDeviceRelation playDeviceRelation = new PlayDeviceRelation();
            // A fresh sequence ID under the PLAY_DEVICE_RELATION scene code is drawn for every
            // device row.
            playDeviceRelation.setRelationId(SequenceUtils.getSeqID(EnumBusinessScene.PLAY_DEVICE_RELATION.getCode()));
            playDeviceRelation.setPlayId(playId);
            playDeviceRelation.setDeviceId(deviceDTO.getDeviceId());
            playDeviceRelation.setDeviceName(deviceDTO.getDeviceName());
            playDeviceRelation.setDeviceNo(deviceDTO.getDeviceNo());
            // New relations always start as NO_SEND; the code and the description come from the
            // same enum constant, so they agree.
            playDeviceRelation.setStatus(EnumDeviceStatus.NO_SEND.getCode());
            playDeviceRelation.setStatusDesc(EnumDeviceStatus.NO_SEND.getDesc());

            // Looked up once per device inside the loop. getUserId is called on the result
            // directly, so this needs a logged-in user in the session.
            User currentUser = userSessionUtils.getCurrUser();
            playDeviceRelation.setCreateUserId(currentUser.getUserId());
            playDeviceRelation.setCreateUserName(currentUser.getUserName());
            playDeviceRelation.setCreateTime(DateUtils.getDate());
            playDeviceRelation.setUpdateTime(DateUtils.getDate());
            // Depends on setDeviceName above, since the pinyin initials are computed from the name
            // already stored on the row.
            playDeviceRelation.setPinyinCapital(PinYin4jUtils.getHeadByString(playDeviceRelation.getDeviceName()));

            relationList.add(playDeviceRelation);
        }

        // The returned int is whatever insertList reports for the batch.
        return playDeviceRelationMapper.insertList(relationList);
    }

    /***
     * 根据关系ID删除数据
     *
     * @param relationId
     * @return
     */
    @Override
    public int deleteByPrimaryKey(String relationId) {
        return playDeviceRelationMapper.deleteByPrimaryKey(relationId);
    }

    /***
     * 按计划和设备编码删除关联
     * @param playId
     * @param deviceNo
     * @return
     */

    @Override
    public int deleteByPlayIdAndDevNo(String playId,String deviceNo) {
        // Removes a plan's link to one device, matched by device number rather than by device ID.
        return playDeviceRelationMapper.deleteByPlayIdAndDevNo(playId,deviceNo);
    }

    /***
     * 根据节目计划ID删除数据
     *
     * @param playId 节目计划ID
     * @return
     */

    @Override
    public int deleteByPlayId(String playId) {
        return playDeviceRelationMapper.deleteByPlayId(playId);
    }


    /***
     * 根据deviceId,status 删除数据
     *
     * @param deviceId 设备ID
     * @param status 状态
     * @return
     */
    @Override
    public int deleteByDeviceId(Integer deviceId, Integer status) {
        // Passes status through together with deviceId; how the two narrow the delete is defined
        // in the mapper.
        return playDeviceRelationMapper.deleteByDeviceId(deviceId,status);
    }

    /***
     * 获取设备下的节目计划关系列表
     * @param deviceId 设备ID
     * @return
     */

    @Override
    public List<PlayDeviceRelation> selectByDeviceId(Integer deviceId) {
        return playDeviceRelationMapper.selectByDeviceId(deviceId);
    }

    /**
     * 查询 多次发布，每次都有对应的deviceNo 存入 PlayDeviceRelation,查询需要返回所有
     *
     * @param deviceNo 设备编码
     * @return
     */
    @Override
    public List<PlayDeviceRelation> selectByDeviceNo(String deviceNo) {
        return playDeviceRelationMapper.selectByDeviceNo(deviceNo);
    }

    /***
     * 根据多个设备编码查询节目计划关联
     * @param deviceNoList 设备编码
     * @return
     */

    @Override
    public List<PlayDeviceRelation> selectByDeviceNoList(List<String> deviceNoList) {
        return playDeviceRelationMapper.selectByDeviceNoList(deviceNoList);
    }


    /**
     * 设备和节目关联关系更新
     *
     * @param playDeviceRelation 参数对象
     * @return
     */
    @Override
    public int updateByDeviceIdPlayId(PlayDeviceRelation playDeviceRelation) {
        return playDeviceRelationMapper.updateByDeviceIdPlayId(playDeviceRelation);
    }


    /**
     * 查询多个节目绑定的设备关联
     *
     * @param playIdList 多个节目计划ID
     * @return
     */
    @Override
    public List<PlayDeviceRelation> selectByPlayIdList(List<String> playIdList) {
        // Batch form of selectByPlayId, taking many plan IDs in one query.
        return playDeviceRelationMapper.selectByPlayIdList(playIdList);
    }


    /**
     * 查询条件
     *
     * @param playId 节目计划ID
     * @return
     */
    @Override
    public List<PlayDeviceRelation> selectByPlayId(String playId) {
        return playDeviceRelationMapper.selectByPlayId(playId);
    }
}
