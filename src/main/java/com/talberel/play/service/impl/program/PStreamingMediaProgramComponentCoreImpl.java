/*
 * Converts a media-type layout slot into a single streaming-media element and builds no child
 * elements. Name, size and position come from the layout, and the background color is copied only
 * when it is non-blank. Every material entry is parsed as a ProgramMediaDTO and writes the same
 * parent fields, so with several entries the last one's image and URL are kept. An empty list
 * leaves the source, background image and duration unset.
 */
package com.talberel.play.service.impl.program;

import com.alibaba.fastjson.JSON;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.PStreamingMediaElementDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramMediaDTO;
import com.talberel.play.enumConstant.EnumMaterialComponent;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * ◆流媒体 组件 处理实现层◆
 *
 */
@Service
public class PStreamingMediaProgramComponentCoreImpl extends AbstractProgramComponentCore {
    @Override
    public ResultMessage<CommonComponentDTO> convert(ProgramLayoutDTO layoutDTO,
                                                     List<Object> materialDTOList,
                                                     Map<Integer, Material> materialMap, Device device) {

        PStreamingMediaElementDTO streamingMediaElementDTO = new PStreamingMediaElementDTO();
        //布局
        streamingMediaElementDTO.setId(layoutDTO.getId());
        streamingMediaElementDTO.setName(layoutDTO.getName());
        streamingMediaElementDTO.setWidth(layoutDTO.getWidth());
        streamingMediaElementDTO.setHeight(layoutDTO.getHeight());
        streamingMediaElementDTO.setLeft(layoutDTO.getLocationX());
        streamingMediaElementDTO.setTop(layoutDTO.getLocationY());
        //流媒体要添加一个背景
        if(StringUtils.isNotBlank(layoutDTO.getBackgroundColor())){
            streamingMediaElementDTO.setBgClr(layoutDTO.getBackgroundColor());
        }
        //素材扩展属性
        for(Object obj : materialDTOList){
            ProgramMediaDTO programMediaDTO = JSON.parseObject(String.valueOf(obj), ProgramMediaDTO.class);
            streamingMediaElementDTO.setBgImageUrl(programMediaDTO.getPic1());
            streamingMediaElementDTO.setSrc(programMediaDTO.getUrl());
            // The duration is written only when the entry has one, so an earlier entry's duration
            // survives a later entry without one; it is stored as text, e.g. 15 becomes "15".
            if (null != programMediaDTO.getPlayDuration()){
                streamingMediaElementDTO.setPlayDuration(programMediaDTO.getPlayDuration().toString());
            }
        }
        return ResultMessage.createSuccessResult(streamingMediaElementDTO);
    }

    @Override
    public EnumMaterialComponent getType() {
        return EnumMaterialComponent.MEDIA;
    }
}
