/*
 * Paging filter for the approval list, extending PageQueryDTO with user, status, mode and keyword
 * criteria, where only approveType must be present.
 */
package com.talberel.play.dto;

import com.talberel.base.dto.PageQueryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@ApiModel("播放审批分页查询DTO")
@Data
public class PlayApproveQueryDTO extends PageQueryDTO {
    /**
     * This field and approveStatus are hidden, so they are left out of the generated Swagger
     * documentation.
     */
    @ApiModelProperty(value = "用户编号", hidden = true, example = "10000")
    private Integer userId;
    @ApiModelProperty(value = "审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]", hidden = true, example = "0")
    private Integer approveStatus;
    @ApiModelProperty(value = "审批类型[0：待审批，1：已审批]", required = true, example = "0")
    @NotNull(message = "审批类型不能为空")
    private Integer approveType;
    @ApiModelProperty(value = "播放模式[1：轮播，2：垫片]", example = "1")
    private Integer playModel;
    @ApiModelProperty(value = "搜索关键字", example = "")
    private String searchKey;


}
