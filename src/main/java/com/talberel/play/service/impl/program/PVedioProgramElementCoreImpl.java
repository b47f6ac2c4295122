/*
 * Supplies the builder for video materials under the VIDEO material type; buildElement ignores the
 * given DTO and returns a new PVideoCellDTO with no fields copied from it.
 */
package com.talberel.play.service.impl.program;

import com.talberel.play.dto.program.CommonElementDTO;
import com.talberel.play.dto.program.PVideoCellDTO;
import com.talberel.play.dto.program.ProgramMaterialDTO;
import com.talberel.play.enumConstant.EnumMaterialType;

import org.springframework.stereotype.Service;

/**
 * ◆视频播放 元素 处理实现层◆
 *
 */
@Service
public class PVedioProgramElementCoreImpl extends AbstractProgramElementCore {

    @Override
    public CommonElementDTO buildElement(ProgramMaterialDTO materialDTO) {

        return new PVideoCellDTO();
    }

    @Override
    public EnumMaterialType getType() {
        return EnumMaterialType.VIDEO;
    }
}
