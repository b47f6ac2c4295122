/*
 * Builds a webpage cell element from a material. The material's URL becomes the cell source, and
 * its pic1 image is used both as the preview picture and as the background image.
 */
package com.talberel.play.service.impl.program;

import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PWebpageCellDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.enumConstant.EnumMaterialType;

import org.springframework.stereotype.Service;

@Service
public class PWebProgramElementCoreImpl extends AbstractProgramElementCore {

    @Override
    public CommonElementDTO buildElement(ProgramMaterialDTO materialDTO) {
        PWebpageCellDTO pWebpageCellDTO = new PWebpageCellDTO();
        pWebpageCellDTO.setSrc(materialDTO.getUrl());
        pWebpageCellDTO.setPic(materialDTO.getPic1());
        // The background reuses the same pic1 value as the preview, so changing one image source
        // changes both.
        pWebpageCellDTO.setBgImageUrl(materialDTO.getPic1());
        return pWebpageCellDTO;
    }

    @Override
    public EnumMaterialType getType() {
        return EnumMaterialType.WEB;
    }
}
