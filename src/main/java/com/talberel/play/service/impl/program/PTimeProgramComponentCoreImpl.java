/*
 * Converts a time-type layout slot into one date/time element, with position and size taken from
 * the layout. Display settings come from each parsed ProgramTimeDTO entry, so the last entry's
 * values win. The background color is read not from the entry but from the bgColor key of the
 * layout's first raw material, which must be a Map. RGBA background values are split into a hex
 * color and an opacity. The time style is resolved through EnumTimeStyle for time type 3 and
 * copied as text for other types.
 */
package com.talberel.play.service.impl.program;

import com.alibaba.fastjson.JSON;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PTimeElementDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramTimeDTO;
import com.talberel.play.enumConstant.EnumColorType;
import com.talberel.play.enumConstant.EnumMaterialComponent;
import com.talberel.play.enumConstant.EnumTimeStyle;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.ColorUtils;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * ◆日期 组件 处理实现层◆
 *
 */
@Service
public class PTimeProgramComponentCoreImpl extends AbstractProgramComponentCore {
    private static final Logger log = LoggerFactory.getLogger(PTimeProgramComponentCoreImpl.class);

    /**
     * The time type that selects the named-style lookup below; it is compared with equals because
     * getTimeType returns an object.
     */
    private static Integer TEXT_TIME_TYPE = 3;

    private static String TIME_STYLE = "STYLE";

    @Override
    public ResultMessage<CommonComponentDTO> convert(ProgramLayoutDTO layoutDTO,
                                                     List<Object> materialDTOList,
                                                     Map<Integer, Material> materialMap, Device device) {
        //初始化映射
        PTimeElementDTO timeElementDTO = new PTimeElementDTO();

        timeElementDTO.setId(layoutDTO.getId());
        timeElementDTO.setName(layoutDTO.getName());
        timeElementDTO.setWidth(layoutDTO.getWidth());
        timeElementDTO.setHeight(layoutDTO.getHeight());
        timeElementDTO.setLeft(layoutDTO.getLocationX());
        timeElementDTO.setTop(layoutDTO.getLocationY());
        List<CommonElementDTO> elementDTOList = Lists.newArrayList();
        for(Object obj : materialDTOList) {
            //json转为 materialDTO
            ProgramTimeDTO programTimeDTO = JSON.parseObject(String.valueOf(obj), ProgramTimeDTO.class);
            //播放时长
            timeElementDTO.setPlayDuration(String.valueOf(programTimeDTO.getAnimation().getDuration()));
            // The animation must not be null. A given color is stored lowercased.
            timeElementDTO.setPlayDurationType(programTimeDTO.getAnimation().getType());
            //字号
            timeElementDTO.setFntSize(programTimeDTO.getFontSize());
            //字体颜色
            if (programTimeDTO.getColor() != null) {
                timeElementDTO.setColor(programTimeDTO.getColor().toLowerCase());
            }

            // The background comes from layoutDTO.getMaterials rather than from the parsed entry,
            // and the same lookup repeats on every pass of the loop.
            List<Object> materials = layoutDTO.getMaterials();

            if(materials !=null && materials.size() !=0) {
                log.info("time materials,{}", JSON.toJSONString(materials));
                //时钟背景色
                Map<String, Object> material = (Map<String, Object>) materials.get(0);
                log.info("time materials[0],{}", JSON.toJSONString(material));
                // The first material is cast to a Map, and a missing or null bgColor key becomes
                // an empty string, which the blank check then skips.
                String bgColor = Objects.toString(material.get("bgColor"), "");
                log.info("\u65f6\u95f4\u7ec4\u4ef6\u80cc\u666f\u8272\uff0c{}", bgColor);
                if (StringUtils.isNotBlank(bgColor)) {

                    // Transparent RGBA values become the TRANSPARENT marker, other RGBA values
                    // become a lowercase hex color plus a separate opacity, and non-RGBA colors
                    // are stored as given.
                    if (bgColor.indexOf(EnumColorType.RGBA.getType()) >= 0) { //RGBA

                        if (ColorUtils.isRgbaTransparent(bgColor)) { //如果是透明
                            log.info("\u900f\u660e\u80cc\u666f");
                            timeElementDTO.setBgClr(EnumColorType.TRANSPARENT.getType());
                        } else {
                            log.info("\u975e\u900f\u660e\u5ea6\u80cc\u666f");
                            timeElementDTO.setBgClr(ColorUtils.rgb2Hex(ColorUtils.rgba2rgb(bgColor)).toLowerCase());
                            timeElementDTO.setOpacity(ColorUtils.getRgbaopacity(bgColor));
                        }
                    } else {
                        log.info("\u975ergba\u80cc\u666f");
                        timeElementDTO.setBgClr(bgColor);
                    }


                }
            }
            //时间类型
            timeElementDTO.setTimeType(programTimeDTO.getTimeType().toString());
            // getTimeType must be non-null. For type 3 the style is compared with every
            // EnumTimeStyle, and a matching constant's prefix is stored; with no match, timeStyle
            // keeps its previous value.
            if(programTimeDTO.getTimeType().equals(TEXT_TIME_TYPE)){
                for (EnumTimeStyle style : EnumTimeStyle.values()) {
                    if(programTimeDTO.getTimeStyle().equals(style.getStyle()))
                        timeElementDTO.setTimeStyle(style.getPrefix());
                }
            }else{
                // Other time types store the raw style as text, e.g. style 2 becomes "2", and
                // getTimeStyle must be non-null here too.
                timeElementDTO.setTimeStyle(programTimeDTO.getTimeStyle().toString());
            }


        }
        //取第一个子组件图片
        CommonElementDTO elementDTO = elementDTOList.stream().findFirst().orElse(null);
        if (elementDTO != null) {
            timeElementDTO.setSrc(elementDTO.getSrc());
            timeElementDTO.setPic(elementDTO.getPic());
        }
        return  ResultMessage.createSuccessResult(timeElementDTO);
    }

    @Override
    public EnumMaterialComponent getType() {
        return EnumMaterialComponent.TIME;
    }
}
