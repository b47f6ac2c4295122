/*
 * Sends a program layout region to the component converter that handles its layout type.
 * Converters add themselves through registryComponent, keyed by their own getType. convert maps
 * the layout's type string to a component enum, then to a registered converter. It wraps that
 * converter's single result in a list, or returns a failure when no converter matches or there are
 * no materials.
 */
package com.talberel.play.service.impl.program;

import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.enumConstant.EnumLayoutType;
import com.talberel.play.enumConstant.EnumMaterialComponent;
import com.talberel.play.service.ProgramComponentCore;
import com.talberel.play.service.ProgramComponentService;
import com.talberel.wbs.http.ResultMessage;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class ProgramComponentServiceImpl implements ProgramComponentService {

    /**
     * Holds one converter per component type. A second registration with the same type replaces
     * the first.
     */
    private Map<EnumMaterialComponent, ProgramComponentCore> componentCoreMap = new ConcurrentHashMap<>();

    /**
     * Picture, video, PDF, web and mixture layouts all share the MIXTURE converter, and BASIC maps
     * to MUSIC. A layout type not listed here gives null and so no converter.
     */
    private Map<String, EnumMaterialComponent> componentMap = ImmutableMap.<String, EnumMaterialComponent>builder()
            .put(EnumLayoutType.MIXTURE.getType(), EnumMaterialComponent.MIXTURE)
            .put(EnumLayoutType.PICTURE.getType(), EnumMaterialComponent.MIXTURE)
            .put(EnumLayoutType.VIDEO.getType(), EnumMaterialComponent.MIXTURE)
            .put(EnumLayoutType.PDF.getType(), EnumMaterialComponent.MIXTURE)
            .put(EnumLayoutType.TEXTS.getType(), EnumMaterialComponent.TEXT)
            .put(EnumLayoutType.WEB.getType(), EnumMaterialComponent.MIXTURE)
            .put(EnumLayoutType.WEATHER.getType(), EnumMaterialComponent.WEATHER)
            .put(EnumLayoutType.MONITOR.getType(), EnumMaterialComponent.MONITOR)
            .put(EnumLayoutType.TIME.getType(), EnumMaterialComponent.TIME)
            .put(EnumLayoutType.COUNTDOWN.getType(), EnumMaterialComponent.COUNTDOWN)
            .put(EnumLayoutType.MEDIA.getType(), EnumMaterialComponent.MEDIA)
            .put(EnumLayoutType.BASIC.getType(), EnumMaterialComponent.MUSIC).build();


    @Override
    public ResultMessage<List<CommonComponentDTO>> convert(ProgramLayoutDTO layoutDTO, Map<Integer, Material> materialMap, Device device) {
        List<Object> materialDTOList = layoutDTO.getMaterials();
        EnumMaterialComponent materialComponent = componentMap.get(layoutDTO.getType());
        // An unmapped layout type skips the lookup, so a null enum key never reaches the map.
        ProgramComponentCore programComponentCore = materialComponent == null ? null : componentCoreMap.get(materialComponent);
        // Returns failure both for a missing converter and for null or empty materials, so
        // converters never receive an empty material list.
        if (!Optional.ofNullable(programComponentCore).isPresent() || CollectionUtils.isEmpty(materialDTOList)) {
            return ResultMessage.createFailedResult("没有匹配到素材转换器");
        }
        List<CommonComponentDTO> commonComponentDTOList = Lists.newArrayList();
        ResultMessage<CommonComponentDTO> mixtureResult = programComponentCore.convert(layoutDTO, materialDTOList, materialMap, device);
        // A failed converter result is dropped without its message. The caller still gets success,
        // with an empty list.
        if (mixtureResult.isSuccess()) {
            commonComponentDTOList.add(mixtureResult.getRetMsg());
        }
        return ResultMessage.createSuccessResult(commonComponentDTOList);
    }


    @Override
    public void registryComponent(ProgramComponentCore programComponentCore) {
        // A type must be registered before convert sees a layout of that type. Otherwise that
        // layout gets the failure result.
        componentCoreMap.put(programComponentCore.getType(), programComponentCore);
    }
}
