/*
 * Base for text element converters. Each subclass registers itself with
 * PTextProgramComponentCoreImpl once Spring has injected that field, and convert delegates to the
 * subclass's buildElement.
 */
package com.talberel.play.service.impl.program;

import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.ProgramTextDTO;
import com.talberel.play.service.ProgramTextCore;

import java.util.Map;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 *     文本转换核心服务层
 * </p>
 *
 * @ClassName: AbstractProgramTextCore
 */
public abstract class AbstractProgramTextCore implements ProgramTextCore,InitializingBean {
    @Autowired
    private PTextProgramComponentCoreImpl textProgramComponentCore;

    @Override
    public void afterPropertiesSet() throws Exception {
        textProgramComponentCore.registry(this);
    }


    @Override
    public CommonElementDTO convert(ProgramTextDTO textDTO, Map<Integer, Material> materialMap) {
        // The material map is ignored. The result is whatever the subclass builds from the text
        // DTO alone.
        return buildElement(textDTO);
    }

    public abstract CommonElementDTO buildElement(ProgramTextDTO textDTO);
}
