/*
 * Declares the operations of the material library. These cover whole-file uploads, and chunked
 * uploads where part is called for each chunk and merge then returns the assembled Material. They
 * also cover feedback attachments with their feedback records, editing, renaming, tagging and
 * folders, and sharing, moving, copying and deleting. Paged listing, a folder tree and storage
 * usage complete the set. updateShareStatus, moveMaterial, copyMaterial, setMaterialTag and
 * deleteMaterials return a String instead of the changed entity.
 */
package com.talberel.material.service;

import com.talberel.material.beans.MergeFileParam;
import com.talberel.material.beans.MultipartFileParam;
import com.talberel.material.dto.FeedbackDTO;
import com.talberel.material.dto.FeedbackRelationDTO;
import com.talberel.material.dto.MaterialCopyMoveDTO;
import com.talberel.material.dto.MaterialDTO;
import com.talberel.material.dto.MaterialDirDTO;
import com.talberel.material.dto.MaterialQueryDTO;
import com.talberel.material.dto.MaterialReNameDTO;
import com.talberel.material.dto.MaterialTagsDTO;
import com.talberel.material.dto.MaterialUseSpaceDTO;
import com.talberel.material.entity.FeedbackMaterial;
import com.talberel.material.entity.Material;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.bean.TreeNode;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 素材服务
 */
public interface MaterialService {
    /**
     * Returns the saved Material directly. uploadMaterial below takes the same four arguments but
     * wraps its result in a ResultMessage.
     */
    public Material upload(MultipartFile file, String friendlyName, String userId,Integer type);

    public ResultMessage<Material> uploadMaterial(MultipartFile file, String friendlyName, String userId,Integer type);

    /**
     * Takes only the file, with no user, name or type, and returns a FeedbackMaterial instead of a
     * Material.
     */
    public FeedbackMaterial uploadFeedbackFile(MultipartFile file);

    /**
     * Saving the feedback record and linking it to its files are separate calls, made apart from
     * the file upload itself.
     */
    public Integer insertFeedbackInfo(FeedbackDTO feedbackDTO);

    public Integer updateFeedbackFileRelation(FeedbackRelationDTO feedbackRelationDTO);

    public Material updateMaterial(MaterialDTO materialDTO);

    /**
     * Takes the query DTO and returns one page wrapped in MyPageInfo. appList below has the same
     * shape.
     */
    public MyPageInfo<Material> list(MaterialQueryDTO model);

    public MyPageInfo<Material> appList(MaterialQueryDTO model);

    public Material createDir(MaterialDirDTO materialDirDTO);

    public Material reName(MaterialReNameDTO materialReNameDTO);

    /**
     * Applies one share value to all the ids in the list.
     */
    public String updateShareStatus(List<Integer> ids, Integer isShare);

    /**
     * 移动操作
     *
     * @param copyMoveDTO
     * @return
     */
    public String moveMaterial(MaterialCopyMoveDTO copyMoveDTO);

    /**
     * 复制操作
     *
     * @param copyMoveDTO
     * @return
     */
    public String copyMaterial(MaterialCopyMoveDTO copyMoveDTO);

    /**
     * 为素材或者素材文件夹新增或修改标签信息
     * 1 如果有标签字段，则进行更新操作，无则进行新增操作
     * 参数中必须传入 materialId
     *
     * @param materialTagsDTO
     * @return
     */
    public String setMaterialTag(MaterialTagsDTO materialTagsDTO);


    /**
     * 查询素材信息，包含标签
     *
     * @param materialId
     * @return
     */
    public Material getMaterialInfo(Integer materialId);

    /**
     * 删除文件夹或素材
     * 加入删除文件校验是否有节目在使用
     * 如果有节目使用则不允许删除，提示
     * 传入需要删除的id，列表，文件传入最小子文件
     *
     * @param ids
     * @return
     */
    public String deleteMaterials(List<Integer> ids);

    /**
     * 获取用户素材树
     *
     * @param dirCode
     * @param tenantId
     * @return
     */
    public TreeNode getMaterialTree(String dirCode, Integer tenantId);

    /**
     * 合并文件
     *
     * @param mergeFileParam
     * @return
     */
    public Material merge(MergeFileParam mergeFileParam);

    /**
     * 断点续传分片
     *
     * @param params
     * @param file
     * @return
     */
    public boolean part(MultipartFileParam params, MultipartFile file);

    /**
     * 通过素材id查询包含素材的节目名称
     *
     * @param materialId
     * @return
     */
    public List<String> getProgramNameByMaterialId(Integer materialId);

    /**
     * 获取素材使用的空间
     *
     * @return
     */
    public MaterialUseSpaceDTO getMaterialUseSpace();
}
