/*
 * Base for monitor element converters. Each subclass registers itself with
 * PRealtimeVideoProgramComponentCoreImpl once injected. convert passes the monitor DTO together
 * with the Device to the subclass's buildElement and drops the material map.
 */
package com.talberel.play.service.impl.program;

import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.ProgramMonitorDTO;
import com.talberel.play.service.ProgramMonitorCore;

import java.util.Map;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * 监控素材转换核心服务层
 * </p>
 */
public abstract class AbstractProgramMonitorCore  implements ProgramMonitorCore,InitializingBean {

    @Autowired
    private PRealtimeVideoProgramComponentCoreImpl realtimeVideoProgramComponentCore;

    @Override
    public void afterPropertiesSet() throws Exception {
        realtimeVideoProgramComponentCore.registry(this);
    }


    @Override
    public CommonElementDTO convert(ProgramMonitorDTO programMonitorDTO, Map<Integer, Material> materialMap, Device device) {
        // Only the device is forwarded. The material map is not consulted here, so subclasses
        // never receive it.
        return buildElement(programMonitorDTO,device);
    }

    public abstract CommonElementDTO buildElement(ProgramMonitorDTO programMonitorDTO, Device device);
}
