package com.talberel.play.mapper;

import com.talberel.device.dto.DevicePlayPlanDTO;
import com.talberel.device.entity.PlayPlanSimple;
import com.talberel.material.entity.MaterialSimpleInfo;
import com.talberel.play.dto.PlayDeviceQueryDTO;
import com.talberel.play.entity.PlayDeviceRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 播放计划设备关联mapper层
 */
public interface PlayDeviceRelationMapper {
    /**
     * 根据主键查询
     * @param id
     * @return
     */
    PlayDeviceRelation selectByPrimaryKey(String id);

    /**
     * 根据主键参数列表
     * @param idList
     * @return
     */
    List<PlayDeviceRelation> selectByPrimaryKeyList(List<String> idList);

    /**
     * 根据播放计划ID集合查询关联设备
     * @param list
     * @return
     */
    List<PlayDeviceRelation> selectByPlayIdList(@Param(value = "playIdList") List<String> list);

    /**
     * 根据播放计划ID、设备ID集合查询
     * @param playId
     * @param idList
     * @return
     */
     List<PlayDeviceRelation> selectByPlayDevice(@Param(value = "playId") String playId,
                                                 @Param(value = "deviceIdList") List<Long> idList);

    /**
     * 根据设备查询播放计划
     * @param playDeviceQueryDTO
     * @return
     */
    List<PlayDeviceRelation> selectByDevice(PlayDeviceQueryDTO playDeviceQueryDTO);


    /**
     * 插入
     * @param record
     * @return
     */
    String insert(PlayDeviceRelation record);

    /**
     * 批量插入
     * @param list
     * @return
     */
    int insertList(@Param(value = "relationList") List<PlayDeviceRelation> list);


    /**
     * 选择插入
     * @param record
     * @return
     */
    String insertBySelective(PlayDeviceRelation record);

    /**
     * 根据主键更新
     * @param record
     * @return
     */
    int updateByPrimaryKey(PlayDeviceRelation record);

    /**
     * 根据主键更新
     * @param record
     * @return
     */
    int updateBySelective(PlayDeviceRelation record);

    /**
     * 根据列表更新
     * @param list
     * @return
     */
    int updateBySelectiveList(List<PlayDeviceRelation> list);

    /**
     * 删除
     * @param id
     * @return
     */
    int deleteByPrimaryKey(String id);

    /**
     * 根据播放计划ID、设备编号删除
     * @param playId
     * @param devNo
     * @return
     */
    int deleteByPlayIdAndDevNo(@Param(value = "playId") String playId, @Param(value = "deviceNo") String devNo);

    /**
     * 根据播放计划ID删除
     * @param playId
     * @return
     */
    int deleteByPlayId(String playId);

    /**
     * 根据设备ID状态删除
     * @param deviceId
     * @param status
     * @return
     */
    int deleteByDeviceId(@Param("deviceId") Integer deviceId, @Param("status") Integer status);

    /**
     * 根据设备ID查询发布设备信息
     * @param deviceId
     * @return
     */
    List<PlayDeviceRelation> selectByDeviceId(Integer deviceId);


    /**
     * 根据设备唯一编号查询数据
     * @param deviceNo
     * @return
     */
    List<PlayDeviceRelation> selectByDeviceNo(@Param("deviceNo") String deviceNo);


    /**
     * 根据设备唯一编号查询数据
     * @param deviceNoList
     * @return
     */
    List<PlayDeviceRelation> selectByDeviceNoList(@Param("deviceNoList") List<String> deviceNoList);


    /**
     * 根据设备ID和播放计划ID更新数据
     * @param relation
     * @return
     */
    int updateByDeviceIdPlayId(PlayDeviceRelation relation);

    /**
     * 根据ID查询关联数据
     * @param playId
     * @return
     */
    List<PlayDeviceRelation> selectByPlayId(String playId);

    /**
     * 获取某个设备正在播放的任务
     * @param devicePlayPlanDTO
     * @return
     */
    List<PlayPlanSimple> selectDevicePlayPlan(DevicePlayPlanDTO devicePlayPlanDTO);

    /**
     * 获取该节目的所有素材
     * @param programId
     * @return
     */
    List<MaterialSimpleInfo> getMaterialInfoByProgramId(Integer programId);
}
