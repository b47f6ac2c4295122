/*
 * Reports how each material of one program was delivered, pairing the program's ID and name with a
 * list of per-material send results.
 */
package com.talberel.play.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("播放节目下发情况BO")
@Data
public class PlayProgramSendBO {

    @ApiModelProperty(value = "节目ID",example = "1111")
    private Long programId;

    @ApiModelProperty(value = "节目名称",example = "奶粉广告")
    private String programName;

    @ApiModelProperty(value = "素材下发列表",example = "[{\"materialId\":\"10000\",\"materialName\":\"111.jpg\",\"sendStatus\":\"1\"}]")
    private List<PlayMerialSendBO> materialList;
}
