/*
 * REST endpoints for programs under /service/program. They cover create, update, view, delete and
 * paged listing, batch delete, move and copy into a group, thumbnail lookups, and the programs of
 * a play plan. Every handler delegates to ProgramService. Most wrap the service value in a success
 * result, but add, update and selectThumbnailByProgramIdList pass the service's own ResultMessage
 * through so it can report failure itself. Batch endpoints take IDs as a JSON array body and the
 * target group as a query parameter.
 */
package com.talberel.program.controller;

import com.talberel.program.bo.AppProgramInfoBO;
import com.talberel.program.bo.ProgramThumbnailBO;
import com.talberel.program.dto.ProgramDTO;
import com.talberel.program.dto.ProgramListDTO;
import com.talberel.program.entity.Program;
import com.talberel.program.entity.ProgramThumbnail;
import com.talberel.program.service.ProgramService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 节目: 新增、修改、查看、删除、分页、批量删除/移动/复制、缩略图、计划节目
 */
@RestController
@RequestMapping("/service/program")
public class ProgramController {

    @Autowired
    private ProgramService programService;

    /** 新增节目, 返回节目id */
    @PostMapping("/add")
    public ResultMessage<Long> add(@RequestBody ProgramDTO programDTO) {
        // Returns the service's ResultMessage as is, which carries the new program ID.
        return programService.add(programDTO);
    }

    /** 修改节目 */
    @PostMapping("/update")
    public ResultMessage<Long> update(@RequestBody ProgramDTO programDTO) {
        // Also passes the service result through, so a failed update reaches the client as the
        // service built it.
        return programService.update(programDTO);
    }

    /** 查看节目详情 */
    @GetMapping("/view")
    public ResultMessage<Program> view(@RequestParam("id") Long id) {
        // Wraps the returned entity directly; no not-found check happens in this handler.
        return ResultMessage.createSuccessResult(programService.view(id));
    }

    /** 删除节目 */
    @PostMapping("/delete")
    public ResultMessage<Void> delete(@RequestParam("id") Long id) {
        // Success follows the service call. A failure shows up only as an exception thrown by the
        // service.
        programService.delete(id);
        return ResultMessage.createSuccessResult();
    }

    /** 分页查询当前用户的节目 */
    @PostMapping("/pageList")
    public ResultMessage<MyPageInfo<Program>> pageList(@RequestBody ProgramListDTO programListDTO) {
        // Paging and filter values come from the JSON body, not query parameters.
        return ResultMessage.createSuccessResult(programService.pageList(programListDTO));
    }

    /** 批量删除 */
    @PostMapping("/batchDelete")
    public ResultMessage<String> batchDelete(@RequestBody List<Long> ids) {
        // The string returned by the service becomes the data of a success result.
        return ResultMessage.createSuccessResult(programService.batchDelete(ids));
    }

    /** 批量移动到分组 */
    @PostMapping("/batchMove")
    public ResultMessage<String> batchMove(@RequestBody List<Long> ids, @RequestParam("groupId") Long groupId) {
        // IDs come from the JSON body and the group from the query string, for example POST
        // /batchMove?groupId=5 with body [1,2,3].
        return ResultMessage.createSuccessResult(programService.batchMove(ids, groupId));
    }

    /** 批量复制到分组 */
    @PostMapping("/batchCopy")
    public ResultMessage<String> batchCopy(@RequestBody List<Long> ids, @RequestParam("groupId") Long groupId) {
        // Uses the same parameter split as batchMove.
        return ResultMessage.createSuccessResult(programService.batchCopy(ids, groupId));
    }

    /** 按缩略图id查询页面缩略图 */
    @GetMapping("/thumbnail")
    public ResultMessage<ProgramThumbnail> selectByProgramThumbnailId(@RequestParam("thumbnailId") String thumbnailId) {
        // The thumbnail ID is a String key, unlike the numeric program ID used by the next two
        // endpoints.
        return ResultMessage.createSuccessResult(programService.selectByProgramThumbnailId(thumbnailId));
    }

    /** 查询节目的页面缩略图 */
    @GetMapping("/thumbnails")
    public ResultMessage<List<ProgramThumbnail>> selectByProgramId(@RequestParam("programId") Integer programId) {
        // programId binds as an Integer, although program IDs are Long elsewhere, so a value above
        // 2147483647 fails request binding.
        return ResultMessage.createSuccessResult(programService.selectByProgramId(programId));
    }

    /** 查询节目缩略图 */
    @GetMapping("/programThumbnail")
    public ResultMessage<ProgramThumbnailBO> selectThumbnailByProgramId(@RequestParam("programId") Integer programId) {
        // Returns one BO for the whole program, while /thumbnails returns a list.
        return ResultMessage.createSuccessResult(programService.selectThumbnailByProgramId(programId));
    }

    /** 按节目id列表查询节目缩略图 */
    @PostMapping("/programThumbnailList")
    public ResultMessage<List<ProgramThumbnailBO>> selectThumbnailByProgramIdList(@RequestBody List<Long> programIdList) {
        // Passes the service's ResultMessage through rather than wrapping a value.
        return programService.selectThumbnailByProgramIdList(programIdList);
    }

    /** 查询计划的节目(缩略图上传到文件服务) */
    @GetMapping("/listByPlayId")
    public ResultMessage<List<AppProgramInfoBO>> selectProgramByPlayId(@RequestParam("playId") String playId) {
        // The plan ID is a string, matching the String playId in the plan relation entities.
        return ResultMessage.createSuccessResult(programService.selectProgramByPlayId(playId));
    }
}
