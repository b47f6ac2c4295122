/*
 * Mutable data holder for one program record, with Lombok @Data generating getters, setters,
 * equals, hashCode and toString over every field, and Swagger annotations describing each field
 * for API documentation. The required flags only feed that documentation; nothing here checks
 * them.
 */
package com.talberel.program.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 节目信息
 *
 */
@Data
@ApiModel("节目信息")
public class Program { 

  @ApiModelProperty(value = "主键", name = "id", required = true, example = "1")
  private Long id;
  @ApiModelProperty(value = "节目名称", name = "programName", required = true, example = "广告")
  private String programName;
  @ApiModelProperty(value = "分辨率id", name = "resoluteId", required = true, example = "1")
  private Integer resoluteId;
  @ApiModelProperty(value = " 分组id", name = "groupId", required = true, example = "1")
  private Integer groupId;
  @ApiModelProperty(value = "缩略图路径", name = "thumbnailPath", required = true)
  private String thumbnailPath;
  @ApiModelProperty(value = "创建时间", name = "createDate", required = false, example = "2020-02-13 14:01:14")
  private Date createDate;
  @ApiModelProperty(value = "更新时间", name = "updateDate", required = false, example = "2020-02-13 14:01:14")
  private Date updateDate;
  @ApiModelProperty(value = "创建人id", name = "createPersonId", required = false, example = "1")
  private Long createPersonId;
  @ApiModelProperty(value = "备注", name = "memo", required = false, example = "备注")
  private String memo;
  @ApiModelProperty(value = "模板名称拼音首字母", name = "pinyinCapital", required = false, example = "Z")
  private String pinyinCapital;
  /**
   * The JSON content is kept as raw text and is not parsed or validated by this class.
   */
  @ApiModelProperty(value = "节目json内容", name = "programContent", required = true, example = "")
  private String programContent;
  /**
   * x and y are primitive ints, so unlike the boxed fields they read 0 rather than null when never
   * set.
   */
  @ApiModelProperty(value = "分辨率x", name = "x", required = false)
  private int x;
  @ApiModelProperty(value = "分辨率y", name = "y", required = false)
  private int y;
  @ApiModelProperty(value = "分组名称", name = "groupName", required = false)
  private String groupName;
  @ApiModelProperty(value = "分辨率", name = "resolute")
  private String resolute;
}
