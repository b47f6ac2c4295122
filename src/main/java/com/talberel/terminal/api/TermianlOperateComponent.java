/*
 * Wraps the device type, action, user name and parameters in one JSON command and POSTs it to a
 * URL built from the dasIP and dasPort entries of those same parameters. Failures are logged and
 * swallowed, whether a non-2xx status or an exception, so callers get no signal of success.
 */
package com.talberel.terminal.api;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 终端指令下发：把指令以JSON经HTTP POST发给设备所属的设备接入服务(DAS)，
 * 地址取自参数中的 dasIP、dasPort。调用方不读取结果，发送失败只记日志。
 */
@Component
public class TermianlOperateComponent {
    private static final Logger log = LoggerFactory.getLogger(TermianlOperateComponent.class);

    /** DAS 接收指令的路径 */
    private static final String DAS_COMMAND_PATH = "/das/command";
    /** 发送超时（毫秒） */
    private static final int TIMEOUT = 5000;

    /**
     * 下发指令到设备
     * @param whichDevice 设备版本类型
     * @param action 指令编号
     * @param userName 操作用户
     * @param params 指令参数，含 deviceId、dasIP、dasPort
     */
    public void sendDataToDevice(String whichDevice, String action, String userName, Map<String, Object> params) {
        // The ordered JSONObject keeps its keys in insertion order when serialized.
        JSONObject command = new JSONObject(true);
        command.put("whichDevice", whichDevice);
        command.put("action", action);
        command.put("userName", userName);
        command.put("params", params);
        // This line runs before the try, so a null params map throws to the caller. A missing
        // dasIP or dasPort puts the text null into the URL, and the request then fails inside the
        // try.
        String url = "http://" + params.get("dasIP") + ":" + params.get("dasPort") + DAS_COMMAND_PATH;
        try {
            // TIMEOUT caps the request at 5000 ms, so an unreachable server holds the calling
            // thread for at most about that long.
            HttpResponse response = HttpRequest.post(url).body(command.toJSONString(), "application/json").timeout(TIMEOUT).execute();
            if (!response.isOk()) {
                log.error("设备指令下发失败：{} 返回状态 {}，指令：{}", url, response.getStatus(), command.toJSONString());
            }
        } catch (Exception e) {
            // Only the exception message is logged, not its stack trace.
            log.error("设备指令下发失败：{}，指令：{}，原因：{}", url, command.toJSONString(), e.getMessage());
        }
    }
}
