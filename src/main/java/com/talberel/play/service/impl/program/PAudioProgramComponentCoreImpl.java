/*
 * Turns an audio layout region into a PAudioElementDTO whose children hold one element per audio
 * material. Audio element converters register themselves by material type. convert parses each raw
 * material as JSON, picks the converter for its type, and falls back to the MUSIC converter for
 * unknown or unregistered types. The first child then supplies the component's src and pic.
 */
package com.talberel.play.service.impl.program;

import com.alibaba.fastjson.JSON;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PAudioElementDTO;
import com.talberel.play.dto.program.ProgramAudioDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.enumConstant.EnumMaterialComponent;
import com.talberel.play.enumConstant.EnumMaterialType;
import com.talberel.play.service.ProgramAudioCore;
import com.talberel.wbs.http.ResultMessage;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 *     音频组件转换核心服务
 * </p>
 *
 */
@Service
public class PAudioProgramComponentCoreImpl extends AbstractProgramComponentCore {

    /**
     * Written by registry() from other beans' startup callbacks and read by convert. It holds one
     * converter per type, and a later registration for the same type replaces the earlier one.
     */
    private Map<EnumMaterialType,ProgramAudioCore> elementCoreMap = Maps.newConcurrentMap();

    @Override
    public ResultMessage<CommonComponentDTO> convert(ProgramLayoutDTO layoutDTO, List<Object> materialDTOList, Map<Integer, Material> materialMap,Device device) {
        PAudioElementDTO pAudioElementDTO = new PAudioElementDTO();
        pAudioElementDTO.setId(layoutDTO.getId());
        pAudioElementDTO.setWidth(layoutDTO.getWidth());
        pAudioElementDTO.setHeight(layoutDTO.getHeight());
        pAudioElementDTO.setLeft(layoutDTO.getLocationX());
        pAudioElementDTO.setTop(layoutDTO.getLocationY());
        // A blank background colour leaves bgClr unset. Unlike the mixture component, RGBA values
        // are copied unchanged.
        if (StringUtils.isNotBlank(layoutDTO.getBackgroundColor())) {
            pAudioElementDTO.setBgClr(layoutDTO.getBackgroundColor());
        }
        List<CommonElementDTO> elementDTOList = Lists.newArrayList();
        for (Object obj:materialDTOList){
            // Each item's string form is parsed with fastjson, so it must render as JSON text.
            ProgramAudioDTO programAudioDTO = JSON.parseObject(String.valueOf(obj), ProgramAudioDTO.class);
            EnumMaterialType materialType = EnumMaterialType.find(programAudioDTO.getType());
            ProgramAudioCore programAudioCore = materialType == null ? null : elementCoreMap.get(materialType);
            // An unknown type code (find returns null) and a type with no registered converter
            // both land here. A MUSIC converter must be registered for the call below to succeed.
            if(programAudioCore ==null )
            {
                programAudioCore = elementCoreMap.get(EnumMaterialType.MUSIC);
            }
            CommonElementDTO commonElementDTO = programAudioCore.convert(programAudioDTO,materialMap);
            elementDTOList.add(commonElementDTO);
        }
        pAudioElementDTO.setChildren(elementDTOList);
        // With an empty material list there is no first child, so src and pic stay unset while
        // children is an empty list.
        CommonElementDTO elementDTO = elementDTOList.stream().findFirst().orElse(null);
        if (elementDTO!=null){
            pAudioElementDTO.setSrc(elementDTO.getSrc());
            pAudioElementDTO.setPic(elementDTO.getPic());
        }
        return ResultMessage.createSuccessResult(pAudioElementDTO);
    }

    @Override
    public EnumMaterialComponent getType() {
        return EnumMaterialComponent.MUSIC;
    }


    public void registry(ProgramAudioCore programAudioCore){
        elementCoreMap.put(programAudioCore.getType(),programAudioCore);
    }
}
