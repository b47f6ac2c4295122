package com.talberel.play.dao;

import com.talberel.play.bo.PlayApproveBO;
import com.talberel.play.dto.AppPlayProgramPageQueryDTO;
import com.talberel.play.dto.PlayApproveQueryDTO;
import com.talberel.play.dto.PlayProgramDTO;
import com.talberel.play.dto.PlayProgramPageQueryDTO;
import com.talberel.play.dto.PlayProgramQueryDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.wbs.bean.MyPageInfo;

import java.util.List;

/**
 * addPlayProgram returns the saved entity, while updates and deletes return row counts. Plan IDs
 * are Strings and group IDs are Long.
 */
public interface PlayProgramDao {

   /**
    * 添加海报节目
    * @param playProgramDTO 节目
    * @return
    */
   PlayProgram addPlayProgram(PlayProgramDTO playProgramDTO);

   /**
    * 编辑海报节目
    * @param playProgram 节目参数类型
    * @return
    */
   int  updatePlayProgram(PlayProgram playProgram);

   /**
    * 批量修改海报节目
    * @param playProgramDTOList 节目参数类型
    * @return
    */
   int updatePlayProgramList(List<PlayProgramDTO> playProgramDTOList);

   /**
    * 批量修改海报节目
    * @param playProgramList 节目参数类型
    * @return
    */
   int updateBySelectiveList(List<PlayProgram> playProgramList);

   /**
    * 编辑海报节目 groupId
    * @param playId 播放节目ID
    * @param groupId
    * @return
    */
   int  updateGroupIdByPlayId(String playId,Long groupId);

   /**
    * 节目查询
    * @param queryDTO 查询条件
    * @return
    */
   MyPageInfo<PlayProgram> queryPlayProgramPage(PlayProgramPageQueryDTO queryDTO);

   /**
    * 节目查询
    * Pda使用
    * @param queryDTO 查询条件
    * @return
    */
   MyPageInfo<PlayProgram> queryAppPlayProgramPage(AppPlayProgramPageQueryDTO queryDTO);
   /**
    * 按照主键查询节目信息
    *
    * @param playId 节目ID
    * @return
    */
   PlayProgram selectByPrimaryKey(String playId);

   /**
    * 按照主键查询节目信息，批量
    *
    * @param playIdList 节目ID
    * @return
    */
   List<PlayProgram> selectByPrimaryKeyList(List<String> playIdList);

   /**
    * 按条件查询节目列表
    * @param queryDTO 节目查询条件
    * @return
    */
   List<PlayProgram> selectByPlayProgram(PlayProgramQueryDTO queryDTO);


   /**
    * 查询所有
    * @return
    */
   List<PlayProgram> selectAll();

   /***
    * 删除普通一体机节目计划
    * @param playId 节目ID
    * @return
    */
   int deletePlayProgram(String playId);

   /***
    * 删除发布节目
    * @param playId
    * @return
    */
   int deleteDownByPlayId(String playId);

   /***
    * 批量删除普通一体机节目计划
    * @param playIdList 节目ID
    * @return
    */
   int deletePlayProgramList(List<String> playIdList);

   /***
    * 分页节目待审批
    * @param queryDTO 查询条件
    * @return
    */
   MyPageInfo<PlayApproveBO> queryPlayApprovePageList(PlayApproveQueryDTO queryDTO);
   
   /**
    * Finds programs by name within one group. Callers must handle zero matches or several matches.
    */
   List<PlayProgram> selectByPlayNameGroupId(String playName, Long groupId);

   /**
    * The device ID is a String here, unlike the numeric device IDs used by the relation DAOs.
    */
   List<PlayProgram> selectByDeviceId(String deviceId);

}
