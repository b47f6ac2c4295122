/*
 * Drains a Redis list of queued material records, uploads each record's local file to the file
 * server and reports the outcome to every websocket user. Each popped entry is parsed into a
 * Material. When the server returns a non-blank path, that path is stored on the record, the
 * record is inserted and a success message carrying it is broadcast. A blank path, or any
 * exception during upload, insert or broadcast, sends a failure message instead and adds the local
 * path to a Redis set of files to delete. The loop runs until the list is empty.
 */
package com.talberel.material.service.impl;

import com.alibaba.fastjson.JSON;
import com.talberel.base.bo.WebSocketMsgBO;
import com.talberel.base.service.I18NService;
import com.talberel.base.service.impl.AbstractScheduleCore;
import com.talberel.base.util.RedisUtil;
import com.talberel.base.websoket.WebSocketMsgHandler;
import com.talberel.material.entity.Material;
import com.talberel.material.enumModel.EnumFileType;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.wbs.enumConstant.EnumScheduleCode;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.JavaS3Utils;

import java.io.FileInputStream;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.socket.TextMessage;

@Service
public class MaterialUploadScheduleCoreImpl extends AbstractScheduleCore {
    private static final Logger log = LoggerFactory.getLogger(MaterialUploadScheduleCoreImpl.class);

    @Resource
    private MaterialMapper materialMapper;
    @Autowired
    private RedisUtil redisUtil;
    @Value("${file.server.path}")
    private String fileUploadUrl;
    @Autowired
    private I18NService i18NService;
    @Resource
    private WebSocketMsgHandler webSocketMsgHandler;

    @Override
    public boolean executeSchedule() {
        // Cleared only when the list is empty; a failing entry is handled inside the loop and the
        // next entry is popped.
        boolean isWhile = true;
        do {
            Object materialObj = redisUtil.lRightPop("MATERIAL_UPLOAD_KEY");
            log.info("异步上传文件任务获取文件数据：{}", JSON.toJSONString(materialObj));

            if (!Optional.ofNullable(materialObj).isPresent()) {
                isWhile = false;
            } else {
                // Parsing sits outside the try, so an entry that cannot be read as a Material
                // leaves the method with an exception instead of reaching the failure notice.
                Material material = JSON.parseObject(String.valueOf(materialObj), Material.class);
                String tempFilePath = material.getFileUrl();
                // Starts empty so the error log in the catch has a value even when building the
                // path throws.
                String uploadPath = "";
                try {
                    uploadPath = String.join("/", fileUploadUrl, tempFilePath.substring(tempFilePath.lastIndexOf("/") + 1));
                    long beginUploadTime = System.currentTimeMillis();
                    log.info("异步开始上传素材文件：{}", uploadPath);
                    String filePath = JavaS3Utils.sendPost(uploadPath, new FileInputStream(tempFilePath));
                    long endUploadTime = System.currentTimeMillis();
                    log.info("异步上传素材文件到文件服务器总耗时：{} 毫秒", (endUploadTime - beginUploadTime));
                    log.info("异步上传素材[{}]到文件服务器返回结果：{}", tempFilePath, filePath);
                    // A blank reply from sendPost counts as a failed upload.
                    if (StringUtils.isNotBlank(filePath)) {
                        // Lower-casing the stored name makes the MP4 suffix match
                        // case-insensitive; pic3 has its spaces removed and is appended as a type
                        // parameter, so "a b" yields "...?type=ab".
                        if(material.getFileName().toLowerCase().endsWith(EnumFileType.MP4.getType()) && material.getPic3() != null){
                            filePath = filePath+ "?type="+material.getPic3().replaceAll(" ","");
                        }

                        material.setFileUrl(filePath);
                        // The row is inserted only after a successful upload, so it holds the
                        // server path rather than the local one; if the insert throws, the catch
                        // below still reports failure and queues the local file for deletion.
                        materialMapper.insert(material);
                        WebSocketMsgBO webSocketMsgBO = new WebSocketMsgBO("18", "", ResultMessage.createSuccessResult(material));
                        TextMessage textMessage = new TextMessage(JSON.toJSONString(webSocketMsgBO));
                        webSocketMsgHandler.sendMessageToAllUsers(textMessage);
                        log.info("上传素材结果推送web端：{}", JSON.toJSONString(textMessage));
                    } else {
                        WebSocketMsgBO webSocketMsgBO = new WebSocketMsgBO("18", "", ResultMessage.createFailedResult(i18NService.getMessage("material.upload.failed")));
                        TextMessage textMessage = new TextMessage(JSON.toJSONString(webSocketMsgBO));
                        webSocketMsgHandler.sendMessageToAllUsers(textMessage);
                        // In this method only failures queue the local file for deletion.
                        redisUtil.sSet("MATERIAL_DELETE_LIST_KEY", tempFilePath);
                    }

                } catch (Exception e) {
                    log.error("[{}]异步上传素材到文件服务器异常", uploadPath, e);
                    WebSocketMsgBO webSocketMsgBO = new WebSocketMsgBO("18", "", ResultMessage.createFailedResult(i18NService.getMessage("material.upload.failed")));
                    TextMessage textMessage = new TextMessage(JSON.toJSONString(webSocketMsgBO));
                    webSocketMsgHandler.sendMessageToAllUsers(textMessage);
                    redisUtil.sSet("MATERIAL_DELETE_LIST_KEY", tempFilePath);
                }
            }
        } while (isWhile);
        // False is returned whether or not any entry was processed.
        return false;
    }

    @Override
    public String getScheduleName() {
        return EnumScheduleCode.MATERIAL_UPLOAD_SCHEDULE.getCode();
    }
}
