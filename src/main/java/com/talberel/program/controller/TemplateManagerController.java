/*
 * REST endpoints for templates under /service/template. They cover create, update, delete, view
 * and paged listing, share toggling, template types, batch delete, zip export and import, and
 * thumbnail lookups. Each handler delegates to TemplateManagerService. Most wrap the service value
 * in a success result or return plain success after a void call. The share endpoint passes the
 * service's ResultMessage through, and export writes to the servlet response instead of returning
 * a body.
 */
package com.talberel.program.controller;

import com.talberel.program.dto.TemplateDeleteDTO;
import com.talberel.program.dto.TemplateListDTO;
import com.talberel.program.dto.TemplateShareDTO;
import com.talberel.program.entity.ProgramThumbnail;
import com.talberel.program.entity.Template;
import com.talberel.program.entity.TemplateType;
import com.talberel.program.service.TemplateManagerService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 模板: 新增、修改、删除、查看、分页、共享、类型、批量删除、导出/导入、缩略图
 */
@RestController
@RequestMapping("/service/template")
public class TemplateManagerController {

    @Autowired
    private TemplateManagerService templateManagerService;

    /** 新增模板 */
    @PostMapping("/add")
    public ResultMessage<Void> add(@RequestBody Template template) {
        // Returns success with no data, so the caller gets no new template ID back.
        templateManagerService.add(template);
        return ResultMessage.createSuccessResult();
    }

    /** 修改模板 */
    @PostMapping("/update")
    public ResultMessage<Void> update(@RequestBody Template template) {
        // No result data is produced; success follows the service call.
        templateManagerService.update(template);
        return ResultMessage.createSuccessResult();
    }

    /** 删除模板(仅创建人) */
    @PostMapping("/delete")
    public ResultMessage<Void> delete(@RequestParam("id") Long id) {
        // No check happens here; any refusal must come from the service as an exception.
        templateManagerService.delete(id);
        return ResultMessage.createSuccessResult();
    }

    /** 查看模板 */
    @GetMapping("/view")
    public ResultMessage<Template> view(@RequestParam("id") Long id) {
        // The entity is wrapped directly with no not-found check in this handler.
        return ResultMessage.createSuccessResult(templateManagerService.selectEntityById(id));
    }

    /** 分页查询(我的模板/模板库) */
    @PostMapping("/pageList")
    public ResultMessage<MyPageInfo<Template>> pageList(@RequestBody TemplateListDTO templateListDTO) {
        return ResultMessage.createSuccessResult(templateManagerService.pageList(templateListDTO));
    }

    /** 批量共享/取消共享 */
    @PostMapping("/share")
    public ResultMessage<String> batchUpdateShare(@RequestBody @Validated TemplateShareDTO templateShareDTO) {
        // @Validated runs bean validation on the body first, so a constraint violation rejects the
        // request before the service is called. The service's own ResultMessage is then returned
        // unchanged.
        return templateManagerService.batchUpdateShare(templateShareDTO);
    }

    /** 模板类型 */
    @GetMapping("/types")
    public ResultMessage<List<TemplateType>> getTemplateTypes() {
        // Takes no parameters and wraps the full type list.
        return ResultMessage.createSuccessResult(templateManagerService.getTemplateTypes());
    }

    /** 批量删除(仅创建人) */
    @PostMapping("/batchDelete")
    public ResultMessage<String> batchDeleteTemplate(@RequestBody @Validated TemplateDeleteDTO templateDeleteDTO) {
        // The whole DTO is validated, but only its ID list reaches the service.
        return ResultMessage.createSuccessResult(templateManagerService.batchDeleteTemplate(templateDeleteDTO.getIds()));
    }

    /** 导出所选模板(zip, 含素材文件) */
    @PostMapping("/export")
    public void doExport(@RequestBody List<Long> ids, HttpServletResponse response) {
        // The response object is handed to the service so it can write the archive. This handler
        // returns no body of its own.
        templateManagerService.doExport(ids, response);
    }

    /** 导入模板压缩包 */
    @PostMapping("/import")
    public ResultMessage<Void> doImport(@RequestParam("file") MultipartFile file) {
        // The upload is bound from the multipart part named file.
        templateManagerService.doImport(file);
        return ResultMessage.createSuccessResult();
    }

    /** 按缩略图id查询页面缩略图 */
    @GetMapping("/thumbnail")
    public ResultMessage<ProgramThumbnail> selectByProgramThumbnailId(@RequestParam("thumbnailId") String thumbnailId) {
        // Uses the same ProgramThumbnail entity as the program endpoints.
        return ResultMessage.createSuccessResult(templateManagerService.selectByProgramThumbnailId(thumbnailId));
    }

    /** 查询模板的页面缩略图 */
    @GetMapping("/thumbnails")
    public ResultMessage<List<ProgramThumbnail>> selectByTemplateId(@RequestParam("templateId") Integer templateId) {
        // templateId binds as an Integer, so values above 2147483647 fail request binding.
        return ResultMessage.createSuccessResult(templateManagerService.selectByTemplateId(templateId));
    }
}
