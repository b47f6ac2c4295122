package com.talberel.material.mapper;

import com.talberel.material.dto.ScreenResolutionQueryDTO;
import com.talberel.material.entity.ScreenResolution;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 屏幕分辨率表Mapper
 */
@Mapper
public interface ScreenResolutionMapper {

    /**
     * 添加
     */
    public void insert(ScreenResolution screenResolution);

    /**
     * 更新
     */
    public void update(ScreenResolution screenResolution);

    /**
     * 删除
     */
    public void delete(List<Long> ids);

    /**
     * 根据id获取信息
     *
     * @param id
     * @return
     */
    public ScreenResolution findInfoById(Long id);

    /**
     * 分页
     *
     * @param queryDTO
     * @return
     */
    public List<ScreenResolution> pageList(ScreenResolutionQueryDTO queryDTO);

    /**
     * 根据条件模糊统计记录数量
     *
     * @param screenResolution
     * @return
     */
    Integer getcountByParam(ScreenResolution screenResolution);

    /**
     * 获取所有分辨率信息
     *
     * @param map
     * @return
     */
    List<ScreenResolution> getListByCondition(Map<String, Object> map);

    /**
     * 根据id查询是否被调用
     *
     * @param ids
     * @return
     */
    Integer checkDeleteById(List<Long> ids);

    /**
     * 查询分辨率库数量
     *
     * @return
     */
    Integer findResolutionAll();
}
