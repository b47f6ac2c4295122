/*
 * Lightweight program view pairing an id and name with its materials; programId is Integer,
 * whereas Program.id is Long.
 */
package com.talberel.program.entity;

import com.talberel.material.entity.MaterialSimpleInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("节目简单信息")
public class ProgramSimpleInfo {
    @ApiModelProperty("节目id")
    Integer programId;
    @ApiModelProperty("节目名称")
    String  programName;
    @ApiModelProperty("素材信息")
    List<MaterialSimpleInfo> materialList;
}
