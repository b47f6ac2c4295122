/*
 * Audio element that reuses every CommonElementDTO field and only fixes its element type.
 */
package com.talberel.play.dto.program;

import com.talberel.play.enumConstant.EnumPElementType;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel(value = "音频对象DTO")
@Data
@EqualsAndHashCode(callSuper = false)
public class PAudioCellDTO extends CommonElementDTO {

    public PAudioCellDTO() {
        // Sets the type here so each new instance starts as AUDIO without the caller setting it.
        setType(EnumPElementType.AUDIO.getType());
    }
}
