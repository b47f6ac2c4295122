/*
 * Runs once at Spring Boot startup as a CommandLineRunner. It first runs the license dongle check
 * through the dogCheckJob bean, which publishes the license state to AuthenticationInfo and starts
 * device status listening. It then migrates template thumbnails that are stored inline as base64
 * data. Each such thumbnail is written to a local image folder and uploaded to the configured file
 * server. The template's stored path is then replaced with the address the server returns, and
 * finally the local folder is deleted.
 */
package com.talberel.authentication.conf;

import cn.hutool.core.collection.CollUtil;

import com.talberel.authentication.job.DogCheckJob;
import com.talberel.base.entity.User;
import com.talberel.base.mapper.UserMapper;
import com.talberel.base.util.SpringTool;
import com.talberel.material.utils.MaterialUtil;
import com.talberel.program.entity.Template;
import com.talberel.program.exporting.BaseJsonExport;
import com.talberel.program.mapper.TemplateMapper;
import com.talberel.wbs.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ResourceUtils;

@Component
@Transactional
public class InitLicenseInfo implements CommandLineRunner {
    private static final Logger log = LoggerFactory.getLogger(InitLicenseInfo.class);

    @Autowired
    private UserMapper userMapper;

    @Resource
    private TemplateMapper templateMapper;

    /**
     * Base address of the file server. Thumbnail migration is skipped when this is empty or
     * contains the loopback address held in localHost.
     */
    @Value("${file.server.path}")
    private String fileUploadUrl;

    public static Properties p = null;

    private static final String USER_FIRST_LOGIN = "user.first.login";

    /**
     * Used only as a substring test against fileUploadUrl.
     */
    private String localHost = "127.0.0.1";

    @Override
    public void run(String... args) throws Exception {

        // 检测加密狗
        log.info(" application run : begin to check Dog ");
        // The job is looked up by bean name. Its dogCheck must finish before thumbnail migration
        // starts, because exceptions it throws propagate out of run.
        DogCheckJob checkJob = (DogCheckJob) SpringTool.getBean("dogCheckJob");
        checkJob.dogCheck();
        log.info(" application run : end to check Dog ");
        //初始化模板缩略图层级目录
        initTempFolderThumPath();
    }

    private void initFirstLogin() {
        try {
            URL url = ResourceUtils.getURL("classpath:");
            // 先获取路径
            String path = url.getPath() + File.separator + "application.properties";
            // 获取配置文件属性
            Properties config = getConfig(path);
            String property = config.getProperty(USER_FIRST_LOGIN);
            User user = userMapper.selectByUserName("system");
            //判断 当前用户是否是首次登陆与配置文件中的相关参数
            if (0 == Integer.valueOf(property) && user.getIsFirstLogin() > 0) {
                userMapper.initUserFirstLogin();
                log.info("初始化所有用户首次登陆，进入隐私政策");
                //更新配置文件
                Map<String, String> wbsConfig = new HashMap<>();
                wbsConfig.put(USER_FIRST_LOGIN, "1");
                FileUtils.updateProperties(path, wbsConfig, "");
            }
        } catch (Exception e) {
            log.error("updateProperties file stream have one exception", e);
        }
    }

    /**
     * Moves base64 thumbnails to the remote file server, one template at a time, through a shared
     * local scratch folder.
     */
    private void initTempFolderThumPath() {
        if (StringUtils.isNotEmpty(fileUploadUrl) && !fileUploadUrl.contains(localHost)) {
            String fileLocalImageFolder = MaterialUtil.getThumPathImageFolder();

            List<Template> list = templateMapper.selectAll();
            // Empty paths are dropped first, so the contains test never runs on null. Any path
            // containing "base64" is treated as inline image data.
            List<Template> templateList = list.stream()
                    .filter(template -> StringUtils.isNotEmpty(template.getThumbnailPath()))
                    .filter(template -> template.getThumbnailPath().contains("base64"))
                    .collect(Collectors.toList());
            if (CollUtil.isNotEmpty(templateList)) {
                templateList.stream().forEach(template -> {
                    // The nanoTime value serves as both the file stem and the name passed to the
                    // converter.
                    String fileName = String.valueOf(System.nanoTime());
                    // Both the local path and the upload URL are built from the name the converter
                    // returns, not from fileName.
                    String ImageName = MaterialUtil.convertBase64ToImage(template.getThumbnailPath(), fileLocalImageFolder + File.separator + fileName, fileName);

                    String filePath = fileLocalImageFolder + File.separator + ImageName;
                    String uploadPath = fileUploadUrl + "/" + ImageName;
                    // For example, converter name X with server base S gives upload target S/X,
                    // and the local file is the image folder plus X.
                    String returnPath = MaterialUtil.uploadToServer(uploadPath, filePath);
                    log.info("文件服务返回缩略图地址:[{}]", returnPath);
                    // An empty reply leaves the base64 thumbnail in place. The template therefore
                    // matches the filter again on the next startup and is retried.
                    if (StringUtils.isNotEmpty(returnPath)) {
                        // 替换为文件服务返回的地址
                        template.setThumbnailPath(returnPath);
                        templateMapper.updateThumPath(template);
                    }

                });
                // Runs only when at least one template matched, and deletes the folder whether or
                // not each upload succeeded.
                BaseJsonExport.deleteDir(fileLocalImageFolder);
            }
        }
    }

    private static Properties getConfig(String configFilePath) {
        if (p == null) {
            p = new Properties();
        }
        try (BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(configFilePath))) {
            p.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return p;
    }
}
