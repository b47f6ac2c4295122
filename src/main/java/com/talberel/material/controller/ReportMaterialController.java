/*
 * Serves material statistics under /service/report: counts per material type, paged play
 * statistics, a spreadsheet export of those statistics, and an intake endpoint where terminals
 * post play data. Each handler delegates to ReportMaterialService. All handlers except the export
 * wrap the service result in a success ResultMessage. None of the request bodies here is
 * bean-validated.
 */
package com.talberel.material.controller;

import com.talberel.material.dto.MaterialReportDTO;
import com.talberel.material.dto.MaterialReportDataDTO;
import com.talberel.material.dto.ReportMaterialDTO;
import com.talberel.material.entity.MaterialReport;
import com.talberel.material.service.ReportMaterialService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 素材统计: 各类素材数量、素材播放统计及导出、终端上报播放统计
 */
@RestController
@RequestMapping("/service/report")
public class ReportMaterialController {

    /**
     * Single injected service shared by all four endpoints.
     */
    @Autowired
    private ReportMaterialService reportMaterialService;

    /**
     * 各类素材数量
     */
    @GetMapping("/reportType")
    public ResultMessage<List<ReportMaterialDTO>> reportType() {
        return ResultMessage.createSuccessResult(reportMaterialService.reportType());
    }

    /**
     * 素材播放统计分页
     */
    @PostMapping("/getMaterialReportData")
    public ResultMessage<MyPageInfo<MaterialReport>> getMaterialReportData(@RequestBody MaterialReportDTO dto) {
        // Uses the same MaterialReportDTO type as the export endpoint; the service decides how its
        // fields filter and page the rows.
        return ResultMessage.createSuccessResult(reportMaterialService.getMaterialReportData(dto));
    }

    /**
     * 导出素材播放统计 (.xls)
     */
    @PostMapping("/exportMaterialReportData")
    public ResponseEntity<byte[]> exportMaterialReportData(@RequestBody MaterialReportDTO dto, HttpServletRequest request, HttpServletResponse response) {
        // Returns the service's ResponseEntity unchanged, so the file bytes, headers and status
        // are all set by the service; the raw servlet request and response are handed through for
        // it to use.
        return reportMaterialService.exportMaterialReportData(dto, request, response);
    }

    /**
     * 终端上报素材播放统计
     */
    @PostMapping("/uploadMaterialCensus")
    public ResultMessage<Void> uploadMaterialCensus(@RequestBody MaterialReportDataDTO dataDTO) {
        // The service call has no return value; the handler only reaches the next line if the call
        // did not throw, and the success result it then sends carries no payload.
        reportMaterialService.uploadMaterialCensus(dataDTO);
        return ResultMessage.createSuccessResult();
    }
}
