/*
 * Accepts every client and server certificate chain without checking it and reports an empty list
 * of accepted issuers, so TLS connections using it succeed with any certificate.
 */
package com.talberel.wbs.utils;

import javax.net.ssl.X509TrustManager;
import java.security.cert.X509Certificate;

/**
 * 信任所有证书的证书管理器（用于下载自签名证书的文件服务器上的文件）
 */
public class MyX509TrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        // 信任所有客户端证书
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
        // 信任所有服务端证书
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
