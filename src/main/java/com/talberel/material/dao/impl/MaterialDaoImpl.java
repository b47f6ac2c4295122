/*
 * Does the bulk lookup by passing the id list straight to the injected material mapper and
 * returning its rows as they come back. Paging helpers are inherited from the base service class.
 */
package com.talberel.material.dao.impl;

import com.talberel.base.service.page.PageBaseService;
import com.talberel.material.dao.MaterialDao;
import com.talberel.material.entity.Material;
import com.talberel.material.mapper.MaterialMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 素材Dao实现类
 */
@Repository
public class MaterialDaoImpl extends PageBaseService<MaterialMapper>  implements MaterialDao {

    @Autowired
    private MaterialMapper materialMapper;

    @Override
    public List<Material> loadByIds(List<Integer> ids) {
        return materialMapper.loadByIds(ids);
    }
}
