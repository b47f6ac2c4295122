/*
 * Describes a weather element of a program for documentation and data transfer. It adds a name,
 * picture, frequency, style code, temperature type, cities, opacity and animation to the fields
 * inherited from ProgramTypeDTO.
 */
package com.talberel.play.dto.program;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "天气素材类型DTO")
public class ProgramWeatherDTO extends ProgramTypeDTO {
    @ApiModelProperty(value="名称")
    private String name;
    @ApiModelProperty(value="图片")
    private String pic1;
    @ApiModelProperty(value="频率")
    private Double frequency;
    @ApiModelProperty(value="样式")
    private Integer weatherType;
    @ApiModelProperty(value="温度类型")
    private String temperatureType;
    @ApiModelProperty(value="城市")
    private List<CitiesDTO> cities;
    @ApiModelProperty(value="透明度")
    private Integer opacity;

    @ApiModelProperty(value = "动效", example = "")
    private AnimationDTO animation;
}
