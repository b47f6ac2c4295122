/*
 * Registers a Spring MVC static-resource handler that serves the files in the temporary folder
 * over HTTP under the /tempFolder/ path.
 */
package com.talberel.material.conf;

import com.talberel.material.utils.MaterialUtil;

import java.io.File;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class TempFolderConfig implements WebMvcConfigurer {

    /**
     * For example, /tempFolder/a/b.mp4 maps to a/b.mp4 inside that folder. The appended separator
     * marks the location as a directory, and the path is read once, at registration.
     */
    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        // 将临时目录映射为静态资源路径，可直接访问该目录下的文件
        registry.addResourceHandler("/tempFolder/**")
                .addResourceLocations("file:" + MaterialUtil.getTempFolderPath() + File.separator);
    }
}
