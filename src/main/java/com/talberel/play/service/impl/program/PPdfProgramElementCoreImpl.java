/*
 * PDF element converter. It sets the play duration from the material speed and picks the
 * page-turning style: TURN when the page type equals TURN's description, and MOVEUP for any other
 * value, including unrecognised ones.
 */
package com.talberel.play.service.impl.program;

import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PFileCellDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.enumConstant.EnumMaterialType;
import com.talberel.play.enumConstant.EnumPDFPageType;

import org.springframework.stereotype.Service;

@Service
public class PPdfProgramElementCoreImpl extends AbstractProgramElementCore {

    @Override
    public CommonElementDTO buildElement(ProgramMaterialDTO materialDTO) {
        PFileCellDTO pFileCellDTO = new PFileCellDTO();
        pFileCellDTO.setPlayDuration(materialDTO.getSpeed());
        if(materialDTO.getPageType().equals(EnumPDFPageType.TURN.getDesc())){
            pFileCellDTO.setPageTurningStyle(EnumPDFPageType.TURN.getType());
        }else {
            pFileCellDTO.setPageTurningStyle(EnumPDFPageType.MOVEUP.getType());
        }
        return pFileCellDTO;
    }

    @Override
    public EnumMaterialType getType() {
        return EnumMaterialType.PDF;
    }
}
