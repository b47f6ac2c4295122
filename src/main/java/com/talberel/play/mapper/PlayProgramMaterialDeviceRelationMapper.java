package com.talberel.play.mapper;

import com.talberel.device.bo.DeviceMaterialBO;
import com.talberel.device.dto.DeviceMaterialPageDTO;
import com.talberel.play.entity.PlayProgramMaterialDeviceRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 播放计划素材设备关联mapper层
 */
public interface PlayProgramMaterialDeviceRelationMapper {
    /**
     * 根据主键查询
     * @param id
     * @return
     */
    PlayProgramMaterialDeviceRelation selectByPrimaryKey(String id);

    /**
     * 根据主键查询集合
     * @param idList
     * @return
     */
    List<PlayProgramMaterialDeviceRelation> selectByPrimaryKeyList(List<String> idList);
    /**
     * 根据任务ID和设备ID查询
     * @param playId
     * @param deviceId
     * @return
     */
    List<PlayProgramMaterialDeviceRelation> selectByPlayDeviceId(@Param(value = "playId") String playId,
                                                                 @Param(value = "deviceId") Long deviceId);
    /**
     * 根据播放计划主键查询
     * @param playId
     * @return
     */
    List<PlayProgramMaterialDeviceRelation> selectByPlayId(@Param(value = "playId") String playId);

    /**
     * 根据设备ID查询
     * @param deviceId
     * @return
     */
    List<PlayProgramMaterialDeviceRelation> selectByDeviceId(@Param(value = "deviceId") Long deviceId);

    /**
     * Returns the relations of one device, limited to the given material IDs. Both arguments are
     * bound by name, so the mapping must refer to them as deviceId and materialIdList.
     */
    List<PlayProgramMaterialDeviceRelation> selectByDeviceMaterialIdList(@Param(value = "deviceId") Long deviceId,
                                                                         @Param(value = "materialIdList") List<Integer> materialIdList);

    /**
     * Multi-device form of selectByDeviceId. The list reaches the mapping as deviceIdList.
     */
    List<PlayProgramMaterialDeviceRelation> selectByDeviceIdList(@Param(value = "deviceIdList") List<Long> deviceIdList);


    /**
     * 插入
     * @param record
     * @return
     */
    int insert(PlayProgramMaterialDeviceRelation record);


    int insertBatch(List<PlayProgramMaterialDeviceRelation> record);

    /**
     * 选择插入
     * @param record
     * @return
     */
    int insertBySelective(PlayProgramMaterialDeviceRelation record);

    /**
     * 根据主键更新
     * @param record
     * @return
     */
    int updateByPrimaryKey(PlayProgramMaterialDeviceRelation record);

    /**
     * 根据主键更新
     * @param record
     * @return
     */
    int updateBySelective(PlayProgramMaterialDeviceRelation record);

    /**
     * 根据集合更新
     * @param list
     * @return
     */
    int updateBySelectiveList(List<PlayProgramMaterialDeviceRelation> list);

    /**
     * 根据主键删除
     * @param id
     * @return
     */
    int deleteByPrimaryKey(String id);


    /**
     * 根据播放计划ID删除
     * @param playId
     * @return
     */
    int deleteByPlayId(String playId);

    /**
     * 根据设备ID集合删除
     * @param deviceIdList
     * @return
     */
    int deleteByDevice(List<Long> deviceIdList);


    /**
     * 根据设备ID和状态删除
     * @param deviceId
     * @param status
     * @return
     */
    int deleteByDeviceId(@Param("deviceId") Integer deviceId,@Param("status") Integer status);


    /**
     * 删除设备关联播放计划
     * @param playId
     * @param deviceId
     * @return
     */
    int deletePlayDeviceId(@Param("playId") String playId,@Param("deviceId") Long deviceId);

    /**
     * 更新素材下载信息
     * @param relation
     * @return
     */
    int updateMaterialDownloadInfo(PlayProgramMaterialDeviceRelation relation);

    /**
     * 根据条件查询
     * @param pageInfo
     * @return
     */
    List<DeviceMaterialBO> queryPageDeviceMaterialist(DeviceMaterialPageDTO pageInfo);


    /**
     * 根据设备ID和素材ID查询播放计划/下载计划等信息
     * @param deviceId
     * @param materialId
     * @return
     */
    List<PlayProgramMaterialDeviceRelation> getMaterialDownloadInfoList(@Param("deviceId") Long deviceId, @Param("materialId") Integer materialId);


    /**
     * Matches on all four keys and returns a single object. MyBatis returns null when nothing
     * matches and throws TooManyResultsException when more than one row matches. materialId is a
     * Long here but an Integer in getMaterialDownloadInfoList.
     */
    PlayProgramMaterialDeviceRelation getMaterialAndPlayAndProgram(@Param("deviceId") Long deviceId,
                                                                   @Param("materialId") Long materialId,
                                                                   @Param("programId") Long programId,
                                                                   @Param("playPlanId") String playPlanId);

}
