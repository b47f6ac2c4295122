/*
 * Exposes the material library endpoints under /service/material and passes every request straight
 * to MaterialService. Handlers differ mainly in how input is bound. Uploads and chunks use
 * multipart form fields, most edits take JSON bodies checked by @Validated, single ids come from
 * path variables and filters from query parameters. All but uploadMaterial wrap the service result
 * in a success ResultMessage; uploadMaterial returns the service's own ResultMessage, so the
 * service sets the outcome.
 */
package com.talberel.material.controller;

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
import com.talberel.material.service.MaterialService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.bean.TreeNode;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 素材库: 上传、分片上传、文件夹、共享、移动复制、标签、删除、意见反馈文件
 */
@RestController
@RequestMapping("/service/material")
public class MaterialController {

    @Autowired
    private MaterialService materialService;

    /**
     * 上传素材到文件夹 (dirType: 1 video 2 audio 3 pic 6 pdf)
     */
    @PostMapping("/upload")
    public ResultMessage<Material> upload(@RequestParam("file") MultipartFile file, @RequestParam("dirCode") String dirCode,
                                          @RequestParam("name") String name, @RequestParam("dirType") Integer dirType) {
        // All four request parameters are required, so a request missing dirCode, name or dirType
        // fails before the service runs.
        return ResultMessage.createSuccessResult(materialService.upload(file, dirCode, name, dirType));
    }

    /**
     * 上传素材, 按素材类型交给对应的上传处理器; 大文件排队上传时结果经websocket推送
     */
    @PostMapping("/uploadMaterial")
    public ResultMessage<Material> uploadMaterial(@RequestParam("file") MultipartFile file, @RequestParam("dirCode") String dirCode,
                                                  @RequestParam("fileName") String fileName, @RequestParam("fileType") Integer fileType) {
        // Parameter names differ from upload: fileName and fileType instead of name and dirType.
        return materialService.uploadMaterial(file, dirCode, fileName, fileType);
    }

    /**
     * 分片上传: 保存一个分片
     */
    @PostMapping("/part")
    public ResultMessage<Boolean> part(@Validated MultipartFileParam param, @RequestParam("file") MultipartFile file) {
        // The chunk metadata is bound from form fields into MultipartFileParam and validated, with
        // the chunk bytes in the file part; the Boolean is the service's answer for this one
        // chunk.
        return ResultMessage.createSuccessResult(materialService.part(param, file));
    }

    /**
     * 分片上传: 合并分片 (仅视频), 上传结果经websocket推送给上传者
     */
    @PostMapping("/merge")
    public ResultMessage<Material> merge(@RequestBody @Validated MergeFileParam param) {
        // Takes a validated JSON body rather than form fields, and is called after the chunks have
        // been stored through part.
        return ResultMessage.createSuccessResult(materialService.merge(param));
    }

    /**
     * 意见反馈: 上传文件
     */
    @PostMapping("/uploadFeedbackFile")
    public ResultMessage<FeedbackMaterial> uploadFeedbackFile(@RequestParam("file") MultipartFile file) {
        return ResultMessage.createSuccessResult(materialService.uploadFeedbackFile(file));
    }

    /**
     * 意见反馈: 添加反馈信息
     */
    @PostMapping("/insertFeedbackInfo")
    public ResultMessage<Integer> insertFeedbackInfo(@RequestBody @Validated FeedbackDTO feedbackDTO) {
        // Takes a validated JSON body; the Integer returned is what the service reports for the
        // insert.
        return ResultMessage.createSuccessResult(materialService.insertFeedbackInfo(feedbackDTO));
    }

    /**
     * 意见反馈: 关联反馈与文件
     */
    @PostMapping("/updateFeedbackFileRelation")
    public ResultMessage<Integer> updateFeedbackFileRelation(@RequestBody FeedbackRelationDTO feedbackRelationDTO) {
        // Links a feedback record from insertFeedbackInfo to files from uploadFeedbackFile, tying
        // together the two earlier steps.
        return ResultMessage.createSuccessResult(materialService.updateFeedbackFileRelation(feedbackRelationDTO));
    }

    /**
     * 素材列表 (web)
     */
    @PostMapping("/list")
    public ResultMessage<MyPageInfo<Material>> list(@RequestBody @Validated MaterialQueryDTO queryDTO) {
        // Uses the same DTO and validation as appList; the two differ only in the service method
        // that handles them.
        return ResultMessage.createSuccessResult(materialService.list(queryDTO));
    }

