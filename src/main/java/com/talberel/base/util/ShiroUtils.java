package com.talberel.base.util;

import com.talberel.base.entity.User;

/**
 * 当前登录用户。
 * <p>
 * Sign-in is not rebuilt: the current user is the one named by the request header {@code userName},
 * read from {@code sys_user}; without the header (or outside a request) it is the seeded
 * {@code system} user. Delegates to {@link UserSessionUtils}.
 */
public class ShiroUtils {

    private ShiroUtils() {
    }

    public static User getCurrentUser() {
        return ((UserSessionUtils) SpringTool.getBean("userSessionUtils")).getCurrUser();
    }
}
