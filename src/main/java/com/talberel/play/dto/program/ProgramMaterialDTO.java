/*
 * Describes one media material placed in a program or nested in a ProgramEventDTO: its identity,
 * addresses, size, preview and playback options, and animation. Lombok @Data supplies accessors
 * and equality, which compare only the fields declared here.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("节目素材DTO")
@Data
public class ProgramMaterialDTO extends ProgramTypeDTO{

    @ApiModelProperty(value = "素材编号", example = "10000")
    private Integer id;

    @ApiModelProperty(value = "素材名称", example = "奥运会")
    private String name;

    @ApiModelProperty(value = "素材地址", example = "")
    private String url;

    @ApiModelProperty(value = "素材预览地址", example = "")
    private String previewAddress;

    @ApiModelProperty(value = "素材缩略图地址", example = "")
    private String pic1;

    @ApiModelProperty(value = "素材", example = "")
    private String sharpness;

    @ApiModelProperty(value = "素材大小", example = "")
    private Long size;

    @ApiModelProperty(value = "是否预览", example = "")
    private Boolean showPreview;

    @ApiModelProperty(value = "动效", example = "")
    private AnimationDTO animation;

    /**
     * A new instance starts with sound on, so a mapping that never sets this field leaves it true,
     * while an explicit null still replaces it.
     */
    @ApiModelProperty(value = "声音开关", example = "true")
    private Boolean soundEnable = true;

    @ApiModelProperty(value = "文档播放速度", example = "10")
    private Integer Speed;

    @ApiModelProperty(value = "翻页方式", example = "turn")
    private String pageType;
}
