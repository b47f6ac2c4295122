/*
 * Base for audio element converters. Once Spring has injected the audio component core, each
 * subclass registers itself there. Its convert then hands the audio DTO to the subclass's
 * buildElement and ignores the material map.
 */
package com.talberel.play.service.impl.program;

import com.talberel.material.entity.Material;
import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.ProgramAudioDTO;
import com.talberel.play.service.ProgramAudioCore;

import java.util.Map;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * 音频素材转换核心服务层
 * </p>
 *
 * @ClassName: AbstractProgramAudioCore
 */
public abstract class AbstractProgramAudioCore implements ProgramAudioCore,InitializingBean {

    @Autowired
    private PAudioProgramComponentCoreImpl audioProgramComponentCore;

    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs after injection, so the field is set here. The component core keys its map by
        // getType(), so a later subclass with the same type replaces an earlier one.
        audioProgramComponentCore.registry(this);
    }

    @Override
    public CommonElementDTO convert(ProgramAudioDTO audioDTO, Map<Integer, Material> materialMap) {
        return buildElement(audioDTO);
    }

    public abstract CommonElementDTO buildElement(ProgramAudioDTO audioDTO);
}
