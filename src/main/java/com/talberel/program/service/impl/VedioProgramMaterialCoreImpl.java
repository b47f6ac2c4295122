/*
 * Registers as a Spring service an AbstractProgramMaterialCore that reports the VIDEO layout type.
 */
package com.talberel.program.service.impl;

import com.talberel.play.enumConstant.EnumLayoutType;

import org.springframework.stereotype.Service;

@Service
public class VedioProgramMaterialCoreImpl extends AbstractProgramMaterialCore {
    @Override
    public EnumLayoutType getMaterialType() {
        return  EnumLayoutType.VIDEO;
    }
}
