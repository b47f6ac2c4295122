/*
 * Carries the details of an app version, with Lombok generating accessors, equals, hashCode and
 * toString; setters return this, so calls can be chained.
 */
package com.talberel.version.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.experimental.Accessors;

/**
 * @description: APP 更新版本信息
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class APPVersionCreateDTO {

  @ApiModelProperty(value = "版本ID",required = false, example = "12")
  private Long id;

  @ApiModelProperty(value = "版本类型[1: ios, 2: android, 3: web]", required = true,example = "1")
  @NonNull
  private Integer versionType;

  @ApiModelProperty(value = "名称",required = false,example = "V1.1")
  private String versionName;

  @ApiModelProperty(value = "版本号",required = true,example = "CIRS3.0_V3.000.0000000")
  @NonNull
  private String versionNumber;

  @ApiModelProperty(value = "描述",required = false, example = "更新内容：问题修复")
  private String description;

  /**
   * Defaults to 1, meaning not forced, when the value is never set; an explicit null still
   * replaces the default.
   */
  @ApiModelProperty(value = "是否强制更新[1: 非强制更新, 2：强制更新]",required = false,example = "1")
  private Integer required = 1;

  @ApiModelProperty(value = "版本名称拼音首字母",required = false,example = "V1.1")
  private String pinYinCapital;

  @ApiModelProperty(value = "创建时间",required = false,example = "2021-01-01 12:00:00")
  private Date createDate;

  @ApiModelProperty(value = "更新时间",required = false,example = "2021-01-01 12:00:00")
  private Date updateDate;
}
