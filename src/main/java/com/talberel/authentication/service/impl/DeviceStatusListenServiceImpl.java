/*
 * Enforces the licensed access count: reads online devices, marks any beyond
 * AuthenticationInfo.dogLicenseNum offline through the mapper, then broadcasts each change over
 * WebSocket so clients refresh their status. uploadLicense calls it after installing a valid
 * license.
 */
package com.talberel.authentication.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.authentication.adapter.AuthenticationInfo;
import com.talberel.authentication.mapper.DeviceStatusListenMapper;
import com.talberel.authentication.service.DeviceStatusListenService;
import com.talberel.base.bo.WebSocketMsgBO;
import com.talberel.base.websoket.WebSocketMsgHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.socket.TextMessage;

/**
 * 设备状态监听
 */
@Service
public class DeviceStatusListenServiceImpl implements DeviceStatusListenService {

    private static final Logger log = LoggerFactory.getLogger(DeviceStatusListenServiceImpl.class);

    @Resource
    DeviceStatusListenMapper listenMapper;
    @Autowired
    private WebSocketMsgHandler webSocketMsgHandler;

    @Override
    public void listenDevStatus() {
        log.info("开始监听接入许可数量");
        try {
            List<Map<String,Object>> onlineDev = listenMapper.getOnlineDev();
            // A missing or non-numeric cached count throws NumberFormatException, caught below, so
            // the whole check is skipped and only logged.
            int dogLicenseNum = Integer.parseInt(AuthenticationInfo.dogLicenseNum);
            if(onlineDev!=null && onlineDev.size() > dogLicenseNum){
                List<Long> ids = new ArrayList<Long>();
                List<Map<String,Object>> offLineDevList = new ArrayList<>();
                // The surplus is taken from the front of the mapper's order: 5 online with a count
                // of 3 runs i = 0 and 1, so the first two rows go offline and the last three stay.
                for (int i = 0; i < onlineDev.size()-dogLicenseNum; i++) {
                    ids.add((Long) onlineDev.get(i).get("id"));
                    offLineDevList.add(onlineDev.get(i));
                }
                if(ids.size() !=0 ){
                    listenMapper.setOffLineForDev(ids);
                    //通知前端更新状态
                    offLineDevList.stream().forEach(x ->{
                        // One broadcast per dropped device, message type 4 with status 0, carrying
                        // the row's deviceId rather than the id used for the update.
                        Map<String, Object> param = new HashMap<>();
                        param.put("deviceStatus", 0);
                        param.put("deviceId", x.get("deviceId"));
                        WebSocketMsgBO msgBO=new WebSocketMsgBO("4", "",param);
                        TextMessage msg = new TextMessage(JSON.toJSONString(msgBO));
                        webSocketMsgHandler.sendMessageToAllUsers(msg);
                        log.info("send deviceStatus success:[{}]", 0);
                    });
                }
            }
        }catch (NumberFormatException e){
            log.error("监听接入许可出现错误",e);
        }
    }

}
