/*
 * Builds the header row and string data rows for exporting material playback statistics, with
 * header labels looked up through I18NService, plus a seconds-to-HH:MM:SS formatter. Both builders
 * emit five columns in the same order (file name, duration, dates, play count, device count), so
 * the header lines up with the rows.
 */
package com.talberel.base.helper;

import com.talberel.base.service.I18NService;
import com.talberel.material.entity.MaterialReport;

import java.util.List;

/**
 * 导出报表的表头与数据
 */
public class ExportLogHelper {

    /**
     * Static helpers only; the class is never instantiated.
     */
    private ExportLogHelper() {
    }

    /**
     * 秒数转为 时:分:秒，如 3600 -> 01:00:00，70 -> 00:01:10
     */
    public static String secondToHourMinSecond(long second) {
        long hour = second / 3600;
        // Worked example: 3725 gives hour 1, then 3725 % 3600 = 125 and 125 / 60 = 2 minutes, then
        // 3725 % 60 = 5 seconds, so the result is 01:02:05. Hours above 99 simply print with more
        // digits.
        long minute = second % 3600 / 60;
        long sec = second % 60;
        return String.format("%02d:%02d:%02d", hour, minute, sec);
    }

    /**
     * 素材播放统计的表头
     */
    public static String[] buildMaterialReportHeader(I18NService i18NService) {
        // Labels come from the current request's locale, and a missing key shows as the key text
        // itself.
        return new String[]{
                i18NService.getMessage("material.report.fileName"),
                i18NService.getMessage("material.report.duration"),
                i18NService.getMessage("material.report.totalDate"),
                i18NService.getMessage("material.report.totalNum"),
                i18NService.getMessage("material.report.totalDevice")
        };
    }

    /**
     * 素材播放统计的数据行，列与表头一致
     */
    public static String[][] buildMaterialReportExportData(List<MaterialReport> reports, I18NService i18NService) {
        // An empty list gives an empty array. Duration and date text from the report go in
        // unchanged, and only the two counts are converted with String.valueOf.
        String[][] content = new String[reports.size()][];
        for (int i = 0; i < reports.size(); i++) {
            MaterialReport report = reports.get(i);
            content[i] = new String[]{
                    report.getFileName(),
                    report.getDuration(),
                    report.getTotalDate(),
                    String.valueOf(report.getTotalNum()),
                    String.valueOf(report.getTotalDevice())
            };
        }
        return content;
    }
}
