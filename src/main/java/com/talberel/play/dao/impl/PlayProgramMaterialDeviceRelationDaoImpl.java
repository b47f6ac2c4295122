/*
 * Reads and writes rows linking a play ID, a device and a downloaded material through
 * PlayProgramMaterialDeviceRelationMapper, returning the mapper's rows or affected-row counts as
 * they come. The one method with its own logic is queryPageDeviceMaterialist: it forces the
 * download-state filter on the caller's DTO, sets the page through the inherited pageHelper with
 * an empty selector, runs the mapper's page query and wraps the list in MyPageInfo. Id types
 * differ between methods, so callers may need to convert: relation and play IDs are strings,
 * device IDs are Long except in deleteByDeviceId, where it is Integer, and material IDs are
 * Integer except in getMaterialAndPlayAndProgram, where they are Long.
 */
package com.talberel.play.dao.impl;

import com.talberel.base.service.page.E3Selector;
import com.talberel.base.service.page.PageBaseService;
import com.talberel.device.bo.DeviceMaterialBO;
import com.talberel.device.dto.DeviceMaterialPageDTO;
import com.talberel.play.dao.PlayProgramMaterialDeviceRelationDao;
import com.talberel.play.entity.PlayProgramMaterialDeviceRelation;
import com.talberel.play.enumConstant.EnumMaterialDownloadStatus;
import com.talberel.play.mapper.PlayProgramMaterialDeviceRelationMapper;
import com.talberel.wbs.bean.MyPageInfo;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 节目与设备下载物料关联表实现类
 */
@Repository
public class PlayProgramMaterialDeviceRelationDaoImpl extends PageBaseService<PlayProgramMaterialDeviceRelationMapper> implements PlayProgramMaterialDeviceRelationDao {

    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(PlayProgramMaterialDeviceRelationDaoImpl.class);

    /**
     * mapper
     */
    @Autowired
    private PlayProgramMaterialDeviceRelationMapper materialDeviceRelationMapper;

    /**
     * 根据主键查询
     *
     * @param relationId
     * @return
     */
    @Override
    public PlayProgramMaterialDeviceRelation selectByPrimaryKey(String relationId) {
        return materialDeviceRelationMapper.selectByPrimaryKey(relationId);
    }

    /**
     * Batch counterpart of selectByPrimaryKey, taking several relation IDs in one call.
     */
    @Override
    public List<PlayProgramMaterialDeviceRelation> selectByPrimaryKeyList(List<String> relationIdList) {
        return materialDeviceRelationMapper.selectByPrimaryKeyList(relationIdList);
    }

    /**
     * 根据播放单编码、设备ID查询
     *
     * @param playId
     * @param deviceId
     * @return
     */
    @Override
    public List<PlayProgramMaterialDeviceRelation> selectByPlayDeviceId(String playId, Long deviceId) {
        return materialDeviceRelationMapper.selectByPlayDeviceId(playId, deviceId);
    }

    /**
     * 根据播放单编码查询
     *
     * @param playId
     * @return
     */
    @Override
    public List<PlayProgramMaterialDeviceRelation> selectByPlayId(String playId) {
        return materialDeviceRelationMapper.selectByPlayId(playId);
    }

    /**
     * 根据设备ID查询
     *
     * @param deviceId
     * @return
     */
    @Override
    public List<PlayProgramMaterialDeviceRelation> selectByDeviceId(Long deviceId) {
        return materialDeviceRelationMapper.selectByDeviceId(deviceId);
    }

    /**
     * 根据设备ID,物料ID查询
     *
     * @param deviceID 设备ID
     * @param materialIdList 物料ID列表
     * @return
     */
    @Override
    public List<PlayProgramMaterialDeviceRelation> selectByDeviceMaterialIdList(Long deviceID, List<Integer> materialIdList) {
        return materialDeviceRelationMapper.selectByDeviceMaterialIdList(deviceID,materialIdList);
    }

    /**
     * 根据设备ID列表查询
     *
     * @param deviceIdList
     * @return
     */
    @Override
    public List<PlayProgramMaterialDeviceRelation> selectByDeviceIdList(List<Long> deviceIdList) {
        // Device IDs go to the mapper as one list, so a set of devices is read in a single call
        // rather than one selectByDeviceId per device.
        return materialDeviceRelationMapper.selectByDeviceIdList(deviceIdList);
    }

    /**
     * 新增
     *
     * @param record
     * @return
     */
    @Override
    public int insert(PlayProgramMaterialDeviceRelation record) {
        return materialDeviceRelationMapper.insert(record);
    }

    /**
     * 批量新增
     *
     * @param list
     * @return
     */
    @Override
    public int insertBatch(List<PlayProgramMaterialDeviceRelation> list) {
        return materialDeviceRelationMapper.insertBatch(list);
    }

    /**
     * 根据主键属性非空插入
     *
     * @param record
     * @return
     */
    @Override
    public int insertBySelective(PlayProgramMaterialDeviceRelation record) {
        return materialDeviceRelationMapper.insertBySelective(record);
    }

