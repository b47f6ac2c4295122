/*
 * Collects the material ids used by one program layout. Handler beans register into a map keyed by
 * layout type. getMaterialIdList resolves the layout's type and asks the matching handler for each
 * material's id, then appends the ids of the layout's event materials. A handler must be
 * registered before a lookup for its type can return ids.
 */
package com.talberel.program.service.impl;

import com.talberel.play.dto.program.ProgramEventDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.enumConstant.EnumLayoutType;
import com.talberel.program.service.ProgramMaterialCore;
import com.talberel.program.service.ProgramMaterialService;
import com.talberel.wbs.http.ResultMessage;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class ProgramMaterialServiceImpl implements ProgramMaterialService {

    /**
     * Holds one handler per layout type; registering a second handler for the same type replaces
     * the first.
     */
    private Map<EnumLayoutType, ProgramMaterialCore> programMaterialCoreMap = Maps.newConcurrentMap();

    @Override
    public ResultMessage<List<Integer>> getMaterialIdList(ProgramLayoutDTO layoutDTO) {
        EnumLayoutType layoutType = EnumLayoutType.find(layoutDTO.getType());
        // An unknown type, or a type with no registered handler, leaves the handler null. That
        // yields an empty success result rather than an error.
        ProgramMaterialCore programMaterialCore = layoutType == null ? null : programMaterialCoreMap.get(layoutType);
        List<Integer> materialIdList = Lists.newArrayList();
        // Event materials are read only inside this branch, so a layout with no materials returns
        // an empty list even if its event has materials.
        if (programMaterialCore != null && CollectionUtils.isNotEmpty(layoutDTO.getMaterials())) {
            for (Object materialObj : layoutDTO.getMaterials()) {
                Integer materialId = programMaterialCore.getMaterialId(materialObj);
                materialIdList.add(materialId);
            }
            // 事件素材id也添加到素材id列表中
            ProgramEventDTO eventDTO = layoutDTO.getEvent();
            if (Optional.ofNullable(eventDTO).isPresent()) {
                // Event entries are already ProgramMaterialDTO objects and are read directly,
                // without the handler. For example, materials with ids 3 and 5 plus one event
                // material with id 3 give [3, 5, 3], because duplicates and null ids are kept as
                // given.
                List<Integer> eventMaterialIdList = eventDTO.getMaterials().stream().map(ProgramMaterialDTO::getId).collect(Collectors.toList());
                materialIdList.addAll(eventMaterialIdList);
            }
        }
        return ResultMessage.createSuccessResult(materialIdList);
    }

    @Override
    public void registry(ProgramMaterialCore programMaterialCore) {
        // The key comes from the handler's own getMaterialType, so each handler decides which
        // layout type it serves.
        programMaterialCoreMap.put(programMaterialCore.getMaterialType(), programMaterialCore);
    }
}
