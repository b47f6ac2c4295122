/*
 * Builds material statistics and reports for the current user, and records play counts reported by
 * screens. The type census and the paged device report both scope their queries through the Shiro
 * current user: the census by role and by department or author name, the report by author id and
 * by the devices of the requested departments. Report rows from the mapper carry durations in
 * seconds, which are rewritten as hour-minute-second text before paging or Excel export. The
 * census upload validates each entry, finds its material by URL path, then updates or inserts one
 * count record per entry.
 */
package com.talberel.material.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.talberel.base.entity.User;
import com.talberel.base.helper.ExportLogHelper;
import com.talberel.base.service.I18NService;
import com.talberel.base.service.page.E3Selector;
import com.talberel.base.service.page.PageBaseService;
import com.talberel.base.util.ShiroUtils;
import com.talberel.device.entity.Device;
import com.talberel.material.dto.MaterialCensusDTO;
import com.talberel.material.dto.MaterialReportDTO;
import com.talberel.material.dto.MaterialReportDataDTO;
import com.talberel.material.dto.ReportMaterialDTO;
import com.talberel.material.entity.Material;
import com.talberel.material.entity.MaterialReport;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.material.mapper.MaterialReportMapper;
import com.talberel.material.service.ReportMaterialService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.constant.Constants;
import com.talberel.wbs.utils.DateUtils;
import com.talberel.wbs.utils.ExcelUtil;
import com.talberel.wbs.utils.ReportDataTransfUtil;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.LongSummaryStatistics;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service("reportMaterialService")
public class ReportMaterialServiceImpl extends PageBaseService<MaterialReportMapper> implements ReportMaterialService {

    Logger logger = LoggerFactory.getLogger(ReportMaterialServiceImpl.class);

    @Autowired
    JdbcTemplate jdbcTemplate;

    @Autowired
    MaterialReportMapper  reportMapper;

    @Autowired
    I18NService  i18NService;

    @Autowired
    MaterialMapper materialMapper;

    /**
     * Prefix of material URLs; uploadMaterialCensus cuts this many characters off each reported
     * URL to get the path it looks up.
     */
    @Value("${file.access.url}")
    private String fileAccessUrl;


    /**
     * 统计不同素材类型数量
     * @return
     */
    @Override
    public List<ReportMaterialDTO> reportType() {
        // Needs a logged-in user; its role id, department code, id and user name all feed the
        // query built below.
        User currentUser = ShiroUtils.getCurrentUser();
        String departmentCode = currentUser.getDepartmentCode();
        Integer roleId = currentUser.getRoleId();
        // When the user object carries no role, the first ROLE_ID row from sys_user_role is used;
        // with no row, roleId stays null and the department branch below applies.
        if(roleId == null){
            //查询角色id,有bug，一个用户一个角色才行
            String roleIdSql = "select ROLE_ID from sys_user_role where USER_ID = ?";
            List<Map<String, Object>> result = jdbcTemplate.queryForList(roleIdSql, currentUser.getId());
            if(result != null && result.size() > 0){
                roleId = Integer.valueOf(result.get(0).get("ROLE_ID").toString());
            }
        }
        Object[] param =null;
        String sql = "select count(1) 'count', FILE_TYPE 'type' from material t where 1=1 ";
        // A null role or one not above the general administrator id takes the department branch,
        // where the code is used as a prefix pattern, e.g. department 001 gives 001% and matches
        // authors whose OWNER_CODE starts with 001.
        if(roleId != null && roleId > Constants.GENERAL_ADMINISTRATOR_ID){
            sql +=" and t.AUTHOR_NAME = ?";
            //非管理员只统计本人上传的素材，管理员统计所属部门
            param =new Object[]{currentUser.getUserName()};
        }else{
            sql +=" and exists(select 1 from sys_user u where u.id = t.AUTHOR and u.OWNER_CODE like ? ) ";
            param =new Object[]{departmentCode + "%"};
        }
        // One row per FILE_TYPE with its count; the user name or department pattern is bound as a
        // parameter rather than joined into the SQL.
        sql +=" group by t.FILE_TYPE";

        List<Map<String,Object>> result = jdbcTemplate.queryForList(sql, param);
        // The four file type codes become base rows that ReportDataTransfUtil merges with the
        // query rows, so each DTO is built from the merged rows, not straight from the query.
        String [] array = {"1", "2", "3", "6"};
        List<Map<String,Object>> baseData = ReportDataTransfUtil.getBaseData(array);
        //组装数据
        List<Map<String,Object>> resultData = ReportDataTransfUtil.transf(baseData,result);

        List<ReportMaterialDTO> reportMaterialDTOList = resultData.stream().map(x -> {
            Integer count;
            // The count may arrive as Integer or Long depending on where the row came from; a Long
            // makes the Integer cast throw ClassCastException, and the catch narrows it with
            // intValue().
            try {
                count = (Integer) x.get("count");
            }catch (Exception e){
                count = ((Long) x.get("count")).intValue();
            }
            String type = (String) x.get("type");
            ReportMaterialDTO entity = new ReportMaterialDTO();
            entity.setCount(count);
            entity.setType(type);
            return entity;
        }).collect(Collectors.toList());
        return reportMaterialDTOList;
    }

