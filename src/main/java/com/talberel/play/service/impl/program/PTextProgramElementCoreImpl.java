/*
 * Builds the plain text child cell for a text entry from its font size, color, content, line
 * height and alignment. getType reports TEXT, the key under which the text component's map finds
 * this builder.
 */
package com.talberel.play.service.impl.program;

import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PTextCellDTO;
import com.talberel.play.dto.program.ProgramTextDTO;
import com.talberel.play.enumConstant.EnumFntFamily;
import com.talberel.play.enumConstant.EnumTextType;

import org.springframework.stereotype.Service;

/**
 * ◆文本 元素 处理实现层◆
 *
 */
@Service
public class PTextProgramElementCoreImpl extends AbstractProgramTextCore {
    @Override
    public CommonElementDTO buildElement(ProgramTextDTO textDTO) {

        PTextCellDTO pTextCellDTO = new PTextCellDTO();
        pTextCellDTO.setFntSize(textDTO.getFontSize());
        pTextCellDTO.setColor(textDTO.getColor());
        pTextCellDTO.setContents(textDTO.getContent());
        //字体
        if(EnumFntFamily.find(textDTO.getFontFamily())!=null){
            // Runs only when the font family maps to a known EnumFntFamily, and the cell stores
            // that constant's string; an unknown family leaves fntFamily unset.
            pTextCellDTO.setFntFamily(EnumFntFamily.find(textDTO.getFontFamily()).getStr());
        }
        pTextCellDTO.setLineHeight(textDTO.getLineHeight());
        pTextCellDTO.setTextAlign(textDTO.getAlign());
        return pTextCellDTO;
    }

    @Override
    public EnumTextType getType() {
        return EnumTextType.TEXT;
    }
}
