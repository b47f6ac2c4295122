/*
 * Deletes a list of files after a delay, either remote ones through HTTP DELETE requests on the
 * given RestTemplate or local paths on disk, as chosen by the isRemote flag, and is built to run
 * on a scheduled executor.
 */
package com.talberel.material.task;

import cn.hutool.core.io.FileUtil;

import java.io.File;
import java.net.URI;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.RestTemplate;

/**
 * 删除素材延时任务
 */
@AllArgsConstructor
@Data
public class MaterialDeleteTask implements Runnable {
    private static final Logger log = LoggerFactory.getLogger(MaterialDeleteTask.class);

    private RestTemplate restTemplate;

    private List<String> deleteUrls;

    private boolean isRemote;

    @Override
    public void run() {

        deleteUrls.forEach(url -> {
            // The flag applies to every URL in the list, so one task never mixes remote and local
            // paths; each remote failure is caught and logged, and the loop moves on.
            if (isRemote){
                //删除远程文件
                try {
                    restTemplate.delete(new URI(url));
                    log.info("delete remote file success :[{}]", url);
                } catch (Exception e) {
                    log.error("delete remote file exception",e);
                }
            }else{
                FileUtil.del(new File(url));
                log.info("临时文件删除成功:[{}]", url);
            }
        } );

    }
}
