/*
 * Resolves message keys through Spring's MessageSource, either for the current request locale or
 * for a given one. Because the key is passed as the default message, an unknown key comes back as
 * the key itself rather than null or an exception.
 */
package com.talberel.base.service;

import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;

/**
 * 国际化消息（messages*.properties）
 */
@Service
public class I18NService {

    @Autowired
    private MessageSource messageSource;

    /**
     * 按当前请求的语言取消息；没有该键时返回键本身
     */
    public String getMessage(String key) {
        // LocaleContextHolder holds the locale bound to the current thread, and falls back to the
        // default locale when none is bound.
        return getMessage(key, LocaleContextHolder.getLocale());
    }

    /**
     * 按指定语言取消息；没有该键时返回键本身
     */
    public String getMessage(String key, Locale locale) {
        return messageSource.getMessage(key, null, key, locale);
    }
}
