package com.talberel.device.bo;

import io.swagger.annotations.ApiModel;

import lombok.Data;

/**
 * @Description 终端设备素材列表行（PlayProgramMaterialDeviceRelationMapper.queryPageDeviceMaterialist 的结果类型，无调用方读取其字段）
 */
@ApiModel("终端设备素材BO")
@Data
public class DeviceMaterialBO {
}
