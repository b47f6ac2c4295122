/*
 * Finds IPv4 addresses in two ways: the host's own, by scanning its network interfaces, and a
 * request's client address, by delegating to Hutool's servlet helper.
 */
package com.talberel.wbs.utils;

import cn.hutool.extra.servlet.ServletUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.servlet.http.HttpServletRequest;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * IP地址工具类
 */
public class IPUtils {

    private static final Logger log = LoggerFactory.getLogger(IPUtils.class);

    private static final String LOCALHOST = "127.0.0.1";

    private IPUtils() {
    }

    /**
     * 本机IPv4地址：取第一个已启用的非回环网卡地址，没有时为 127.0.0.1
     */
    public static String getLocalIpAddr() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface ni = interfaces.nextElement();
                // Interfaces that are down, loopback or virtual are skipped, so the first up
                // physical interface in the order the OS reports wins.
                if (!ni.isUp() || ni.isLoopback() || ni.isVirtual()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = ni.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 addresses are passed over, and only the first IPv4 address of a
                    // qualifying interface is returned.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list the interfaces is logged and falls through to the loopback address
            // rather than throwing.
            log.error("get local ip error", e);
        }
        return LOCALHOST;
    }

    /**
     * 请求方IP地址，经代理时取 X-Forwarded-For 等请求头中的第一个地址
     */
    public static String getRemoteIpAddr(HttpServletRequest request) {
        return ServletUtil.getClientIP(request);
    }
}
