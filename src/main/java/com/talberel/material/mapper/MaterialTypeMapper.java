package com.talberel.material.mapper;

import com.talberel.material.entity.MaterialType;

import java.util.List;

/**
 * 素材类型表Mapper
 */
public interface MaterialTypeMapper {
    /**
     * 根据类型获取
     *
     * @param type
     * @return
     */
    public MaterialType getMaterialTypeByType(Integer type);

    /**
     * 获取所有
     *
     * @return
     */
    public List<MaterialType> getAllMaterialType();
}
