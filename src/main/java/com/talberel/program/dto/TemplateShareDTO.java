/*
 * Request body that pairs a batch of template ids with one isShared value to apply to them.
 */
package com.talberel.program.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Data
@ApiModel("模板分享")
public class TemplateShareDTO {
    /**
     * When validated, a null or empty id list is rejected.
     */
    @ApiModelProperty(value = "ids",name = "ids",required = true,example = "1")
    @Size(min = 1)
    @NotNull
    private List<Long> ids;
    @ApiModelProperty(value = "是否分享",name = "isShared",required = true,example = "1")
    @NotBlank
    private String isShared;
}
