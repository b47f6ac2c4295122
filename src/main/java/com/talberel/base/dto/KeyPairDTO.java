/*
 * Base for request DTOs that carry a key used to decrypt their encrypted fields.
 */
package com.talberel.base.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 携带加密密钥的DTO基类：密文字段用 key 解密（见 KeyPairUtil）
 */
@Data
@ApiModel("密钥DTO")
public class KeyPairDTO {

    @ApiModelProperty(value = "解密密钥（Base64 编码的 RSA 私钥）")
    private String key;
}
