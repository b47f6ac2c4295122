/*
 * Links a synchronised play plan to a device group through a master id and a priority. Lombok
 * @Data supplies the accessors.
 */
package com.talberel.device.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@ApiModel(value = "同步计划设备组关联")
@Data
public class SyncPlanRelation {

    @ApiModelProperty(value = "主键", name = "id")
    private Integer id;

    /**
     * All device ids of the group sit in one string, so callers must split it themselves.
     */
    @ApiModelProperty(value = "设备组Id字符串", name = "deviceIds")
    private String deviceIds;

    @ApiModelProperty(value = "主机id", name = "masterId")
    private Long masterId;

    @ApiModelProperty(value = "同步计划Id", name = "planId")
    private String planId;

    @ApiModelProperty(value = "优先级", name = "priority")
    private Integer priority;
}
