/*
 * Converts one layout into a CommonComponentDTO for a given device, using an untyped object list
 * and an Integer-keyed material map, and names its EnumMaterialComponent.
 */
package com.talberel.play.service;

import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.enumConstant.EnumMaterialComponent;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;
import java.util.Map;

public interface ProgramComponentCore {

    /**
     * Unlike the element converters, this wraps its result in a ResultMessage.
     */
    ResultMessage<CommonComponentDTO> convert(ProgramLayoutDTO layoutDTO, List<Object> list, Map<Integer, Material> materialMap,Device device);

    EnumMaterialComponent getType();
}
