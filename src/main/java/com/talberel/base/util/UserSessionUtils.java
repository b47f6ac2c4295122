package com.talberel.base.util;

import com.github.pagehelper.Page;
import com.github.pagehelper.page.PageMethod;
import com.talberel.base.entity.User;
import com.talberel.base.mapper.UserMapper;
import com.talberel.base.service.I18NService;
import com.talberel.wbs.exception.BusinessRuntimeException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前用户。
 * <p>
 * Sign-in is not rebuilt: the current user is the one named by the request header {@code userName},
 * read from {@code sys_user}; without the header (or outside a request) it is the seeded
 * {@code system} user.
 */
@Component
public class UserSessionUtils {

    /**
     * 指定当前用户的请求头
     */
    public static final String USER_NAME_HEADER = "userName";

    /**
     * 没有请求头时的用户
     */
    public static final String DEFAULT_USER_NAME = "system";

    @Autowired
    private UserMapper userMapper;

    @Autowired
    private I18NService i18NService;

    /**
     * 当前用户；用户不存在时抛出业务异常
     */
    public User getCurrUser() {
        String userName = getCurrentUserName();
        // The lookup must not consume paging or ordering that a caller set up for its own next query.
        Page<?> page = PageMethod.getLocalPage();
        PageMethod.clearPage();
        User user;
        try {
            user = userMapper.selectByUserName(userName);
        } finally {
            LocalPage.restore(page);
        }
        if (user == null) {
            throw new BusinessRuntimeException(10006, i18NService.getMessage("user.no.access"));
        }
        return user;
    }

    /**
     * 当前用户名：请求头 userName，没有时为 system
     */
    public String getCurrentUserName() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (attributes instanceof ServletRequestAttributes) {
            HttpServletRequest request = ((ServletRequestAttributes) attributes).getRequest();
            String userName = request.getHeader(USER_NAME_HEADER);
            if (StringUtils.isNotBlank(userName)) {
                return userName.trim();
            }
        }
        return DEFAULT_USER_NAME;
    }

    /**
     * Puts a saved PageHelper page back on the current thread.
     */
    private static final class LocalPage extends PageMethod {
        static void restore(Page<?> page) {
            if (page != null) {
                setLocalPage(page);
            }
        }
    }
}
