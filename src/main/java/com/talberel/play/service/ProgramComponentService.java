/*
 * Turns a layout into a list of CommonComponentDTO for a device and accepts ProgramComponentCore
 * registrations, each reporting an EnumMaterialComponent.
 */
package com.talberel.play.service;

import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;
import java.util.Map;

public interface ProgramComponentService {

    /**
     * Takes no List<Object> argument, unlike ProgramComponentCore.convert.
     */
    ResultMessage<List<CommonComponentDTO>> convert(ProgramLayoutDTO layout, Map<Integer, Material> map,Device device);

    void registryComponent(ProgramComponentCore core);

}
