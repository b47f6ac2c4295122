/*
 * Builds the realtime-video cell for one monitor entry by copying the device name, address, port
 * and channel from the DTO. The device address and port fill both the device and screen fields,
 * and the address is also used as the display name. The login password is passed through as stored
 * or AES-decrypted, depending on the target device's app version. getType reports MONITOR, the key
 * under which a monitor component's map finds this builder.
 */
package com.talberel.play.service.impl.program;

import com.talberel.base.util.KeyPairUtil;
import com.talberel.device.entity.Device;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PRealtimeVideoCellDTO;
import com.talberel.play.dto.program.ProgramMonitorDTO;
import com.talberel.play.enumConstant.EnumMonitorType;
import com.talberel.wbs.utils.AesUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ◆实时视频 元素 处理实现层◆
 */
@Service
public class PRealtimeVideoProgramElementCoreImpl extends AbstractProgramMonitorCore {

    @Autowired
    private KeyPairUtil keyPairUtil;

    @Override
    public CommonElementDTO buildElement(ProgramMonitorDTO programMonitorDTO,Device device) {

        PRealtimeVideoCellDTO pRealtimeVideoCellDTO = new PRealtimeVideoCellDTO();
        pRealtimeVideoCellDTO.setDevName(programMonitorDTO.getDevName());
        pRealtimeVideoCellDTO.setScreenIp(programMonitorDTO.getDevIp());
        pRealtimeVideoCellDTO.setDevIp(programMonitorDTO.getDevIp());
        pRealtimeVideoCellDTO.setDevPort(programMonitorDTO.getDevPort());
        pRealtimeVideoCellDTO.setScreenPort(programMonitorDTO.getDevPort());
        // The channel must be non-null; its toString value becomes the chnCode text.
        pRealtimeVideoCellDTO.setChnCode(programMonitorDTO.getChannel().toString());
        pRealtimeVideoCellDTO.setWebShowName(programMonitorDTO.getDevIp());
        //判断设备版本号
        if(device!=null && device.getAppVersion()!=null && device.getAppVersion().startsWith("V2.002")){
            pRealtimeVideoCellDTO.setLoginPassword(AesUtil.decrypt(programMonitorDTO.getLoginPassword()));
        }else{
            pRealtimeVideoCellDTO.setLoginPassword(programMonitorDTO.getLoginPassword());
        }


        return pRealtimeVideoCellDTO;
    }

    @Override
    public EnumMonitorType getType() {
        return EnumMonitorType.MONITOR;
    }
}
