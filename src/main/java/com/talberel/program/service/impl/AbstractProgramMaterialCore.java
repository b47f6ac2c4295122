/*
 * Base class for layout-type material handlers. After Spring injects ProgramMaterialService, each
 * subclass bean registers itself under its own layout type. By default, it reads a material id by
 * parsing the entry's string form as JSON into a ProgramMaterialDTO.
 */
package com.talberel.program.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.program.service.ProgramMaterialCore;
import com.talberel.program.service.ProgramMaterialService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 节目素材核心业务抽象实现
 */
public abstract class  AbstractProgramMaterialCore implements ProgramMaterialCore, InitializingBean {
    @Autowired
    private ProgramMaterialService programMaterialService;

    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs after injection, so the service field is already set. A later bean reporting the
        // same getMaterialType replaces the earlier one in the service's map.
        programMaterialService.registry(this);
    }

    @Override
    public Integer getMaterialId(Object materialObj) {
        // 字符串转换成对象
        ProgramMaterialDTO programMaterialDTO = JSON.parseObject(String.valueOf(materialObj), ProgramMaterialDTO.class);
        // The entry can be a JSON string or any object whose toString yields JSON; only its id
        // field is returned.
        return programMaterialDTO.getId();
    }
}
