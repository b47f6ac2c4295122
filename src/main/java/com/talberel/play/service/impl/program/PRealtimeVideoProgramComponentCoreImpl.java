/*
 * Converts a monitor-type layout slot and its list of JSON material entries into one
 * realtime-video element that holds one child element per entry. Each entry is parsed to a
 * ProgramMonitorDTO, and its type selects a ProgramMonitorCore from programMonitorCoreMap, which
 * builds the child. Cores must be added through registry before convert runs. The parent's name,
 * size and position come from the layout unless the accurate-IPC flag forces a fixed box. Its src
 * and pic are taken from the first child.
 */
package com.talberel.play.service.impl.program;

import com.alibaba.fastjson.JSON;
import com.talberel.device.entity.Device;
import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonComponentDTO;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PRealtimeVideoElementDTO;
import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.play.dto.program.ProgramMonitorDTO;
import com.talberel.play.enumConstant.EnumMaterialComponent;
import com.talberel.play.enumConstant.EnumMonitorType;
import com.talberel.play.service.ProgramMonitorCore;
import com.talberel.wbs.http.ResultMessage;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * ◆实时视频 组件 处理实现层◆
 */
@Service
public class PRealtimeVideoProgramComponentCoreImpl extends AbstractProgramComponentCore {

    /**
     * Shared by every convert call and filled only by registry; a concurrent map lets registration
     * and lookups happen on different threads.
     */
    private Map<EnumMonitorType, ProgramMonitorCore> programMonitorCoreMap = Maps.newConcurrentMap();


    @Override
    public ResultMessage<CommonComponentDTO> convert(ProgramLayoutDTO layoutDTO,
                                                     List<Object> materialDTOList,
                                                     Map<Integer, Material> materialMap , Device device) {

        //初始化映射
        PRealtimeVideoElementDTO pRealtimeVideoElementDTO = new PRealtimeVideoElementDTO();
        pRealtimeVideoElementDTO.setId(layoutDTO.getId());
        pRealtimeVideoElementDTO.setName(layoutDTO.getName());
        pRealtimeVideoElementDTO.setWidth(layoutDTO.getWidth());
        pRealtimeVideoElementDTO.setHeight(layoutDTO.getHeight());
        pRealtimeVideoElementDTO.setLeft(layoutDTO.getLocationX());
        pRealtimeVideoElementDTO.setTop(layoutDTO.getLocationY());
        //IPC考勤设备转化，设置布局类型与标识
        if (layoutDTO.getAccurateIPC() || layoutDTO.getAttendanceIPC() ) {
            pRealtimeVideoElementDTO.setLayoutType(2);
            pRealtimeVideoElementDTO.setIdentity("2");
        }
        //IPC转化到位，添加宽高
        if (layoutDTO.getAccurateIPC() ) {
            // The layout's own size and position are discarded in favour of a fixed 1060x670 box
            // at left 10, top 244.
            pRealtimeVideoElementDTO.setWidth(1060);
            pRealtimeVideoElementDTO.setHeight(670);
            pRealtimeVideoElementDTO.setLeft(10);
            pRealtimeVideoElementDTO.setTop(244);
        }

        // A null or blank background color leaves bgClr unset instead of copying an empty value.
        if(StringUtils.isNotBlank(layoutDTO.getBackgroundColor())){
            pRealtimeVideoElementDTO.setBgClr(layoutDTO.getBackgroundColor());
        }
        List<CommonElementDTO> elementDTOList = Lists.newArrayList();
        // Each entry is turned into text with String.valueOf before parsing, so every entry must
        // render as JSON through its toString.
        for(Object obj : materialDTOList){
            //json转为 monitorDTO
            ProgramMonitorDTO programMonitorDTO = JSON.parseObject(String.valueOf(obj), ProgramMonitorDTO.class);
            //找到映射核心类
            EnumMonitorType monitorType = EnumMonitorType.find(programMonitorDTO.getType());

            //执行映射
            ProgramMonitorCore programMonitorCore = programMonitorCoreMap.get(monitorType);
            CommonElementDTO commonElementDTO = programMonitorCore.convert(programMonitorDTO,materialMap, device);
            //把素材配置的时间应用到素制作的节目上
            pRealtimeVideoElementDTO.setPlayDuration(programMonitorDTO.getPlayDuration());

            // Children keep the order of materialDTOList, but playDuration is overwritten on each
            // pass, so the last entry's duration is the one kept.
            elementDTOList.add(commonElementDTO);
        }
        pRealtimeVideoElementDTO.setChildren(elementDTOList);
        //取第一个子组件图片
        CommonElementDTO elementDTO = elementDTOList.stream().findFirst().orElse(null);
        // With an empty material list there is no child, so src and pic stay unset.
        if (elementDTO != null) {
            pRealtimeVideoElementDTO.setSrc(elementDTO.getSrc());
            pRealtimeVideoElementDTO.setPic(elementDTO.getPic());
        }
        return  ResultMessage.createSuccessResult(pRealtimeVideoElementDTO);
    }

    @Override
    public EnumMaterialComponent getType() {
        return EnumMaterialComponent.MONITOR;
    }

    /**
     * 注册核心处理类
     * @param programMonitorCore
     */
    public void registry(ProgramMonitorCore programMonitorCore) {
        // Cores are keyed by their own getType, so a later core reporting the same type replaces
        // the earlier one.
        programMonitorCoreMap.put(programMonitorCore.getType(), programMonitorCore);
    }
}
