package com.talberel.material.mapper;

import com.talberel.material.dto.FeedbackDTO;
import com.talberel.material.dto.FeedbackRelationDTO;
import com.talberel.material.dto.MaterialQueryDTO;
import com.talberel.material.dto.MaterialUseSpaceDTO;
import com.talberel.material.entity.FeedbackMaterial;
import com.talberel.material.entity.Material;
import com.talberel.material.entity.MaterialLabel;
import com.talberel.program.entity.Program;
import com.talberel.program.entity.ProgramMaterialRelation;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 素材Mapper
 */
public interface MaterialMapper {

    /**
     * 添加素材
     *
     * @param model
     * @return
     */
    public Integer insert(Material model);

    /**
     * 反馈添加素材
     *
     * @param material
     * @return
     */
    public Integer insertFeedbackFile(FeedbackMaterial material);

    /**
     * 更新反馈与素材的关联
     *
     * @param feedbackRelationDTO
     * @return
     */
    public Integer updateFeedbackFileRelation(FeedbackRelationDTO feedbackRelationDTO);

    /**
     * 添加反馈
     *
     * @param feedbackDTO
     * @return
     */
    public Integer insertFeedbackInfo(FeedbackDTO feedbackDTO);

    /**
     * 批量添加素材
     *
     * @param model
     * @return
     */
    public Integer batchInsert(List<Material> model);

    /**
     * 删除
     *
     * @param id
     * @return
     */
    public Integer delete(Integer id);

    /**
     * 更新
     *
     * @param model
     * @return
     */
    public Integer update(Material model);

    /**
     * 获取
     *
     * @param id
     * @return
     */
    public Material load(Integer id);

    /**
     * 获取所有数据
     *
     * @param queryDTO
     * @return
     */
    public List<Material> pageList(MaterialQueryDTO queryDTO);

    /**
     * app分页查询素材
     *
     * @param queryDTO
     * @return
     */
    public List<Material> appPageList(MaterialQueryDTO queryDTO);

    /**
     * 分页数量
     *
     * @param queryDTO
     * @return
     */
    public Integer pageListCount(MaterialQueryDTO queryDTO);

    /**
     * 获取文件夹信息
     *
     * @param params
     * @return
     */
    public Material getDirProperty(Map<String, Object> params);

    /***
     * 查询同名素材
     * @param params
     * @return
     */
    public List<String> findSameNameMaterial(Map<String, Object> params);

    /**
     * 获取文件夹素材数量
     *
     * @param dirCode
     * @param author
     * @param dirType
     * @return
     */
    public Long countDirByDirCode(@Param("dirCode") String dirCode, @Param("author") Integer author, @Param("dirType") Integer dirType);

    /**
     * 更改素材名称
     *
     * @param material
     * @return
     */
    public Integer updateFileName(Material material);

    public List<Material> loadByIds(List<Integer> ids);

    public Integer updateShareStatus(@Param("ids") List<Integer> ids, @Param("status") Integer status);

    /**
     * 通过id列表查询素材列表
     *
     * @param ids
     * @return
     */
    public List<Material> getMaterialListByIdList(List<Integer> ids);

    /**
     * 查询文件夹下的所有素材code列表
     *
     * @param dirCode 文件夹code
     * @param author
     * @param dirType 素材类型
     * @return 所有文件素材code列表
     */
    public List<String> getDirFileCodeList(@Param("dirCode") String dirCode, @Param("author") Integer author, @Param("dirType") Integer dirType);

    /**
     * 查询文件夹下的所有素材列表
     *
     * @param dirCode 文件夹code
     * @param author
     * @param dirType 素材类型
     * @return 所有素材列表
     */
    public List<Material> getDirMaterialList(@Param("dirCode") String dirCode, @Param("author") Integer author, @Param("dirType") Integer dirType);

    /**
     * 查询文件夹树形下所有目录素材：
     * 例如：查询结果中包含的素材路径：/2/7、/2/7/8、/2/7/9、/2/10\
     *
     * @param dirCode 父目录path
     * @param author
     * @param dirType 素材类型
     * @return 目录素材列表
     */
    public List<Material> getDirTree(@Param("dirCode") String dirCode,
                                     @Param("author") Integer author,
                                     @Param("dirType") Integer dirType);

    /**
     * 排序查询文件夹树中深度最深的目录素材：
     * 例如：查询结果中包含的素材路径：/2/7/8、/2/7/9、/2/7、/2/10\
     *
     * @param dirCode 父目录path
     * @param author
     * @param dirType 素材类型
     * @return 母文件夹Material
     */
    public Material getMaxDeepLengthFolder(@Param("dirCode") String dirCode,
                                           @Param("author") Integer author,
                                           @Param("dirType") Integer dirType);

