/*
 * Converts a text-type layout slot and its JSON text entries into one text element with one child
 * per entry. Each entry is parsed to a ProgramTextDTO, and its type selects a ProgramTextCore from
 * programTextCoreMap, which builds the child. The map is filled by registry and must be filled
 * before convert is called. The entry's content, font, color, timing, scrolling and background are
 * also copied onto the parent on every pass, so with several entries the last one's settings win.
 * The accurate-IPC flag swaps the layout geometry for a fixed box, and src and pic come from the
 * first child.
 */
package com.talberel.play.service.impl.program;

import com.alibaba.fastjson.JSON;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.constant.TextPageStyle;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PTextElementDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramTextDTO;
import com.talberel.play.enumConstant.EnumColorType;
import com.talberel.play.enumConstant.EnumFntFamily;
import com.talberel.play.enumConstant.EnumMaterialComponent;
import com.talberel.play.enumConstant.EnumTextType;
import com.talberel.play.service.ProgramTextCore;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.ColorUtils;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * ◆文本 组件 处理实现层◆
 *
 */
@Service
public class PTextProgramComponentCoreImpl extends AbstractProgramComponentCore {

    /**
     * Text cores keyed by the type each one reports; a concurrent map so registration and
     * conversion may overlap across threads, and a later core with the same type replaces an
     * earlier one.
     */
    private Map<EnumTextType, ProgramTextCore> programTextCoreMap = Maps.newConcurrentMap();


    @Override
    public ResultMessage<CommonComponentDTO> convert(ProgramLayoutDTO layoutDTO,
                                                     List<Object> materialDTOList,
                                                     Map<Integer, Material> materialMap, Device device) {

        PTextElementDTO pTextElementDTO = new PTextElementDTO();
        //布局参数
        pTextElementDTO.setId(layoutDTO.getId());
        pTextElementDTO.setName(layoutDTO.getName());
        pTextElementDTO.setWidth(layoutDTO.getWidth());
        pTextElementDTO.setHeight(layoutDTO.getHeight());
        pTextElementDTO.setLeft(layoutDTO.getLocationX());
        pTextElementDTO.setTop(layoutDTO.getLocationY());


        /*IPC IPC转化到位，添加宽高*/
        if (layoutDTO.getAccurateIPC() ) {
            // When the accurate-IPC flag is set, identity "1" and a fixed 1060x176 box at left 10,
            // top 962 replace the layout's geometry.
            pTextElementDTO.setIdentity("1");
            pTextElementDTO.setWidth(1060);
            pTextElementDTO.setHeight(176);
            pTextElementDTO.setLeft(10);
            pTextElementDTO.setTop(962);
        }


        List<CommonElementDTO> elementDTOList = Lists.newArrayList();
        for(Object obj : materialDTOList){
            //json转为 materialDTO
            ProgramTextDTO programTextDTO = JSON.parseObject(String.valueOf(obj), ProgramTextDTO.class);
            //找到映射核心类
            EnumTextType textType = EnumTextType.find(programTextDTO.getType());

            //执行映射
            ProgramTextCore programTextCore = programTextCoreMap.get(textType);
            //根据不同的类型，生成不同的model
            CommonElementDTO commonElementDTO = programTextCore.convert(programTextDTO,materialMap);

            // From here the parent copies the entry's own styling, and because these setters run
            // for every entry, later entries overwrite earlier ones.
            pTextElementDTO.setContents(programTextDTO.getContent());
            //字体
            if(EnumFntFamily.find(programTextDTO.getFontFamily())!=null){
                // Reached only when the font family maps to a known EnumFntFamily; otherwise
                // fntFamily keeps an earlier entry's value or stays unset.
                pTextElementDTO.setFntFamily(EnumFntFamily.find(programTextDTO.getFontFamily()).getStr());
            }
            pTextElementDTO.setFntSize(programTextDTO.getFontSize());
            //时间............
            pTextElementDTO.setPlayDuration(String.valueOf(programTextDTO.getAnimation().getDuration()));
            // getAnimation and getPlay must be non-null for every entry, since duration, type and
            // scroll speed are read from them without checks; duration and speed are stored as
            // text through String.valueOf.
            pTextElementDTO.setPlayDurationType(programTextDTO.getAnimation().getType());
            //对齐
            pTextElementDTO.setTextAlign(programTextDTO.getAlign());
            pTextElementDTO.setColor(programTextDTO.getColor());
            //行高
            pTextElementDTO.setLineHeight(programTextDTO.getLineHeight());
            //字重
            pTextElementDTO.setFtWeight(programTextDTO.getFontWeight());
            //文字装饰
            pTextElementDTO.setTextDecoration(programTextDTO.getTextDecoration());
            //滚动速度
            pTextElementDTO.setRollSpeed(String.valueOf(programTextDTO.getPlay().getSpeed()));
            //翻页样式
            pTextElementDTO.setPageTurningStyle(TextPageStyle.getOldPageStyleByType(programTextDTO.getPlay().getType()));

            // A null or blank background color leaves bgClr and opacity as they were.
            if(StringUtils.isNotBlank(programTextDTO.getBgColor())){



                // Values containing the RGBA type marker are split into a color and an opacity,
                // and any other non-blank value is copied as is.
                if (programTextDTO.getBgColor().indexOf(EnumColorType.RGBA.getType()) >= 0){ //RGBA

                    if(ColorUtils.isRgbaTransparent(programTextDTO.getBgColor())){ //如果是透明

                        // A transparent RGBA value maps to the TRANSPARENT marker, and opacity is
                        // left unset.
                        pTextElementDTO.setBgClr(EnumColorType.TRANSPARENT.getType());
                    }else{

                        // The alpha is stripped to get rgb, which is converted to lowercase hex
                        // for bgClr, while the alpha is stored separately as opacity.
                        pTextElementDTO.setBgClr(ColorUtils.rgb2Hex(ColorUtils.rgba2rgb(programTextDTO.getBgColor())).toLowerCase());
                        pTextElementDTO.setOpacity(ColorUtils.getRgbaopacity(programTextDTO.getBgColor()));
                    }
                }else{
                    pTextElementDTO.setBgClr(programTextDTO.getBgColor());
                }


            }

            // Children are added in the order of materialDTOList, so the first child comes from
            // the first entry.
            elementDTOList.add(commonElementDTO);
        }
        pTextElementDTO.setChildren(elementDTOList);
        //取第一个子组件图片
        CommonElementDTO elementDTO = elementDTOList.stream().findFirst().orElse(null);
        // An empty material list yields no child, so src and pic stay unset.
        if (elementDTO != null) {
            pTextElementDTO.setSrc(elementDTO.getSrc());
            pTextElementDTO.setPic(elementDTO.getPic());
        }
        return  ResultMessage.createSuccessResult(pTextElementDTO);
    }

    @Override
    public EnumMaterialComponent getType() {
        return EnumMaterialComponent.TEXT;
    }

    /**
     * 注册核心处理类
     * @param programTextCore
     */
    public void registry(ProgramTextCore programTextCore) {
        // Cores are stored under their own getType, and convert finds cores only through entries
        // added here.
        programTextCoreMap.put(programTextCore.getType(), programTextCore);
    }
}
