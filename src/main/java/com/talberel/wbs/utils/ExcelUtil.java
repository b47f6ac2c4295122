/*
 * Builds xls workbooks from string tables and serves them as downloads. getHSSFWorkbook fills a
 * sheet, buildInputStream serializes the workbook into memory, and buildResponseEntity reads that
 * stream into an attachment response. Passing the same workbook in again adds more sheets to one
 * file.
 */
package com.talberel.wbs.utils;

import org.apache.commons.io.IOUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Excel（xls）导出工具类
 */
public class ExcelUtil {

    private ExcelUtil() {
    }

    /**
     * 生成工作簿：新建一个工作表，第一行为表头，其后每行为一条数据
     *
     * @param sheetName 工作表名称
     * @param header    表头
     * @param content   数据，content[行][列]
     * @param wb        已有工作簿，为null时新建
     * @return 工作簿
     */
    public static HSSFWorkbook getHSSFWorkbook(String sheetName, String[] header, String[][] content, HSSFWorkbook wb) {
        if (wb == null) {
            wb = new HSSFWorkbook();
        }
        // Sheet names must differ within one workbook, because POI rejects a repeated name.
        HSSFSheet sheet = wb.createSheet(sheetName);
        // One centered style is shared by all header cells; data cells keep the default style.
        HSSFCellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);

        HSSFRow headerRow = sheet.createRow(0);
        for (int i = 0; i < header.length; i++) {
            HSSFCell cell = headerRow.createCell(i);
            cell.setCellValue(header[i]);
            cell.setCellStyle(style);
        }
        for (int i = 0; i < content.length; i++) {
            // Data starts one row below the header: content[0] lands on row 1, so 3 data rows plus
            // the header fill rows 0 to 3.
            HSSFRow row = sheet.createRow(i + 1);
            // Each row uses its own length, so rows may have different numbers of columns.
            for (int j = 0; j < content[i].length; j++) {
                row.createCell(j).setCellValue(content[i][j]);
            }
        }
        return wb;
    }

    /**
     * 工作簿写为输入流
     */
    public static InputStream buildInputStream(HSSFWorkbook wb) throws IOException {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            wb.write(out);
            // The whole file is held in memory twice: once in the buffer and once in the array
            // that toByteArray copies out.
            return new ByteArrayInputStream(out.toByteArray());
        }
    }

    /**
     * 生成文件下载响应（附件，文件名按 UTF-8 编码）
     */
    public static ResponseEntity<byte[]> buildResponseEntity(InputStream in, String filename) throws IOException {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        // The filename is sent in encoded UTF-8 form, so non-ASCII names such as Chinese ones
        // arrive intact.
        headers.setContentDisposition(ContentDisposition.attachment().filename(filename, StandardCharsets.UTF_8).build());
        try {
            return new ResponseEntity<>(IOUtils.toByteArray(in), headers, HttpStatus.OK);
        } finally {
            // The stream is closed here even when reading fails, so the caller hands it over and
            // must not use it again.
            in.close();
        }
    }
}
