/*
 * Contract for one layout type's material handler: it names its EnumLayoutType and pulls a
 * material id out of one raw material entry.
 */
package com.talberel.program.service;

import com.talberel.play.enumConstant.EnumLayoutType;

/**
 * 节目素材核心业务接口
 */
public interface ProgramMaterialCore {
    /**
     * 获取素材ID
     * @param material
     * @return
     */
    Integer getMaterialId(Object material);

    EnumLayoutType getMaterialType();
}
