/*
 * Prepares plans for old-style devices: it keeps only devices whose type is outside the new-device
 * list, names the parameter builder to use, and converts program layouts into old program
 * elements. convertProgram turns each program into one PProgramElementDTO sized from its
 * resolution, holding at most one frame built from the first page. Accurate and attendance
 * templates reshape that page's layout list in place before the BASIC layout sets the frame
 * background and ProgramComponentService converts every remaining layout into child components.
 * checkConvert tells whether a program's time type is WEEK or CUSTOM.
 */
package com.talberel.play.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.constant.Constants;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.PFrameElementDTO;
import com.talberel.play.dto.program.PProgramElementDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.dto.program.ProgramTemplateDTO;
import com.talberel.play.entity.PlayProgram;
import com.talberel.play.enumConstant.EnumColorType;
import com.talberel.play.enumConstant.EnumLayoutType;
import com.talberel.play.enumConstant.EnumOldTempletType;
import com.talberel.play.enumConstant.EnumTempletType;
import com.talberel.play.enumConstant.EnumTimeType;
import com.talberel.play.service.ProgramComponentService;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.ColorUtils;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发送计划参数构建core  旧版
 **/
@Service(value = "PLAY_PUBLISH_BUILD_OLD_PLAN")
public class PlayPublishBuildOldPlanCoreImpl extends AbstractPlayPublishBuildPlanCore {

    private final static Logger log = LoggerFactory.getLogger(PlayPublishBuildOldPlanCoreImpl.class);

    @Autowired
    private ProgramComponentService programComponentService;

    @Override
    public List<Device> findDeviceList(List<Device> deviceList, List<String> newDeviceTypeList) {
        // Keeps devices whose whichDevice is absent from newDeviceTypeList, so an empty type list
        // keeps every device; the input list is left unchanged and a new list is returned.
        return deviceList.stream().filter(device -> !newDeviceTypeList.contains(device.getWhichDevice())).collect(Collectors.toList());
    }

    @Override
    public String getBuildParamCoreName() {
        return Constants.PLAY_PUBLISH_BUILD_OLD_PARAM;
    }