    /**
     * 素材列表 (app)
     */
    @PostMapping("/appList")
    public ResultMessage<MyPageInfo<Material>> appList(@RequestBody @Validated MaterialQueryDTO queryDTO) {
        return ResultMessage.createSuccessResult(materialService.appList(queryDTO));
    }

    /**
     * 素材详情 (含标签)
     */
    @GetMapping("/getMaterialInfo/{id}")
    public ResultMessage<Material> getMaterialInfo(@PathVariable("id") Integer id) {
        // The id comes from the URL path and must parse as an Integer, otherwise Spring rejects
        // the request.
        return ResultMessage.createSuccessResult(materialService.getMaterialInfo(id));
    }

    /**
     * 文件夹树, fileName 为名称过滤条件
     */
    @GetMapping("/getMaterialTree")
    public ResultMessage<TreeNode> getMaterialTree(@RequestParam(value = "fileName", required = false) String fileName,
                                                   @RequestParam("dirType") Integer dirType) {
        // fileName is optional and reaches the service as null when absent; dirType is required.
        return ResultMessage.createSuccessResult(materialService.getMaterialTree(fileName, dirType));
    }

    /**
     * 引用素材的节目名称
     */
    @GetMapping("/getProgramNameByMaterialId/{id}")
    public ResultMessage<List<String>> getProgramNameByMaterialId(@PathVariable("id") Integer id) {
        return ResultMessage.createSuccessResult(materialService.getProgramNameByMaterialId(id));
    }

    /**
     * 各类素材占用空间
     */
    @GetMapping("/getMaterialUseSpace")
    public ResultMessage<MaterialUseSpaceDTO> getMaterialUseSpace() {
        return ResultMessage.createSuccessResult(materialService.getMaterialUseSpace());
    }

    /**
     * 新建文件夹
     */
    @PostMapping("/createDir")
    public ResultMessage<Material> createDir(@RequestBody @Validated MaterialDirDTO dirDTO) {
        return ResultMessage.createSuccessResult(materialService.createDir(dirDTO));
    }

    /**
     * 重命名素材或文件夹
     */
    @PostMapping("/reName")
    public ResultMessage<Material> reName(@RequestBody @Validated MaterialReNameDTO reNameDTO) {
        return ResultMessage.createSuccessResult(materialService.reName(reNameDTO));
    }

    /**
     * 修改素材名称和标签
     */
    @PostMapping("/updateMaterial")
    public ResultMessage<Material> updateMaterial(@RequestBody @Validated MaterialDTO materialDTO) {
        return ResultMessage.createSuccessResult(materialService.updateMaterial(materialDTO));
    }

    /**
     * 共享 (status 1) 或取消共享 (status 0), 请求体为素材id列表
     */
    @PostMapping("/updateShareStatus")
    public ResultMessage<String> updateShareStatus(@RequestBody List<Integer> ids, @RequestParam("status") Integer status) {
        // The ids come from the JSON body while status is a required query parameter, e.g. body
        // [3,4] with status=1 shares materials 3 and 4.
        return ResultMessage.createSuccessResult(materialService.updateShareStatus(ids, status));
    }

    /**
     * 移动素材 (destId -1 为根目录)
     */
    @PostMapping("/moveMaterial")
    public ResultMessage<String> moveMaterial(@RequestBody @Validated MaterialCopyMoveDTO copyMoveDTO) {
        // Shares MaterialCopyMoveDTO with copyMaterial; only the service method differs.
        return ResultMessage.createSuccessResult(materialService.moveMaterial(copyMoveDTO));
    }

    /**
     * 复制素材 (destId -1 为根目录)
     */
    @PostMapping("/copyMaterial")
    public ResultMessage<String> copyMaterial(@RequestBody @Validated MaterialCopyMoveDTO copyMoveDTO) {
        // Returns only a String from the service, not the copied materials.
        return ResultMessage.createSuccessResult(materialService.copyMaterial(copyMoveDTO));
    }

    /**
     * 设置素材标签
     */
    @PostMapping("/setMaterialTag")
    public ResultMessage<String> setMaterialTag(@RequestBody @Validated MaterialTagsDTO tagsDTO) {
        // Returns a String from the service rather than the updated Material, unlike
        // updateMaterial.
        return ResultMessage.createSuccessResult(materialService.setMaterialTag(tagsDTO));
    }

    /**
     * 删除素材或文件夹, 请求体为素材id列表
     */
    @PostMapping("/deleteMaterials")
    public ResultMessage<String> deleteMaterials(@RequestBody List<Integer> ids) {
        // Takes a bare JSON array of ids as the body, e.g. [5,6], with no wrapper object.
        return ResultMessage.createSuccessResult(materialService.deleteMaterials(ids));
    }
}
