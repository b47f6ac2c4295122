/*
 * Turns a countdown layout region into a PCountDownElementDTO. Position, size and name come from
 * the layout, while text, colour, font size, background and end time come from the parsed
 * materials. Unlike the audio and mixture components, it keeps no converter registry.
 */
package com.talberel.play.service.impl.program;

import com.alibaba.fastjson.JSON;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.PCountDownElementDTO;
import com.talberel.play.dto.program.ProgramCountDownDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.enumConstant.EnumColorType;
import com.talberel.play.enumConstant.EnumMaterialComponent;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.ColorUtils;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 *     倒计时组件转换核心服务层
 * </p>
 *
 */
@Service
public class PCountDownProgramComponetCoreImpl extends AbstractProgramComponentCore{

    @Override
    public ResultMessage<CommonComponentDTO> convert(ProgramLayoutDTO layoutDTO, List<Object> materialDTOList, Map<Integer, Material> materialMap,Device device) {
        PCountDownElementDTO countDownElementDTO = new PCountDownElementDTO();
        countDownElementDTO.setId(layoutDTO.getId());
        countDownElementDTO.setName(layoutDTO.getName());
        countDownElementDTO.setWidth(layoutDTO.getWidth());
        countDownElementDTO.setHeight(layoutDTO.getHeight());
        countDownElementDTO.setLeft(layoutDTO.getLocationX());
        countDownElementDTO.setTop(layoutDTO.getLocationY());
        // Every item writes into the same DTO. With several items the last one wins for contents,
        // font size and end time, while colour and background keep an earlier value when a later
        // item leaves them null or blank. An empty list yields only the layout fields.
        for (Object obj:materialDTOList){
            ProgramCountDownDTO programCountDownDTO = JSON.parseObject(String.valueOf(obj), ProgramCountDownDTO.class);
            if (programCountDownDTO.getColor() != null) {
                // Text colour is lower-cased, e.g. "#FF0000" becomes "#ff0000".
                countDownElementDTO.setColor(programCountDownDTO.getColor().toLowerCase());
            }
            countDownElementDTO.setContents(programCountDownDTO.getContent());
            countDownElementDTO.setFntSize(programCountDownDTO.getFontSize());
            if (StringUtils.isNotBlank(programCountDownDTO.getBgColor())) {
                // A background containing the RGBA marker either becomes the transparent constant
                // or is split into a lower-cased hex colour plus a separate opacity. Any other
                // non-blank value is stored as given.
                if (programCountDownDTO.getBgColor().indexOf(EnumColorType.RGBA.getType())>=0){
                    if (ColorUtils.isRgbaTransparent(programCountDownDTO.getBgColor())){
                        countDownElementDTO.setBgClr(EnumColorType.TRANSPARENT.getType());
                    }else{
                        countDownElementDTO.setBgClr(ColorUtils.rgb2Hex(ColorUtils.rgba2rgb(programCountDownDTO.getBgColor())).toLowerCase());
                        countDownElementDTO.setOpacity(ColorUtils.getRgbaopacity(programCountDownDTO.getBgColor()));
                    }
                }else{
                    countDownElementDTO.setBgClr(programCountDownDTO.getBgColor());
                }
            }
            countDownElementDTO.setEndTime(programCountDownDTO.getCountdownTime());
        }
        return ResultMessage.createSuccessResult(countDownElementDTO);
    }

    @Override
    public EnumMaterialComponent getType() {
        return EnumMaterialComponent.COUNTDOWN;
    }
}
