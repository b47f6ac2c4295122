/*
 * Manages screen resolutions through ScreenResolutionMapper: create, update, delete, lookup by id
 * and listing. Create and update derive the name as width x height from the converted DTO and run
 * a check method first that throws BusinessRuntimeException with localized messages; create also
 * enforces the configured maximum count. Delete verifies that every id exists, reads the names
 * before removing the rows and returns them joined with commas.
 */
package com.talberel.material.service.impl;

import com.talberel.base.service.I18NService;
import com.talberel.base.service.page.E3Selector;
import com.talberel.base.service.page.PageBaseService;
import com.talberel.base.util.ShiroUtils;
import com.talberel.material.dto.ScreenResolutionDTO;
import com.talberel.material.dto.ScreenResolutionQueryDTO;
import com.talberel.material.entity.ScreenResolution;
import com.talberel.material.mapper.ScreenResolutionMapper;
import com.talberel.material.service.ScreenResolutionService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.exception.BusinessRuntimeException;
import com.talberel.wbs.utils.BaseConvert;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ScreenResolutionServiceImpl  extends PageBaseService<ScreenResolutionMapper> implements ScreenResolutionService {
    public static Logger  logger = LoggerFactory.getLogger(ScreenResolutionServiceImpl.class);
    /**
     * Value stored in isDefault for every resolution created by insert.
     */
    private static final  int  NOT_DEFAULT = 0;
    /**
     * 最多分辨率数量
     */
    @Value("${resolution.screen.all}")
    private  int  allScreenResolution;

    @Resource
    private ScreenResolutionMapper resolutionMapper;

    @Autowired
    private I18NService i18NService;

    @Override
    public ScreenResolution insert(ScreenResolutionDTO screenResolutionDTO) {
        ScreenResolution screenResolution = new ScreenResolution();
        //model转换
        BaseConvert.convertDTOToPO(screenResolutionDTO, screenResolution);

       // Name is X and Y joined by "x", e.g. X 1920 and Y 1080 give 1920x1080; it is set before
       // checkInsert so the duplicate check receives it.
       String xy =  screenResolution.getX() +"x" + screenResolution.getY();
        screenResolution.setName(xy);
        logger.info("the screenResolution name :" + screenResolution.getName());

        //校验分辨率是否重复及数量上限
        checkInsert(screenResolution);

        // Creator, non-default flag and both timestamps are set only after the checks pass, and
        // the filled entity is returned after the insert.
        Integer userId = ShiroUtils.getCurrentUser().getId();
        screenResolution.setCreateUserId(userId);
        screenResolution.setIsDefault(NOT_DEFAULT);
        screenResolution.setCreateDate(new Date());
        screenResolution.setUpdateDate(new Date());
        resolutionMapper.insert(screenResolution);

        return screenResolution;
    }

    private void checkInsert(ScreenResolution screenResolution) {
        // Duplicate check runs first; then the limit: with a cap of 10 and 10 rows stored the
        // insert is rejected, so inserts stop once the count reaches the cap.
        if(resolutionMapper.getcountByParam(screenResolution).intValue() > 0){
            throw new BusinessRuntimeException(10008, i18NService.getMessage( "resolution.duplication"));
        }
        if(allScreenResolution <= resolutionMapper.findResolutionAll().intValue()){
            throw new BusinessRuntimeException(200065, i18NService.getMessage( "resolution.max.number"));
        }
    }

    @Override
    public void update(ScreenResolutionDTO screenResolutionDTO) {
        ScreenResolution screenResolution = new ScreenResolution();
        //model转换
        BaseConvert.convertDTOToPO(screenResolutionDTO, screenResolution);

        // Same name derivation as insert, done before the duplicate check.
        String xy =  screenResolution.getX() +"x" + screenResolution.getY();
        screenResolution.setName(xy);
        logger.info("the screenResolution name :" + screenResolution.getName());
        //更新前校验信息分辨率是否重复
        checkUpdate(screenResolution);

        screenResolution.setUpdateDate(new Date());
        resolutionMapper.update(screenResolution);
    }

    private void checkUpdate(ScreenResolution screenResolution) {
        // Duplicate check runs before the existence check, so an unknown id carrying a duplicate
        // size gets the duplication error.
        if(resolutionMapper.getcountByParam(screenResolution).intValue() > 0){
            throw new BusinessRuntimeException(10008, i18NService.getMessage( "resolution.duplication"));
        }

        // getId() must be non-null here because it is unboxed for the lookup.
        if(null == resolutionMapper.findInfoById(screenResolution.getId().longValue())){
            throw new BusinessRuntimeException(200064, i18NService.getMessage( "resolution.have.not"));
        }
    }

    @Override
    public String delete(List<Long> ids) {
        //删除前检验
        checkDelete(ids);
        Map<String,Object> params =new HashMap<>(1);
        params.put("ids",ids);
        // Names are read before the delete because the rows are gone afterwards; they are joined
        // with commas for the caller.
        List<ScreenResolution> screenResolutions = resolutionMapper.getListByCondition(params);
        ShiroUtils.getCurrentUser().getId();
        //拼接分辨率
        String names = screenResolutions.stream().map(re ->re.getName() ).collect(Collectors.joining(","));
        resolutionMapper.delete(ids);
        return names;
    }

    private void checkDelete(List<Long> ids) {
        // A null list is rejected; otherwise each id must be counted by checkDeleteById, e.g. 3
        // ids with only 2 found throws resolution.have.not.
        if(null == ids){
            throw new BusinessRuntimeException(10002, i18NService.getMessage("insufficient.space"));
        }

        if(ids.size() != resolutionMapper.checkDeleteById(ids).intValue()){
            throw new BusinessRuntimeException(200064, i18NService.getMessage( "resolution.have.not"));
        }
    }

    @Override
    public ScreenResolution findInfoById(Long id) {
        // Only positive ids reach the mapper; null, zero or negative ids throw with code 10002.
        if(null != id && id > 0){
            ScreenResolution infoById = resolutionMapper.findInfoById(id);
            return infoById;
        }else {
            throw new BusinessRuntimeException(10002,i18NService.getMessage("validate.params.invalid"));
        }

    }

    @Override
    public MyPageInfo<ScreenResolution> pageList(ScreenResolutionQueryDTO queryDTO) {
        // Paging and sort are set just before pageList so they apply to that query.
        pageHelper(queryDTO.getPageNum(),queryDTO.getPageSize(), E3Selector.bulid(queryDTO.getColumn(), queryDTO.getOrder()));
        List<ScreenResolution> appUpgradeList = resolutionMapper.pageList(queryDTO);
        PageInfo<ScreenResolution> pageInfo = new PageInfo<>(appUpgradeList);
        MyPageInfo<ScreenResolution> pageInfoBo = new MyPageInfo<>(pageInfo);
        return pageInfoBo;
    }

    @Override
    public List<ScreenResolution> getList() {
        // An empty parameter map is passed, so this method adds no condition to narrow the list.
        Map<String,Object> params =new HashMap<>(1);
        List<ScreenResolution> screenResolutions = resolutionMapper.getListByCondition(params);
        return screenResolutions;
    }
}
