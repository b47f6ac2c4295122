package com.talberel.play.dao;

import com.talberel.device.bo.DeviceMaterialBO;
import com.talberel.device.dto.DeviceMaterialPageDTO;
import com.talberel.play.entity.PlayProgramMaterialDeviceRelation;
import com.talberel.wbs.bean.MyPageInfo;

import java.util.List;

/**
 * <p>
 *   设备端节目素材关联 接口
 * </p>
 *
 */
public interface PlayProgramMaterialDeviceRelationDao{

    /**
     * Relation IDs are Strings, while device and material IDs are numeric.
     */
    PlayProgramMaterialDeviceRelation selectByPrimaryKey(String relationId);


    List<PlayProgramMaterialDeviceRelation> selectByPrimaryKeyList(List<String> relationIdList);

    /**
     * playId is the same plan key that selectByPlayId takes. This narrows the rows to
     * one device.
     */
    List<PlayProgramMaterialDeviceRelation> selectByPlayDeviceId(String playId,Long deviceId);
    /**
     * 根据计划id查关联
     * @param programRelationId
     * @return
     */
    List<PlayProgramMaterialDeviceRelation> selectByPlayId(String programRelationId);

    /**
     * 根据设备id查关联
     * @param deviceId
     * @return
     */
    List<PlayProgramMaterialDeviceRelation>  selectByDeviceId(Long deviceId);

    /**
     * Material IDs are Integer here but Long in getMaterialAndPlayAndProgram.
     */
    List<PlayProgramMaterialDeviceRelation>  selectByDeviceMaterialIdList(Long deviceId,List<Integer> materialIdList);

    List<PlayProgramMaterialDeviceRelation> selectByDeviceIdList(List<Long> deviceIdList);


    /**
     * 插入
     * @param record 实体对象
     * @return
     */
    int insert(PlayProgramMaterialDeviceRelation record);

    /**
     *  批量key插入
     * @param list 设备端节目素材关联集合
     * @return
     */
    int insertBatch(List<PlayProgramMaterialDeviceRelation> list);

    /**
     * 选择性插入
     * @param record 实体对象
     * @return
     */
    int insertBySelective(PlayProgramMaterialDeviceRelation record);

    /**
     * 通过主键更新数据
     * @param record 实体对象
     * @return
     */
    int updateByPrimaryKey(PlayProgramMaterialDeviceRelation record);

    /**
     *  选择性更新
     * @param record 实体对象
     * @return
     */
    int updateBySelective(PlayProgramMaterialDeviceRelation record);

    /**
     *  批量更新
     * @param list 设备端节目素材关联集合
     * @return
     */
    int updateBySelectiveList(List<PlayProgramMaterialDeviceRelation> list);


    /**
     * 通过主键删除数据
     * @param relationId 关联ID
     * @return
     */
    int deleteByPrimaryKey(String relationId);



    /**
     * 根据计划ID删除数据
     * @param playId 计划ID
     * @return
     */
    int deleteByPlayId(String playId);


    /**
     * Removes rows for all listed devices in one call. Unlike deleteByDeviceId, it takes Long IDs
     * and no vendor type.
     */
    int  deleteByDevice(List<Long> deviceIdList);

    /**
     * 删除设备端节目素材关联
     * @param deviceId 设备ID
     * @param softType 厂家类型
     * @return
     */
    int deleteByDeviceId(Integer deviceId,Integer softType);


    /**
     * 通过计划ID和设备ID删除节目素材关联
     * @param playId 计划ID
     * @param deviceId 设备ID
     * @return
     */
    int deletePlayDeviceId(String playId,Long deviceId);
    /**
     * 修改设备素材下载信息
     * @param  record
     * @return
     */
    int updateMaterialDownloadInfo(PlayProgramMaterialDeviceRelation record);
    /**
     * 查询素材信息
     * @param queryDTO
     * @return
     */
    MyPageInfo<DeviceMaterialBO> queryPageDeviceMaterialist(DeviceMaterialPageDTO queryDTO);
    /**
     * 查询素材下载列表
     * @param deviceId 设备ID
     * @param materialId 物料ID
     * @return
     */
    List<PlayProgramMaterialDeviceRelation> getMaterialDownloadInfoList(Long deviceId,Integer materialId);

    /**
     * Returns a single row, so the device, material, program and plan keys together are expected
     * to match at most one row.
     */
    PlayProgramMaterialDeviceRelation getMaterialAndPlayAndProgram(Long deviceId,Long materialId,Long programId,String playId);
}
