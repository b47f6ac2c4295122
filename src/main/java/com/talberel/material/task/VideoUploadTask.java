/*
 * Uploads one merged temporary video file to the file server under a generated name, then stores
 * the material row with the returned URL and pushes the outcome to the author's web page over
 * WebSocket. run drives the steps in order: build the name, upload, schedule the local file's
 * deletion, insert, send. Each instance carries its own collaborators, so it can run on any pool
 * thread.
 */
package com.talberel.material.task;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.talberel.base.util.SpringTool;
import com.talberel.base.websoket.WebSocketMsgHandler;
import com.talberel.material.beans.MergeFileParam;
import com.talberel.material.entity.Material;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.wbs.http.ResultMessage;
import com.talberel.wbs.utils.JavaS3Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.socket.TextMessage;

/**
 *    视频上传服务器任务
 */
@Data
@AllArgsConstructor
public class VideoUploadTask implements Runnable{

    private static final Logger log = LoggerFactory.getLogger(VideoUploadTask.class);

    private MergeFileParam mergeFileParam;

    private Material material;

    private MaterialMapper materialMapper;

    private String tempFilePath;

    private RestTemplate restTemplate;

    private String fileUploadUrl;

    private static final String POINT = ".";

    private String ip;

    @Override
    public void run() {
        log.info("begin upload tempFile :[{}] to server", tempFilePath);

        String extName = FileUtil.extName(material.getFileName());
        // The nanosecond counter gives the stored name and only the original extension is kept, so
        // material "clip.mp4" becomes something like "123456789.mp4" and uploadPath becomes
        // fileUploadUrl + "/123456789.mp4".
        String uploadFileName = System.nanoTime() + POINT + extName;
        String uploadPath = fileUploadUrl + "/" + uploadFileName;

        //获取上传服务器的请求地址，判断文件是否上传成功。
        String returnPath = uploadToServer(uploadPath, tempFilePath);

        JSONObject jsonObject = JSONUtil.createObj();
        jsonObject.put("taskId", mergeFileParam.getTaskId());
        ResultMessage resultMessage;
        // A null or empty returnPath means the upload failed. No row is inserted, and the page
        // still receives the taskId with code 500. The temp file is removed either way.
        //延迟删除本地临时文件
        deleteLocalFileDelay(tempFilePath, 120l, TimeUnit.SECONDS);
        if (StrUtil.isNotEmpty(returnPath)){
            // The URL is set on the entity before insert so the stored row carries the server
            // location.
            material.setFileUrl(returnPath);
            try {
                materialMapper.insert(material);
                jsonObject.put("fileUrl", returnPath);
                resultMessage = ResultMessage.createSuccessResult(jsonObject);
            } catch (RuntimeException e) {
                log.error("filename: [{}],insert material failed!", tempFilePath, e);
                resultMessage = new ResultMessage(false, "500", "", jsonObject);
            }
        }else {
            resultMessage = new ResultMessage(false, "500", "", jsonObject);
        }
        //推送数据
        sendToWebPage(resultMessage);

    }
    //将文件上传到服务器
    private String uploadToServer(String uploadPath, String tempFilePath ) {

        String returnPath = null;
        //发送到服务器端
        try {
            // IOException and unchecked exceptions are caught, including a missing temp file. They leave returnPath null
            // so run reports failure.
            returnPath = JavaS3Utils.sendPost(uploadPath, new FileInputStream(tempFilePath));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            log.error("filename: [{}],upload failed,can't upload to file server!", tempFilePath);
        }

        return returnPath;
    }

    //删除本地文件
    private void deleteLocalFileDelay(String path, long delay, TimeUnit timeUnit) {
        // isRemote false makes the task delete the path from local disk; the RestTemplate goes
        // unused on that branch.
        MaterialDeleteTask task = new MaterialDeleteTask(restTemplate, Arrays.asList(path), false);
        MaterialScheduledThreadPool.getInstance().getScheduledExecutorService().schedule(task , delay, timeUnit);
    }

    //向页面返回结果
    private void sendToWebPage(ResultMessage resultMessage) {
        log.info("push result to webSocket session : [{}]", material.getAuthorName());
        // The handler is looked up from the Spring context by bean name on each call, and the JSON
        // message is addressed by author name and ip.
        WebSocketMsgHandler handler = (WebSocketMsgHandler) SpringTool.getBean("webSocketMsgHandler");
        handler.sendMegToUserSession(material.getAuthorName(), ip, new TextMessage(JSONUtil.toJsonStr(resultMessage)));
    }




}
