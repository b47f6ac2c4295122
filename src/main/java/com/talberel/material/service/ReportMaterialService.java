/*
 * Declares material report operations: listing report types, paging report rows, exporting them as
 * a byte array, and taking uploaded census data.
 */
package com.talberel.material.service;

import com.talberel.material.dto.MaterialReportDTO;
import com.talberel.material.dto.MaterialReportDataDTO;
import com.talberel.material.dto.ReportMaterialDTO;
import com.talberel.material.entity.MaterialReport;
import com.talberel.wbs.bean.MyPageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;

public interface ReportMaterialService {
    List<ReportMaterialDTO> reportType();

    public MyPageInfo<MaterialReport> getMaterialReportData(MaterialReportDTO dto);

    /**
     * Takes both the servlet request and response and also returns a ResponseEntity holding the
     * exported bytes.
     */
    public ResponseEntity<byte[]> exportMaterialReportData(MaterialReportDTO dto, HttpServletRequest request, HttpServletResponse response);

    public void uploadMaterialCensus(MaterialReportDataDTO materialReportDataDTO);
}
