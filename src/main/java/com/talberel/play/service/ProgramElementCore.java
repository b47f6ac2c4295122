/*
 * Converts one ProgramMaterialDTO into a CommonElementDTO via an Integer-keyed material map, and
 * reports the EnumMaterialType it handles.
 */
package com.talberel.play.service;

import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.enumConstant.EnumMaterialType;

import java.util.Map;

public interface ProgramElementCore {


    CommonElementDTO convert(ProgramMaterialDTO materialDTO, Map<Integer, Material> materialMap);



    /**
     * 素材类型
     * @return
     */
    public EnumMaterialType getType();
}
