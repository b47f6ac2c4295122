/*
 * Holds three file-server settings injected as strings from file.down.port, file.https.down.port
 * and file.access.url. The placeholders have no defaults, so a missing property stops the bean
 * from being created.
 */
package com.talberel.base;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 系统配置：文件服务器的访问地址与下载端口
 */
@Component
public class SystemConfig {

    /**
     * 文件服务器 http 下载端口
     */
    @Value("${file.down.port}")
    private String fileDownPort;

    /**
     * 文件服务器 https 下载端口
     */
    @Value("${file.https.down.port}")
    private String httpsFileDownPort;

    /**
     * 文件服务器访问地址
     */
    @Value("${file.access.url}")
    private String fileAccessPath;

    public String getFileDownPort() {
        return fileDownPort;
    }

    public String getHttpsFileDownPort() {
        return httpsFileDownPort;
    }

    public String getFileAccessPath() {
        return fileAccessPath;
    }
}