    /**
     * 将节目组件转换为旧版设备的节目元素
     *
     * @param programParamDTOMap 计划下发节目
     * @param materialList       素材
     * @param device             设备
     * @return 节目ID与转换后节目元素的映射
     */
    @Override
    public Map<Long, PProgramElementDTO> convertProgram(Map<Long, ProgramParamDTO> programParamDTOMap, List<Material> materialList, Device device) {
        Map<Long, PProgramElementDTO> programElementDTOMap = Maps.newHashMap();

        // Collectors.toMap throws IllegalStateException if two materials share an id; the
        // resulting map is passed to every layout conversion below.
        Map<Integer, Material> materialMap = materialList.stream().collect(Collectors.toMap(Material::getId, material -> material));

        for (Map.Entry<Long, ProgramParamDTO> entry : programParamDTOMap.entrySet()) {
            Long programId = entry.getKey();
            ProgramParamDTO programParamDTO = entry.getValue();

            PProgramElementDTO programElementDTO = new PProgramElementDTO();
            programElementDTO.setName(programParamDTO.getName());

            // 获取节目布局解析成高度和宽度
            String[] resolution = programParamDTO.getResolution().split("x");
            // Resolution must look like "1920x1080" with a lowercase x, giving width 1920 and
            // height 1080; without an x, reading resolution[1] throws
            // ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
            programElementDTO.setWidth(Integer.valueOf(resolution[0]));
            programElementDTO.setHeight(Integer.valueOf(resolution[1]));

            List<ProgramTemplateDTO> pageList = programParamDTO.getPages();
            // Only the first page is converted; with no pages the element keeps just its name and
            // size and gets no children.
            ProgramTemplateDTO templateDTO = pageList.stream().findFirst().orElse(null);

            if (Optional.ofNullable(templateDTO).isPresent()) {
                List<ProgramLayoutDTO> layoutList = templateDTO.getLayout();

                PFrameElementDTO frameElementDTO = new PFrameElementDTO();
                frameElementDTO.setName(templateDTO.getName());
                // Each old template type whose desc equals the ACCURATE desc sets the template
                // type, removes the layout at index 0 of the page's own list, and forces a
                // 1080x1920 size over the parsed resolution; an empty layout list makes remove(0)
                // throw IndexOutOfBoundsException.
                if (programParamDTO.getProgramType() == EnumTempletType.ACCURATE.getCode()) {
                    for (EnumOldTempletType style : EnumOldTempletType.values()) {
                        if (EnumTempletType.ACCURATE.getDesc().equals(style.desc)) {
                            frameElementDTO.setTempletType(style.getCode());
                            layoutList.remove(0);
                            programElementDTO.setWidth(1080);
                            programElementDTO.setHeight(1920);
                        }
                    }
                }
                // Orientation picks the template: 1920x1080 (height below width) gives ATTENDANCE1
                // with no text layout, while 1080x1920 or a square size gives ATTENDANCE2 and
                // keeps the first TEXTS layout, which must exist or get() throws
                // NoSuchElementException.
                if (programParamDTO.getProgramType() == EnumTempletType.ATTENDANCE.getCode()) {
                    ProgramLayoutDTO textLayoutDTO = null;
                    // 宽高比大于1，横版
                    if (programElementDTO.getHeight() < programElementDTO.getWidth()) {
                        frameElementDTO.setTempletType(EnumOldTempletType.ATTENDANCE1.getCode());
                    } else {
                        frameElementDTO.setTempletType(EnumOldTempletType.ATTENDANCE2.getCode());
                        textLayoutDTO = layoutList.stream().filter(layout -> EnumLayoutType.TEXTS.getType().equals(layout.getType())).findFirst().get();
                    }
                    programElementDTO.setAttendanceType(templateDTO.getShowType().toString());

                    ProgramLayoutDTO realTimeVideoLayoutDTO = new ProgramLayoutDTO();
                    ProgramLayoutDTO mixtureLayoutDTO = new ProgramLayoutDTO();
                    // showType 1 picks the first MONITOR layout, any other value the first MIXTURE
                    // layout; a missing one makes get() throw NoSuchElementException, and a null
                    // showType already fails at toString above.
                    if (templateDTO.getShowType().equals(1)) {
                        realTimeVideoLayoutDTO = layoutList.stream().filter(layout -> EnumLayoutType.MONITOR.getType().equals(layout.getType())).findFirst().get();
                    } else {
                        mixtureLayoutDTO = layoutList.stream().filter(layout -> EnumLayoutType.MIXTURE.getType().equals(layout.getType())).findFirst().get();
                    }

                    // 清除list
                    layoutList.clear();
                    // After clearing, the page's list holds at most two layouts: the text layout
                    // for portrait sizes, then the monitor or mixture layout chosen above.
                    if (textLayoutDTO != null) {
                        layoutList.add(textLayoutDTO);
                    }

                    if (templateDTO.getShowType().equals(1)) {
                        layoutList.add(realTimeVideoLayoutDTO);
                    } else {
                        layoutList.add(mixtureLayoutDTO);
                    }
                }


                // With no BASIC layout or a blank background colour, bgClr and opacity are left as
                // the DTO's defaults.
                ProgramLayoutDTO baseLayoutDTO = layoutList.stream().filter(layout -> EnumLayoutType.BASIC.getType().equals(layout.getType())).findFirst().orElse(null);
                // 判断是否为空，空为空表示没有基础信息，则backgroundColor为默认值
                if (baseLayoutDTO != null && StringUtils.isNotBlank(baseLayoutDTO.getBackgroundColor())) {
                    // A colour containing the RGBA marker becomes the TRANSPARENT type when fully
                    // transparent, otherwise a lowercase hex of its RGB part with the alpha stored
                    // separately as opacity.
                    if (baseLayoutDTO.getBackgroundColor().indexOf(EnumColorType.RGBA.getType()) >= 0) {
                        if (ColorUtils.isRgbaTransparent(baseLayoutDTO.getBackgroundColor())) {
                            frameElementDTO.setBgClr(EnumColorType.TRANSPARENT.getType());
                        } else {
                            frameElementDTO.setBgClr(ColorUtils.rgb2Hex(ColorUtils.rgba2rgb(baseLayoutDTO.getBackgroundColor())).toLowerCase());
                            frameElementDTO.setOpacity(ColorUtils.getRgbaopacity(baseLayoutDTO.getBackgroundColor()));
                        }
                    } else {
                        // 非rgba颜色直接作为背景色
                        frameElementDTO.setBgClr(baseLayoutDTO.getBackgroundColor());
                    }
                }

                List<CommonComponentDTO> componentDTOList = Lists.newArrayList();
                for (ProgramLayoutDTO layoutDTO : layoutList) {
                    // A failed layout conversion is logged at info level and skipped, so the frame
                    // keeps the components of the successful layouts in layout order.
                    ResultMessage<List<CommonComponentDTO>> commonResult = programComponentService.convert(layoutDTO, materialMap, device);
                    if (!commonResult.isSuccess()) {
                        log.info("计划转换layout元素：{}", JSON.toJSONString(commonResult));
                        continue;
                    }

                    List<CommonComponentDTO> commonComponentDTOList = commonResult.getRetMsg();
                    componentDTOList.addAll(commonComponentDTOList);
                }

                frameElementDTO.setChildren(componentDTOList);

                programElementDTO.setChildren(Lists.newArrayList(frameElementDTO));
            }

            // Every program id gets an entry, even one whose page list was empty.
            programElementDTOMap.put(programId, programElementDTO);
        }

        return programElementDTOMap;
    }

    @Override
    public Boolean checkConvert(PlayProgram playProgram) {
        // Only WEEK and CUSTOM time types return true; any other value, including null, returns
        // false.
        return ImmutableList.of(EnumTimeType.WEEK.getType(), EnumTimeType.CUSTOM.getType()).contains(playProgram.getTimeType());
    }
}