    /**
     * 素材设备列表分页显示
     * @param reportDTO
     * @return
     */
    @Override
    public MyPageInfo<MaterialReport> getMaterialReportData(MaterialReportDTO reportDTO) {
        List<String> deptCodes = reportDTO.getDeptCodes();
        List<Device> deviceList = new ArrayList<>();
        // Devices of every requested department are gathered; addAllIfNotContains skips devices
        // already present, so a device found under two departments is listed once.
        for (String deptCode : deptCodes) {
            List<Device> devicesByDeptCode = reportMapper.getDevicesByDeptCode(deptCode);
            CollUtil.addAllIfNotContains(deviceList,devicesByDeptCode);
        }
        List<String> collect = deviceList.stream().map(Device::getDeviceId).collect(Collectors.toList());
        // With no devices a placeholder id is added so the mapper still receives a non-empty list
        // of screen ids.
        if(CollUtil.isEmpty(collect)){
            logger.info("组织下无设备，不查询关联素材信息");
            //避免空处理
            collect.add("+=");
        }
        reportDTO.setScreenIds(collect);

        // The report is further restricted to the current user's id as author.
        Integer id = ShiroUtils.getCurrentUser().getId();
        reportDTO.setAuthor(id);
        // Page number, size, sort column and order are set just before the mapper call so the
        // paging applies to that query, whose list PageInfo then reads.
        pageHelper(reportDTO.getPageNum(),reportDTO.getPageSize(), E3Selector.bulid(reportDTO.getColumn(), reportDTO.getOrder()));

        List<MaterialReport> disResult =  reportMapper.getMaterialReportData(reportDTO);

        // Duration is a string of seconds and totalTime a number of seconds; both become
        // hour-minute-second text, and a non-numeric duration makes parseLong throw
        // NumberFormatException.
        disResult.stream().forEach( report -> {
            report.setDuration(ExportLogHelper.secondToHourMinSecond(Long.parseLong(report.getDuration())));
            report.setTotalDate(ExportLogHelper.secondToHourMinSecond(report.getTotalTime()));
        });
        PageInfo<MaterialReport> pageInfo = new PageInfo<>(disResult);
        MyPageInfo<MaterialReport> pageInfoBo = new MyPageInfo<>(pageInfo);
        return pageInfoBo;
    }

    /**
     * Collapses rows sharing a file name into the first row of each group, in order of first
     * appearance, summing totalTime, totalNum and totalDevice; e.g. two a.mp4 rows with totalNum 3
     * and 5 leave one row with 8. The first row is changed in place and keeps its other fields.
     */
    private List<MaterialReport> mergeMaterialReports(List<MaterialReport> materialReportData) {
        List<MaterialReport> disResult = Lists.newArrayList();
        List<String> fileNames = materialReportData.stream().map(report -> report.getFileName()).distinct().collect(Collectors.toList());
        for(String name : fileNames){
            List<MaterialReport> listByName = materialReportData.stream().filter(report -> name.equals(report.getFileName())).collect(Collectors.toList());
            if(listByName.size() == 1){
                disResult.add(listByName.stream().findFirst().get());
            }else{
                MaterialReport materialReport = listByName.stream().findFirst().get();
                LongSummaryStatistics totalTime = listByName.stream().mapToLong(value -> value.getTotalTime()).summaryStatistics();
                materialReport.setTotalTime(totalTime.getSum());
                IntSummaryStatistics totalNum = listByName.stream().mapToInt(value -> value.getTotalNum()).summaryStatistics();
                materialReport.setTotalNum((int)totalNum.getSum());
                IntSummaryStatistics totalDevice = listByName.stream().mapToInt(value -> value.getTotalDevice()).summaryStatistics();
                materialReport.setTotalDevice((int)totalDevice.getSum());
                disResult.add(materialReport);
            }
        }
        // Formatting runs only after merging, because duration must still be numeric seconds for
        // parseLong and totalTime must hold the summed seconds.
        disResult.stream().forEach( report -> {
            report.setDuration(ExportLogHelper.secondToHourMinSecond(Long.parseLong(report.getDuration())));
            report.setTotalDate(ExportLogHelper.secondToHourMinSecond(report.getTotalTime()));
        });

        return disResult;
    }

