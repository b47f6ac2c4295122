/*
 * Keeps the application context that Spring hands to this component in a static field, so static
 * code can look beans up by name once the container has created this bean.
 */
package com.talberel.base.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 按名称获取 Spring 容器中的 bean，供非 Spring 管理的对象使用
 */
@Component
public class SpringTool implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        SpringTool.applicationContext = context;
    }

    public static Object getBean(String name) {
        return applicationContext.getBean(name);
    }
}
