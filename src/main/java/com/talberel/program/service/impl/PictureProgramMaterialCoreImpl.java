/*
 * Handles PICTURE layout materials, using the inherited ProgramMaterialDTO parsing and registering
 * under PICTURE at startup.
 */
package com.talberel.program.service.impl;

import com.talberel.play.enumConstant.EnumLayoutType;

import org.springframework.stereotype.Service;

/**
 * 图片节目素材核心业务接口实现
 */
@Service
public class PictureProgramMaterialCoreImpl extends AbstractProgramMaterialCore {
    @Override
    public EnumLayoutType getMaterialType() {
        return EnumLayoutType.PICTURE;
    }
}
