/*
 * Manages screen resolutions under /service/resolution: create, update, delete by id list, detail,
 * paged list and full list, each forwarded to ScreenResolutionService. Insert and update share
 * ScreenResolutionDTO, and both run only Default-group validation. As a result, width and height
 * must be present in either case, while the id is never checked by validation. Results are wrapped
 * in success ResultMessage objects; update returns one with no data.
 */
package com.talberel.material.controller;

import com.talberel.material.dto.ScreenResolutionDTO;
import com.talberel.material.dto.ScreenResolutionQueryDTO;
import com.talberel.material.entity.ScreenResolution;
import com.talberel.material.service.ScreenResolutionService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 屏幕分辨率
 */
@RestController
@RequestMapping("/service/resolution")
public class ScreenResolutionController {

    /**
     * Injected service; every endpoint in this controller delegates to it.
     */
    @Autowired
    private ScreenResolutionService screenResolutionService;

    /**
     * 添加分辨率
     */
    @PostMapping("/insert")
    public ResultMessage<ScreenResolution> insert(@RequestBody @Validated ScreenResolutionDTO dto) {
        return ResultMessage.createSuccessResult(screenResolutionService.insert(dto));
    }

    /**
     * 修改分辨率
     */
    @PostMapping("/update")
    public ResultMessage<Void> update(@RequestBody @Validated ScreenResolutionDTO dto) {
        // Whatever the service returns is ignored; a successful update response carries no data.
        screenResolutionService.update(dto);
        return ResultMessage.createSuccessResult();
    }

    /**
     * 删除分辨率, 请求体为id列表
     */
    @PostMapping("/delete")
    public ResultMessage<String> delete(@RequestBody List<Long> ids) {
        // The body is a JSON array of Long ids, e.g. [1,2]; the String returned by the service
        // becomes the payload.
        return ResultMessage.createSuccessResult(screenResolutionService.delete(ids));
    }

    /**
     * 分辨率详情
     */
    @GetMapping("/findInfoById/{id}")
    public ResultMessage<ScreenResolution> findInfoById(@PathVariable("id") Long id) {
        // The id comes from the path and is bound as a Long, e.g. /findInfoById/5.
        return ResultMessage.createSuccessResult(screenResolutionService.findInfoById(id));
    }

    /**
     * 分辨率分页
     */
    @PostMapping("/pageList")
    public ResultMessage<MyPageInfo<ScreenResolution>> pageList(@RequestBody ScreenResolutionQueryDTO queryDTO) {
        // ScreenResolutionQueryDTO adds nothing to PageQueryDTO, so only the inherited paging
        // fields can shape this query.
        return ResultMessage.createSuccessResult(screenResolutionService.pageList(queryDTO));
    }

    /**
     * 全部分辨率
     */
    @GetMapping("/getList")
    public ResultMessage<List<ScreenResolution>> getList() {
        // Takes no paging or filter parameters and returns the service's list as it is.
        return ResultMessage.createSuccessResult(screenResolutionService.getList());
    }
}
