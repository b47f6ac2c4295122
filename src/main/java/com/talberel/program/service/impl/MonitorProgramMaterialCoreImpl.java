/*
 * Handles MONITOR layout materials and registers under MONITOR at startup. It parses each entry as
 * a ProgramMonitorDTO instead of the inherited ProgramMaterialDTO.
 */
package com.talberel.program.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.play.dto.program.ProgramMonitorDTO;
import com.talberel.play.enumConstant.EnumLayoutType;

import org.springframework.stereotype.Service;

/**
 * 监控节目素材核心业务接口实现
 */
@Service
public class MonitorProgramMaterialCoreImpl extends AbstractProgramMaterialCore {
    @Override
    public EnumLayoutType getMaterialType() {
        return EnumLayoutType.MONITOR;
    }


    @Override
    public Integer getMaterialId(Object materialObj) {
        // 字符串转换成对象
        ProgramMonitorDTO programMonitorDTO = JSON.parseObject(String.valueOf(materialObj), ProgramMonitorDTO.class);
        // Only the monitor DTO's id is returned; all other parsed fields are dropped.
        return programMonitorDTO.getId();
    }
}
