/*
 * Mirrors a sys_user row: identity, role, department and a first-login flag.
 * ApprovalProcessServiceImpl reads userId and userName of the current user to record who recalled
 * or decided an approval.
 */
package com.talberel.base.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户（sys_user）
 */
@Data
@ApiModel("用户")
public class User {

    @ApiModelProperty(value = "主键", example = "1")
    private Integer id;

    @ApiModelProperty(value = "用户id，与主键相同", example = "1")
    private Integer userId;

    @ApiModelProperty(value = "用户名", example = "system")
    private String userName;

    @ApiModelProperty(value = "角色类型 1 普通用户 2 普通管理员 3 系统管理员", example = "3")
    private Integer roleType;

    @ApiModelProperty(value = "角色id，为空时从 sys_user_role 读取")
    private Integer roleId;

    @ApiModelProperty(value = "所属组织编码", example = "001001")
    private String departmentCode;

    /**
     * UserMapper.initUserFirstLogin sets this flag on every user at once.
     */
    @ApiModelProperty(value = "是否首次登录 1 是 0 否", example = "0")
    private Integer isFirstLogin;
}
