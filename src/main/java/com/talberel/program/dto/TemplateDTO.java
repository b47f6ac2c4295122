/*
 * Request and response body for a template, holding its name, creator, resolution, type,
 * thumbnail, memo and JSON content. Lombok generates the accessors, and Swagger documents the
 * fields.
 */
package com.talberel.program.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("新增节目")
public class TemplateDTO {
    @ApiModelProperty(value = "主键",name = "id",required = false,example = "1")
    private Long id;

    @ApiModelProperty(value = "模板名称",name = "templateName",required = true,example = "C912DF123213")
    private String templateName;
    @ApiModelProperty(value = "创建人",name = "createPersion",required = false,example = "张三")
    private String createPersion;
    @ApiModelProperty(value = "分辨率Id",name = "resoluteId",required = false,example = "1")
    private String resoluteId;
    /**
     * Holds the resolution as text, such as 1024*768 in the example, next to the separate
     * resoluteId reference.
     */
    @ApiModelProperty(value = "分辨率",name = "resoluteWidth",required = false,example = "1024*768")
    private String resolute;
    /**
     * Documented as the Base64 encoding of the thumbnail image, so despite its name it may carry
     * image data rather than a file path.
     */
    @ApiModelProperty(value = "缩略图base64编码",name = "thumbnailPath",required = false)
    private String thumbnailPath;
    @ApiModelProperty(value = "模板类型Id",name = "templateTypeId",required = false,example = "1")
    private String templateTypeId;
    @ApiModelProperty(value = "备注",name = "memo",required = false,example = "112")
    private String memo;
    @ApiModelProperty(value = "设备名称拼音首字母",name = "pinYinCapital",required = false)
    private String pinYinCapital;
    /**
     * Besides templateName, this is the only field marked required. The marking is documentation
     * only, since no validation constraint is present.
     */
    @ApiModelProperty(value = "模板JSON内容",name = "pinYinCapital",required = true)
    private String templateJson;

}
