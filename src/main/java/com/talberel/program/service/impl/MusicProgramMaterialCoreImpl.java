/*
 * Handles MUSIC layout materials, using the inherited ProgramMaterialDTO parsing and registering
 * under MUSIC at startup.
 */
package com.talberel.program.service.impl;

import com.talberel.play.enumConstant.EnumLayoutType;

import org.springframework.stereotype.Service;

/**
 * 音乐节目素材核心业务接口实现
 */
@Service
public class MusicProgramMaterialCoreImpl extends AbstractProgramMaterialCore {
    @Override
    public EnumLayoutType getMaterialType() {
        return EnumLayoutType.MUSIC;
    }
}
