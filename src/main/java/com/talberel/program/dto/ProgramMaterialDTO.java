package com.talberel.program.dto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 节目素材关联查询条件（ProgramMaterialRelationMapper.selectByProgram）
 */
@Data
@ApiModel("节目素材关联查询DTO")
public class ProgramMaterialDTO {
}
