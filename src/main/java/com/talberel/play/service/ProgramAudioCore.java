/*
 * Converts one audio DTO into a CommonElementDTO using a map of materials keyed by Integer, and
 * reports the EnumMaterialType it handles.
 */
package com.talberel.play.service;

import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.ProgramAudioDTO;
import com.talberel.play.enumConstant.EnumMaterialType;

import java.util.Map;

public interface ProgramAudioCore {


    CommonElementDTO convert(ProgramAudioDTO audioDTO, Map<Integer, Material> map);



    /**
     * 素材类型
     */
    public EnumMaterialType getType();
}
