/*
 * Turns a mixed-media layout region into a PMixtureElementDTO whose children are the converted
 * visual materials. Visual element converters register by material type. convert copies the layout
 * geometry, applies fixed values for special screen flags, converts the background colour, and
 * builds one child per material that has a registered converter. Video materials are also
 * collected so the first one's sound setting can become the component's voice switch.
 */
package com.talberel.play.service.impl.program;

import com.alibaba.fastjson.JSON;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PMixtureElementDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.enumConstant.EnumColorType;
import com.talberel.play.enumConstant.EnumMaterialComponent;
import com.talberel.play.enumConstant.EnumMaterialType;
import com.talberel.play.service.ProgramElementCore;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.ColorUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 *      混合组件核心服务层
 * </p>
 *
 */
@Service
public class PMixtureProgramComponentCoreImpl extends AbstractProgramComponentCore {

    /**
     * Written by registry() as each AbstractProgramElementCore subclass starts, and read by
     * convert. It holds one converter per type, and a later registration of the same type replaces
     * the earlier one.
     */
    private Map<EnumMaterialType,ProgramElementCore> elementCoreMap = new ConcurrentHashMap<>();

    @Override
    public ResultMessage<CommonComponentDTO> convert(ProgramLayoutDTO layoutDTO, List<Object> materialDTOList, Map<Integer, Material> materialMap, Device device) {
        PMixtureElementDTO mixtureElementDTO = new PMixtureElementDTO();
        mixtureElementDTO.setId(layoutDTO.getId());
        mixtureElementDTO.setName(layoutDTO.getName());
        mixtureElementDTO.setWidth(layoutDTO.getWidth());
        mixtureElementDTO.setHeight(layoutDTO.getHeight());
        mixtureElementDTO.setLeft(layoutDTO.getLocationX());
        mixtureElementDTO.setTop(layoutDTO.getLocationY());
        //识别屏
        if (layoutDTO.getAccurateIPC()){
            mixtureElementDTO.setLayoutType(3);
            mixtureElementDTO.setIdentity("3");
            mixtureElementDTO.setWidth(1060);
            mixtureElementDTO.setHeight(670);
            mixtureElementDTO.setLeft(10);
            mixtureElementDTO.setTop(1168);
        }

        //进出屏
        if (layoutDTO.getAttendanceIPC()){
            mixtureElementDTO.setLayoutType(1);
            mixtureElementDTO.setIdentity("1");
        }
        if (StringUtils.isNotBlank(layoutDTO.getBackgroundColor())) {
            // An RGBA background that ColorUtils reports as transparent becomes the transparent
            // constant. Any other RGBA value becomes a lower-cased hex colour with its opacity
            // stored separately, and non-RGBA values are copied unchanged.
            if (layoutDTO.getBackgroundColor().indexOf(EnumColorType.RGBA.getType())>=0){
                if (ColorUtils.isRgbaTransparent(layoutDTO.getBackgroundColor())){
                    mixtureElementDTO.setBgClr(EnumColorType.TRANSPARENT.getType());
                }else{
                    mixtureElementDTO.setBgClr(ColorUtils.rgb2Hex(ColorUtils.rgba2rgb(layoutDTO.getBackgroundColor())).toLowerCase());
                    mixtureElementDTO.setOpacity(ColorUtils.getRgbaopacity(layoutDTO.getBackgroundColor()));
                }
            }else{
                mixtureElementDTO.setBgClr(layoutDTO.getBackgroundColor());
            }
        }
        List<CommonElementDTO> elementDTOList = Lists.newArrayList();
        List<ProgramMaterialDTO> videoMaterialList = new ArrayList<>();
        for (Object obj : materialDTOList){
            ProgramMaterialDTO materialDTO = JSON.parseObject(String.valueOf(obj), ProgramMaterialDTO.class);
            EnumMaterialType materialType = EnumMaterialType.find(materialDTO.getType());
            ProgramElementCore programElementCore = materialType == null ? null : elementCoreMap.get(materialType);
            // Materials whose type is unknown or has no registered converter get no child, but the
            // video check below still runs for them.
            if (programElementCore != null) {
                CommonElementDTO commonElementDTO = programElementCore.convert(materialDTO,materialMap);
                elementDTOList.add(commonElementDTO);
            }
            if(materialDTO.getType().equals(EnumMaterialType.VIDEO.getType())){
                videoMaterialList.add(materialDTO);
            }

        }
        //增加音频JSON属性
        if (CollectionUtils.isNotEmpty(videoMaterialList)){
            // Only the first video's sound setting is used, even if later videos differ. With no
            // video the voice switch stays unset.
            mixtureElementDTO.setVoiceSwitch(videoMaterialList.get(0).getSoundEnable());
        }
        mixtureElementDTO.setChildren(elementDTOList);
        CommonElementDTO elementDTO = elementDTOList.stream().findFirst().orElse(null);
        if(elementDTO!=null){
            mixtureElementDTO.setSrc(elementDTO.getSrc());
            mixtureElementDTO.setPic(elementDTO.getPic());
        }
        return ResultMessage.createSuccessResult(mixtureElementDTO);
    }

    @Override
    public EnumMaterialComponent getType() {
        return EnumMaterialComponent.MIXTURE;
    }


    public void registry(ProgramElementCore programElementCore){
        elementCoreMap.put(programElementCore.getType(),programElementCore);
    }
}