    /**
     * 导出素材设备
     * @param reportDTO
     * @param request
     * @param response
     * @return
     */
    @Override
    public ResponseEntity<byte[]> exportMaterialReportData(MaterialReportDTO reportDTO, HttpServletRequest request, HttpServletResponse response) {
        Integer id = ShiroUtils.getCurrentUser().getId();
        reportDTO.setAuthor(id);
        // Page number and size are cleared and no paging is set up before this query, so the
        // export is not limited to one page.
        reportDTO.setPageNum(null);
        reportDTO.setPageSize(null);
        List<MaterialReport> materialReportData = reportMapper.getMaterialReportData(reportDTO);

         // Same seconds-to-text conversion as the paged report, done before the rows become the
         // string grid for the sheet.
         materialReportData.stream().forEach(report ->{
             report.setDuration(ExportLogHelper.secondToHourMinSecond(Long.parseLong(report.getDuration())));
             report.setTotalDate(ExportLogHelper.secondToHourMinSecond(report.getTotalTime()));
         });

        String []header = ExportLogHelper.buildMaterialReportHeader(i18NService);
        String[][] content = ExportLogHelper.buildMaterialReportExportData(materialReportData,i18NService);
        String sheetName = i18NService.getMessage("material.report");
        // HSSFWorkbook produces the .xls format named in the file name below; header and cell text
        // come from ExportLogHelper with localized strings.
        HSSFWorkbook wb=  ExcelUtil.getHSSFWorkbook(sheetName,header,content,null);
        String filename="material-"+ DateUtils.getCurrDatetimeStr(DateUtils.DEFAULT_DATE_FORMAT)+".xls";
        // If building the stream or response throws, the error is logged and null is returned in
        // place of a response.
        try {
            return ExcelUtil.buildResponseEntity(ExcelUtil.buildInputStream(wb),filename);
        } catch (Exception e) {
            logger.error("export board have one exceptin",e);
            return null;
        }

    }

    /**
     * 上报素材播放次数
     * @param dataDTO
     */
    @Override
    public void uploadMaterialCensus(MaterialReportDataDTO dataDTO) {
        List<MaterialCensusDTO> beanList = dataDTO.getMaterialCensusList();
        String screenCode = dataDTO.getScreenCode();
        // An empty or null list, or a missing screen code, ends the call with nothing stored.
        if(beanList == null || beanList.size() == 0 || StringUtils.isEmpty(screenCode)){
            return ;
        }
        StringBuffer buffer = new StringBuffer("提示信息：");
        // flag tracks whether the current entry passed validation; it is reset to true before
        // skipping so the next entry starts valid.
        boolean flag = true;
        for(int i=0; i < beanList.size();i++){
            MaterialCensusDTO censusBean = beanList.get(i);
            buffer.append("| 素材" + i + ":");

            if(censusBean.getCensusDate() == null){
                flag = false;
                buffer.append("上报日期不能为空;");
            }else {
                // A date string DateUtils cannot parse comes back null; a parsed one is written
                // back in DEFAULT_DATE_FORMAT so stored dates share one format.
                Date uploadDate = DateUtils.string2Date(censusBean.getCensusDate());
                if(uploadDate == null){
                    flag = false;
                    buffer.append("上报日期不符合 yyyy-MM-dd格式;");
                }else{
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(uploadDate);
                    //设置日期格式
                    censusBean.setCensusDate(DateUtils.date2String(cal.getTime(), DateUtils.DEFAULT_DATE_FORMAT));
                }
            }
            // An entry is skipped when it has no material URL or one shorter than the access prefix.
            if(StringUtils.isEmpty(censusBean.getMaterialUrl()) || censusBean.getMaterialUrl().length() < fileAccessUrl.length()) {
                flag =false;
                buffer.append("上报url或ID不能为空; ");
            }

            if(!flag){
                flag =true;
                continue;
            }

            //通过url查询
            String substring = censusBean.getMaterialUrl().substring(fileAccessUrl.length());
            // Only the characters after the prefix length are kept, e.g. with a 10-character
            // prefix a 25-character URL leaves its last 15 characters, which are matched against
            // material paths.
            List<Material> materialList = materialMapper.getMaterialListLikePath(substring);

            if(CollUtil.isEmpty(materialList)){
                buffer.append(censusBean.getMaterialUrl() +"素材不存在;");
            }else {

                // When several materials match the path, the first one returned is used.
                Material materialByFileUrl = materialList.stream().findFirst().get();

                // A zero or negative id means the screen did not know the id, so the id of the
                // path-matched material is used.
                if(censusBean.getMaterialId() <= 0){
                    //使用路径匹配到的素材ID
                    censusBean.setMaterialId(materialByFileUrl.getId().intValue());
                }
                // The request's screen code is copied onto each entry so the count, update and
                // insert calls receive it with the entry.
                censusBean.setScreenCode(screenCode);
                //查看是否有该素材信息
                long count =reportMapper.getCountByCondition(censusBean);
                // A matching record is updated, otherwise one is created; the count check and the
                // write are separate mapper calls.
                if(count > 0){
                    //更新
                    reportMapper.updateCensesRecord(censusBean);
                }else {
                    //新增
                    reportMapper.createCensesRecord(censusBean);
                }
                buffer.append("上传成功;  ");

            }
        }

    }
}
