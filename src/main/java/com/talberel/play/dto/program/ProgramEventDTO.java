/*
 * Describes one program event: what kind it is, the page or dialog it acts on, and the materials
 * it shows. Each material is a ProgramMaterialDTO carrying its own animation.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("节目动效DTO")
@Data
public class ProgramEventDTO {

    @ApiModelProperty(value = "动效类型", example = "")
    private String type;

    @ApiModelProperty(value = "组件编号[页面或弹窗]", example = "")
    private String targetId;

    @ApiModelProperty(value = "目标区域展示类型：展示内容、打开弹窗、跳转页面（material/dialog/page）", example = "")
    private String contentType;

    @ApiModelProperty(value = "目标区域组件编号[页面或弹窗]", example = "")
    private String pageId;

    @ApiModelProperty(value = "动效素材DTO", example = "")
    private List<ProgramMaterialDTO> materials;
}