    /**
     * 根据主键全列更新
     *
     * @param record
     * @return
     */
    @Override
    public int updateByPrimaryKey(PlayProgramMaterialDeviceRelation record) {
        return materialDeviceRelationMapper.updateByPrimaryKey(record);
    }

    /**
     * 根据主键属性非空更新
     *
     * @param record
     * @return
     */
    @Override
    public int updateBySelective(PlayProgramMaterialDeviceRelation record) {
        return materialDeviceRelationMapper.updateBySelective(record);
    }

    /**
     * 批量更新
     *
     * @param list
     * @return
     */
    @Override
    public int updateBySelectiveList(List<PlayProgramMaterialDeviceRelation> list) {
        return materialDeviceRelationMapper.updateBySelectiveList(list);
    }

    /**
     * 根据主键删除
     *
     * @param relationId
     * @return
     */
    @Override
    public int deleteByPrimaryKey(String relationId) {
        return materialDeviceRelationMapper.deleteByPrimaryKey(relationId);
    }

    /**
     * 根据播放单编码删除
     *
     * @param playId
     * @return
     */
    @Override
    public int deleteByPlayId(String playId) {
        return materialDeviceRelationMapper.deleteByPlayId(playId);
    }

    /**
     * 根据设备ID删除物料设备关联表
     *
     * @param deviceIds
     * @return
     */
    @Override
    public int deleteByDevice(List<Long> deviceIds) {
        // Takes a list of devices, while deleteByDeviceId below takes a single Integer device ID
        // together with a status.
        return materialDeviceRelationMapper.deleteByDevice(deviceIds);
    }

    /**
     * 根据设备ID删除物料设备关联表
     *
     * @param deviceId
     * @param status
     * @return
     */
    @Override
    public int deleteByDeviceId(Integer deviceId, Integer status) {
        // The device ID is an Integer here, unlike the Long used by the other device methods, so a
        // Long ID must be narrowed by the caller.
        return materialDeviceRelationMapper.deleteByDeviceId(deviceId, status);
    }

    /**
     * 根据播放单编码、设备ID删除
     *
     * @param playId
     * @param deviceId
     * @return
     */
    @Override
    public int deletePlayDeviceId(String playId, Long deviceId) {
        return materialDeviceRelationMapper.deletePlayDeviceId(playId, deviceId);
    }

    /**
     * Passes the whole record to the mapper's download-info update and returns its count.
     */
    @Override
    public int updateMaterialDownloadInfo(PlayProgramMaterialDeviceRelation record){
        return materialDeviceRelationMapper.updateMaterialDownloadInfo(record);
    }

    /**
     * 分页查询设备物料信息
     *
     * @param materialPageDTO
     * @return
     */
    @Override
    public MyPageInfo<DeviceMaterialBO> queryPageDeviceMaterialist(DeviceMaterialPageDTO materialPageDTO) {
        // No ordering field is added to the selector, so row order is whatever the mapper query
        // produces, unlike the play program pages that default to create time.
        E3Selector e3Selector = new E3Selector();
        // 默认查询删除的物料
        materialPageDTO.setDownloadState(EnumMaterialDownloadStatus.DELETED.getCode());
        // The download state set just above overwrites any value the caller put in the DTO, and
        // the change remains on the caller's object after return.
        this.pageHelper(materialPageDTO.getPageNum(),materialPageDTO.getPageSize(),e3Selector);
        // PageInfo wraps the list returned by the mapper, and MyPageInfo then wraps that for the
        // caller.
        PageInfo<DeviceMaterialBO> page = new PageInfo<DeviceMaterialBO>(materialDeviceRelationMapper.queryPageDeviceMaterialist(materialPageDTO));
        return new MyPageInfo<>(page);
    }

    /**
     * 根据物料ID和设备ID查询物料下载信息
     *
     * @param deviceId
     * @param materialId
     * @return
     */
    @Override
    public List<PlayProgramMaterialDeviceRelation> getMaterialDownloadInfoList(Long deviceId, Integer materialId){
        // Material ID is an Integer here but a Long in getMaterialAndPlayAndProgram below.
        return materialDeviceRelationMapper.getMaterialDownloadInfoList(deviceId, materialId);
    }

    /**
     * 查询当前正在播放中的物料(根据当前设备, 播放单, 物料, 终端节目ID)
     *
     * @param deviceId
     * @param materialId
     * @param programId
     * @param playPlanId
     * @return
     */
    @Override
    public PlayProgramMaterialDeviceRelation getMaterialAndPlayAndProgram(Long deviceId, Long materialId, Long programId, String playPlanId){
        // Returns a single relation, unlike the list-returning lookups; the four IDs are passed in
        // the order device, material, program, play plan.
        return materialDeviceRelationMapper.getMaterialAndPlayAndProgram(deviceId, materialId, programId, playPlanId);
    }
}
