/*
 * Picture element converter. It maps the material's animation into a PImgCellDTO page-turning
 * style and a play duration narrowed to an int via intValue(). The shared fields are added by the
 * base class.
 */
package com.talberel.play.service.impl.program;

import com.talberel.play.dto.program.AnimationDTO;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PImgCellDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.enumConstant.EnumAnimationType;
import com.talberel.play.enumConstant.EnumMaterialType;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class PImgProgramElementCoreImpl extends AbstractProgramElementCore {

    @Override
    public CommonElementDTO buildElement(ProgramMaterialDTO materialDTO) {
        PImgCellDTO pImgCellDTO = new PImgCellDTO();
        AnimationDTO animation = materialDTO.getAnimation();
        if(StringUtils.isNotBlank(animation.getType())){
            // Compares the animation type with each style's description. There is no break, so if
            // several descriptions match the last one wins, and no match leaves the style unset.
            for(EnumAnimationType style : EnumAnimationType.values()){
                if(animation.getType().equals(style.getDesc())){
                    pImgCellDTO.setPageTurningStyle(style.getType().toString());
                }
            }
        }
        pImgCellDTO.setPlayDuration(animation.getDuration().intValue());
        return pImgCellDTO;
    }

    @Override
    public EnumMaterialType getType() {
        return EnumMaterialType.PICTURE;
    }
}
