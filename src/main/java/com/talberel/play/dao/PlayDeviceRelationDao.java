package com.talberel.play.dao;

import com.talberel.play.dto.DeviceInfoDTO;
import com.talberel.play.dto.PlayDeviceQueryDTO;
import com.talberel.play.entity.PlayDeviceRelation;

import java.util.List;

/**
 * Links between play plans and devices. One device number can have several rows, one for each
 * publish, so lookups by device number return lists. Device IDs are Long in selectByPlayDevice but
 * Integer in deleteByDeviceId and selectByDeviceId. New relations start in the not-sent status.
 */
public interface PlayDeviceRelationDao {

    /**
     * 查询节目计划关联设备信息
     * @param relationId
     * @return
     */
    PlayDeviceRelation selectByPrimaryKey(String relationId);

    /**
     * 查询节目计划关联设备信息,批量
     * @param relationIdList
     * @return
     */
    List<PlayDeviceRelation> selectByPrimaryKeyList(List<String> relationIdList);

    /**
     * 查询节目计划和设备关联
     * @param playId 节目计划ID
     * @param deviceIdList 多个设备ID
     * @return
     */
    List<PlayDeviceRelation> selectByPlayDevice(String playId,List<Long> deviceIdList);


    /**
     * 查询节目计划和设备关联
     * @param deviceQueryDTO
     * @return
     */
    List<PlayDeviceRelation> selectByDevice(PlayDeviceQueryDTO deviceQueryDTO);


    /**
     * 新增设备和节目关联
     * @param playId 节目计划ID
     * @param devicelist 设备信息
     * @return
     */
    int addPlayDeviceRelation(String playId,List<DeviceInfoDTO> devicelist);


    /**
     * 根据关系ID删除数据
     * @param relationId
     * @return
     */
    int deleteByPrimaryKey(String relationId);

    /**
     * 根据节目计划ID和设备编码删除数据
     * @param playId 节目计划ID
     * @param deviceNo 设备编码
     * @return
     */
    int deleteByPlayIdAndDevNo(String playId,String deviceNo);

    /**
     * 根据节目计划ID删除数据
     * @param playId 节目计划ID
     * @return
     */
    int deleteByPlayId(String playId);

    /**
     * 根据设备ID删除数据
     * @param deviceId 设备ID
     * @param status 状态
     * @return
     */
    int deleteByDeviceId(Integer deviceId, Integer status);

    /**
     * 获取设备下的节目计划关系列表
     * @param deviceId 设备ID
     * @return
     */
    List<PlayDeviceRelation> selectByDeviceId(Integer deviceId);

    /**
     * 查询 多次发布，每次都有对应的deviceNo 存入 PlayDeviceRelation,查询需要返回所有
     * @param deviceNo
     * @return
     */


    List<PlayDeviceRelation> selectByDeviceNo(String deviceNo);

    /**
     * 查询 多次发布，每次都有对应的deviceNo 存入 PlayDeviceRelation
     * @param deviceNoList 设备编码
     * @return
     */
    List<PlayDeviceRelation> selectByDeviceNoList(List<String> deviceNoList);

    /**
     * 设备和节目关联关系更新
     * @param playDeviceRelation 参数对象
     * @return
     */
    int updateByDeviceIdPlayId(PlayDeviceRelation playDeviceRelation);

    /**
     * 查询多个节目绑定的设备关联
     * @param playIdList 多个节目计划ID
     * @return
     */
    List<PlayDeviceRelation> selectByPlayIdList(List<String> playIdList);


    /**
     * 查询条件
     * @param playId 节目计划ID
     * @return
     */
    List<PlayDeviceRelation> selectByPlayId(String playId);

}
