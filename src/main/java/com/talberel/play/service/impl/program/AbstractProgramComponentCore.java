/*
 * Base for component converters. After Spring injects ProgramComponentService, each concrete
 * subclass registers itself with that service from afterPropertiesSet. Subclasses supply convert
 * and getType.
 */
package com.talberel.play.service.impl.program;

import com.talberel.play.service.ProgramComponentCore;
import com.talberel.play.service.ProgramComponentService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * 组件转换核心服务
 * </p>
 */
public abstract class AbstractProgramComponentCore implements ProgramComponentCore,InitializingBean {

    @Autowired
    private ProgramComponentService programComponentService;

    @Override
    public void afterPropertiesSet() throws Exception {
        programComponentService.registryComponent(this);
    }



}
