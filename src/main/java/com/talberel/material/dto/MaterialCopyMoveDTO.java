/*
 * Request body naming the materials to copy or move and the destination folder id.
 */
package com.talberel.material.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

@Data
@ApiModel("素材复制移动dto")
public class MaterialCopyMoveDTO {
    @ApiModelProperty(value ="id,目标文件夹id",required = true,example ="1")
    private Integer destId;

    @ApiModelProperty(value ="文件大类类型 1 video 2 audio 3 pic 6 pdf ",example =
            "1")
    @Min(1)
    private Integer dirType;

    @ApiModelProperty(value ="素材id集合",required = true)
    @Size(min = 1)
    private List<Integer> materialIds;

}
