/*
 * Boots the Spring application, registers every mapper interface found in a package named mapper
 * under com.talberel with MyBatis, and publishes one RestTemplate bean for injection.
 */
package com.talberel;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

/**
 * 服务启动类
 */
@SpringBootApplication
@MapperScan(basePackages = "com.talberel.**.mapper")
public class TalberelApplication {

    public static void main(String[] args) {
        SpringApplication.run(TalberelApplication.class, args);
    }

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