    /**
     * 修改素材dirCode
     *
     * @param materialIds  需修改的素材id集
     * @param destFileCode 目的文件夹code
     * @return
     * @description 移动的同时可以选择目的文件夹
     */
    public Integer updateDirCode(@Param("materialIds") List<Integer> materialIds, @Param("destFileCode") String destFileCode);

    /**
     * 更新子文件夹的共享状态value
     *
     * @param dirCode 子文件夹code
     * @param author
     * @param dirType 素材类型
     * @param status  共享状态
     * @return
     */
    public Integer updateDirShareStatus(@Param("dirCode") String dirCode,
                                        @Param("author") Integer author,
                                        @Param("dirType") Integer dirType,
                                        @Param("status") Integer status);


    /**
     * 更新标签信息
     * 删除指定素材所有标签
     *
     * @param materialIds
     * @return
     */
    public Integer deleteTagsByMaterialIds(List<Integer> materialIds);

    /**
     * 更新标签信息
     * 添加标签信息
     *
     * @param materialLabels
     * @return
     */
    public Integer batchInsertTags(List<MaterialLabel> materialLabels);

    /**
     * 查询素材信息，包含标签信息
     *
     * @param id
     * @return
     */
    public Material loadWithTag(Integer id);

    /**
     * 批量删除素材
     *
     * @param ids
     * @return
     */
    public Integer deleteByIds(List<Integer> ids);

    /**
     * 查询共享用户列表
     *
     * @param queryDTO
     * @return
     */
    public List<Material> getShareUserList(MaterialQueryDTO queryDTO);

    /**
     * 查询素材
     *
     * @param params 参数
     * @return
     */
    public List<Material> getMaterialListByCondition(Map<String, Object> params);

    /**
     * 通过DirCode模糊查询素材
     *
     * @param dirCode
     * @param author
     * @param dirType
     * @return
     */
    public List<Material> getMaterialListLikeDirCode(@Param("dirCode") String dirCode, @Param("author") String author, @Param("dirType") Integer dirType);

    /**
     * 模糊查询素材
     *
     * @param fileUrl
     * @return
     */
    public Material getMaterialByFileUrl(String fileUrl);

    /**
     * 通过素材Id查询节目列表
     *
     * @param materialIds
     * @return
     */
    public List<ProgramMaterialRelation> getProgramMaterialRelationByIds(List<Integer> materialIds);

    /**
     * 通过素材Id查询模板列表
     *
     * @param materialIds
     * @return
     */
    public int getTemplateMaterialRelationByIds(List<Integer> materialIds);

    /**
     * 批量删除模板素材关系
     *
     * @param ids
     * @return
     */
    public Integer deleteTemMaterialRelByIds(List<Long> ids);


    /**
     * Takes one material id and returns Program rows. getProgramMaterialRelationByIds takes a list
     * of ids and returns relation rows instead, so the two results are not interchangeable.
     */
    public List<Program> getProgramMaterialRelationById(Integer id);

    /**
     * 通过素材id查询包含素材的节目名称
     *
     * @param materialId
     * @return
     */
    List<Map<String, Object>> getProgramNameByMaterialId(Integer materialId);

    /**
     * Returns a single Material. MyBatis returns null when no row matches and throws when more
     * than one row matches, so use getMaterialListLikePath where several materials may fit the
     * pattern.
     */
    Material getMaterialLikePath(@Param("fileUrl") String fileUrl);

    /**
     * List counterpart of getMaterialLikePath with the same fileUrl binding. When nothing matches,
     * the result is an empty list rather than null.
     */
    List<Material> getMaterialListLikePath(@Param("fileUrl") String fileUrl);

    /**
     * 素材使用空间
     *
     * @return
     */
    MaterialUseSpaceDTO getMaterialUseSpace();

    /**
     * Uses the same fileUrl parameter name as the other path lookups. The result is a boxed
     * Integer, so callers that unbox it must expect the value the statement returns as is.
     */
    Integer getNumLikePath(@Param("fileUrl") String fileUrl);

    /**
     * Returns a list, so several materials may share one path. By contrast, getMaterialByFileUrl
     * returns one Material and so fails in MyBatis if more than one row matches.
     */
    List<Material> getMaterialByPath(@Param("fileUrl") String fileUrl);


    /**
     * 只要dircode 获取子文件夹列表
     * @param material
     * @return
     */
    List<Material> getDirsMaterialByFileCode(Material material);

    /**
     * 根据dirCode获取子文件夹
     * @param paramMap
     * @return
     */
    public List<Material> findDirsByParams(Map<String, Object> paramMap);
}
