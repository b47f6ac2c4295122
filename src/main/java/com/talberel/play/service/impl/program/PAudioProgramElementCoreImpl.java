/*
 * Audio element converter for the MUSIC type, which the audio component also uses as its fallback.
 * It copies the material's name, type and URL into a PAudioCellDTO, with the URL becoming src.
 */
package com.talberel.play.service.impl.program;

import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PAudioCellDTO;
import com.talberel.play.dto.program.ProgramAudioDTO;
import com.talberel.play.enumConstant.EnumMaterialType;

import org.springframework.stereotype.Service;

/**
 * <p>
 *     音频转换核心服务
 * </p>
 *
 */
@Service
public class PAudioProgramElementCoreImpl extends AbstractProgramAudioCore {

    @Override
    public CommonElementDTO buildElement(ProgramAudioDTO audioDTO) {
        PAudioCellDTO pAudioCellDTO = new PAudioCellDTO();
        pAudioCellDTO.setName(audioDTO.getName());
        pAudioCellDTO.setType(audioDTO.getType());
        pAudioCellDTO.setSrc(audioDTO.getUrl());
        return pAudioCellDTO;
    }

    @Override
    public EnumMaterialType getType() {
        return EnumMaterialType.MUSIC;
    }
}
