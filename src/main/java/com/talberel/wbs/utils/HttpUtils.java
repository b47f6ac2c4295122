/*
 * Sends blocking HTTP GET requests with HttpURLConnection and returns the body as UTF-8 text, or
 * null on any failure. The query map is URL-encoded and appended to the address before the
 * connection opens. Failures are logged rather than thrown, so callers only ever see null.
 */
package com.talberel.wbs.utils;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP 请求工具类
 */
public class HttpUtils {

    private static final Logger log = LoggerFactory.getLogger(HttpUtils.class);

    /**
     * 默认超时时间（毫秒）
     */
    private static final int DEFAULT_TIMEOUT = 10000;

    private HttpUtils() {
    }

    /**
     * GET 请求，默认超时
     *
     * @see #sendGet(String, Map, int)
     */
    public static String sendGet(String url, Map<String, String> params) {
        return sendGet(url, params, DEFAULT_TIMEOUT);
    }

    /**
     * GET 请求
     *
     * @param url     请求地址
     * @param params  查询参数，可为null
     * @param timeout 连接及读取超时（毫秒）
     * @return 响应内容；请求失败或响应非成功状态时为null
     */
    public static String sendGet(String url, Map<String, String> params, int timeout) {
        HttpURLConnection conn = null;
        try {
            // Parameters are appended before the URL is built, so a malformed address or encoding
            // error ends in the catch and yields null.
            conn = (HttpURLConnection) new URL(appendParams(url, params)).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            int status = conn.getResponseCode();
            // Only 2xx statuses pass. For example, 404 or 500 is logged and returns null without
            // the body being read.
            if (status < HttpURLConnection.HTTP_OK || status >= HttpURLConnection.HTTP_MULT_CHOICE) {
                log.error("GET [{}] failed, response status: {}", url, status);
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                return IOUtils.toString(in, StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Every exception, including connect and read timeouts, is caught here, so the method
            // never throws.
            log.error("GET [{}] failed", url, e);
            return null;
        } finally {
            if (conn != null) {
                // disconnect runs on every path, after the body stream has already been closed by
                // try-with-resources.
                conn.disconnect();
            }
        }
    }

    private static String appendParams(String url, Map<String, String> params) throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return url;
        }
        // A "?" already in the URL means a query exists, so the new pairs are joined with "&"
        // instead.
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Keys and values are form-encoded, so a space becomes "+". A null value is sent as
            // the text "null".
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append('&');
        }
        return sb.substring(0, sb.length() - 1);
    }
}
