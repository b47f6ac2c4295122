/*
 * Plan-building core that keeps only devices whose whichDevice value is in the given type list. It
 * names the parameter core it pairs with through a constant and lets every plan pass checkConvert.
 */
package com.talberel.play.service.impl;

import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.constant.Constants;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.entity.PlayProgram;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 下发计划及其素材的拼装核心
 *
 */
@Service("PLAY_PUBLISH_BUILD_NEW_PLAN")
public class PlayPublishBuildNewPlanCoreImpl extends AbstractPlayPublishBuildPlanCore {

    @Override
    public List<Device> findDeviceList(List<Device> deviceList, List<String> newDeviceTypeList) {
        // Matching uses List.contains, that is equals, and an empty type list yields an empty
        // result.
        return deviceList.stream().filter(device -> newDeviceTypeList.contains(device.getWhichDevice())
        ).collect(Collectors.toList());
    }

    @Override
    public String getBuildParamCoreName() {
        // Returns the constant that names the paired parameter-building core.
        return Constants.PLAY_PUBLISH_BUILD_NEW_PARAM;
    }

    @Override
    public Map<Long, PProgramElementDTO> convertProgram(Map<Long, ProgramParamDTO> programParamDTOMap, List<Material> materialList, Device device) {
        return null;
    }

    @Override
    public Boolean checkConvert(PlayProgram playProgram) {
        // Every plan passes this check.
        return true;
    }
}
