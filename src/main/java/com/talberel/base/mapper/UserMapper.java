package com.talberel.base.mapper;

import com.talberel.base.entity.User;

/**
 * 用户（sys_user）
 */
public interface UserMapper {

    /**
     * 按用户名查询用户
     */
    User selectByUserName(String userName);

    /**
     * 将所有用户置为首次登录
     */
    int initUserFirstLogin();
}
