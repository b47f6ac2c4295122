package com.talberel.wbs.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * 文件访问地址转换工具类
 * <p>
 * File URLs are stored either whole (as the file server answered them) or relative to the file
 * access address. These methods rebase them onto the configured access address.
 */
public class Https2HttpUtil {

    private static final String HTTP = "http://";

    private static final String HTTPS = "https://";

    private Https2HttpUtil() {
    }

    /**
     * 资源地址转为文件访问地址（file.access.url，可为 https）下的地址，供页面访问。
     * A relative path is appended to the access address; a whole URL keeps its path and query and
     * takes the scheme, host and port of the access address.
     */
    public static String resouceHttp2https(String url, String fileAccessUrl) {
        return rebase(url, fileAccessUrl);
    }

    /**
     * 内外网地址映射：资源地址转为服务端可访问的文件访问地址，规则同 {@link #resouceHttp2https}
     */
    public static String IntranetAndExtrannetMap(String url, String fileAccessUrl) {
        return rebase(url, fileAccessUrl);
    }

    /**
     * https 地址转为 http 地址，供终端下载：先按文件访问地址转换，
     * 若为 https 则换为 http，端口 httpsPort 换为 httpPort。
     */
    public static String https2http(String url, String fileAccessUrl, String httpsPort, String httpPort) {
        String result = rebase(url, fileAccessUrl);
        if (result == null || !result.startsWith(HTTPS)) {
            return result;
        }
        String rest = result.substring(HTTPS.length());
        int pathStart = indexOfPath(rest);
        String authority = rest.substring(0, pathStart);
        String path = rest.substring(pathStart);
        int colon = authority.lastIndexOf(':');
        String host = colon >= 0 ? authority.substring(0, colon) : authority;
        String port = colon >= 0 ? authority.substring(colon + 1) : "";
        if (StringUtils.isNotEmpty(httpPort) && (port.isEmpty() || port.equals(httpsPort))) {
            port = httpPort;
        }
        return HTTP + host + (port.isEmpty() ? "" : ":" + port) + path;
    }

    private static String rebase(String url, String fileAccessUrl) {
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(fileAccessUrl)) {
            return url;
        }
        String base = StringUtils.removeEnd(fileAccessUrl, "/");
        if (url.startsWith(base + "/")) {
            return url;
        }
        String path;
        if (url.startsWith(HTTP) || url.startsWith(HTTPS)) {
            String rest = url.substring(url.indexOf("://") + 3);
            path = rest.substring(indexOfPath(rest));
        } else {
            path = url.startsWith("/") ? url : "/" + url;
        }
        return base + path;
    }

    /**
     * 地址（去掉协议后）中路径部分的起始位置
     */
    private static int indexOfPath(String rest) {
        for (int i = 0; i < rest.length(); i++) {
            char c = rest.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                return i;
            }
        }
        return rest.length();
    }
}
