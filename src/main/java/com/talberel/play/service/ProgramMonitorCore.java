/*
 * Converts one monitor DTO into a CommonElementDTO, given an Integer-keyed material map and the
 * target Device, and reports its EnumMonitorType.
 */
package com.talberel.play.service;

import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.ProgramMonitorDTO;
import com.talberel.play.enumConstant.EnumMonitorType;

import java.util.Map;

public interface ProgramMonitorCore {


    /**
     * The Device argument sets this apart from the audio, text and material converters.
     */
    CommonElementDTO convert(ProgramMonitorDTO monitorDTO, Map<Integer, Material> materialMap, Device device);

    /**
     * 监控类型
     * @return
     */
    public EnumMonitorType getType();
}
