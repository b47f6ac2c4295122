package com.talberel.play.mapper;

import com.talberel.play.bo.PlayApproveBO;
import com.talberel.play.dto.AppPlayProgramPageQueryDTO;
import com.talberel.play.dto.PlayApproveQueryDTO;
import com.talberel.play.dto.PlayProgramPageQueryDTO;
import com.talberel.play.dto.PlayProgramQueryDTO;
import com.talberel.play.entity.PlayProgram;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 播放计划主信息mapper层
 */
public interface PlayProgramMapper {
    /**
     * 根据主键查询
     * @param id
     * @return
     */
    PlayProgram selectByPrimaryKey(String id);

    /**
     * 根据播放计划ID列表查询
     * @param list
     * @return
     */
    List<PlayProgram> selectByPrimaryKeyList(@Param("playIdList") List<String> list);


    /**
     * 根据播放计划查询
     * @param playProgramQueryDTO
     * @return
     */
    List<PlayProgram> selectByPlayProgram(PlayProgramQueryDTO playProgramQueryDTO);

    /**
     * 查询所有播放计划
     * @return
     */
    List<PlayProgram> selectAll();

    /**
     * 分页查询播放计划
     * @param playProgramPageQueryDTO
     * @return
     */
    List<PlayProgram> selectPage(PlayProgramPageQueryDTO playProgramPageQueryDTO);


    /**
     * APP 端查询可播放的计划，按照发布时间倒序
     * @param appPlayProgramPageQueryDTO
     * @return
     */
    List<PlayProgram> selectAppPage(AppPlayProgramPageQueryDTO appPlayProgramPageQueryDTO);

    /**
     * 插入
     * @param record
     * @return
     */
    int insert(PlayProgram record);

    /**
     * 选择插入
     * @param record
     * @return
     */
    int insertBySelective(PlayProgram record);

    /**
     * 根据主键更新
     * @param record
     * @return
     */
    int updateByPrimaryKey(PlayProgram record);

    /**
     * 根据主键更新
     * @param record
     * @return
     */
    int updateBySelective(PlayProgram record);

    /**
     * 根据主键更新
     * @param list
     * @return
     */
    int updateBySelectiveList(List<PlayProgram> list);

    /**
     * 根据播放计划ID更新播放组ID
     * @param playId
     * @param groupId
     * @return
     */
    int updateGroupIdByPlayId(@Param("playId") String playId, @Param("groupId") Long groupId);

    /**
     * 根据ID删除
     * @param id
     * @return
     */
    int deleteByPrimaryKey(String id);

    /**
     * 根据ID删除
     * @param id
     * @return
     */
    int deleteDownByPlayId(String id);

    /**
     * 根据集合删除
     * @param playIdList
     * @return
     */
    int deleteByPrimaryKeyList(List<String> playIdList);


    /**
     * Returns approval rows as PlayApproveBO rather than PlayProgram rows. The query object is the
     * only unannotated parameter, so the mapping reads its properties by name, and renaming a DTO
     * field changes what the query binds.
     */
    List<PlayApproveBO> selectByPlayApprovePage(PlayApproveQueryDTO playApproveQueryDTO);

    /**
     * 根据playName和groupID查询
     * @param playName
     * @param groupId
     * @return
     */
    List<PlayProgram> selectByPlayNameGroupId(@Param("playName") String playName,@Param("groupId") Long groupId);


    /**
     * Takes the device ID as a String, while the relation mappers take Integer or Long device IDs.
     */
    List<PlayProgram> selectByDeviceId(String deviceId);
}
