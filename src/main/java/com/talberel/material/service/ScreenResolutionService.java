package com.talberel.material.service;

import com.talberel.material.dto.ScreenResolutionDTO;
import com.talberel.material.dto.ScreenResolutionQueryDTO;
import com.talberel.material.entity.ScreenResolution;
import com.talberel.wbs.bean.MyPageInfo;

import java.util.List;

/**
 * 屏幕分辨率表Service
 */
public interface ScreenResolutionService {

    /**
     * 添加分辨率
     * @param screenResolutionDTO
     * @return
     */
    ScreenResolution insert(ScreenResolutionDTO screenResolutionDTO);

    /**
     * 编辑分辨率
     * @param screenResolutionDTO
     */
    void update(ScreenResolutionDTO screenResolutionDTO);

    /**
     * 删除分辨率
     * @param ids
     * @return
     */
    String delete(List<Long> ids);

    /**
     * 查询分辨率
     * @param id 主键id
     * @return
     */
    ScreenResolution findInfoById(Long id);

    /**
     * 分页查询分辨率
     * @param queryDTO
     * @return
     */
    MyPageInfo<ScreenResolution> pageList(ScreenResolutionQueryDTO queryDTO);

    /**
     * 获取所有分辨率
     * @return
     */
    List<ScreenResolution> getList();
}
