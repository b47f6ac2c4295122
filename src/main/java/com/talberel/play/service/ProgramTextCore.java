/*
 * Converts one text DTO into a CommonElementDTO via an Integer-keyed material map, and reports the
 * EnumTextType it handles.
 */
package com.talberel.play.service;

import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.ProgramTextDTO;
import com.talberel.play.enumConstant.EnumTextType;

import java.util.Map;

public interface ProgramTextCore {


    CommonElementDTO convert(ProgramTextDTO textDTO, Map<Integer, Material> map);



    /**
     * 文本类型  滚动  闪动
     * @return
     */
    public EnumTextType getType();
}
