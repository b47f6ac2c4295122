/*
 * Uploads a stream as the raw body of an HTTP POST and returns the server's trimmed text reply,
 * which is the file's access address. Transport errors propagate as IOException, while a non-2xx
 * status is logged and gives null. The input stream and the connection are released on every path.
 */
package com.talberel.wbs.utils;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 文件服务器上传工具类
 */
public class JavaS3Utils {

    private static final Logger log = LoggerFactory.getLogger(JavaS3Utils.class);

    private static final int CONNECT_TIMEOUT = 10000;

    /**
     * 300000 ms is five minutes for any single read, including the wait for the reply after the
     * body has been sent.
     */
    private static final int READ_TIMEOUT = 300000;

    private JavaS3Utils() {
    }

    /**
     * 以 POST 请求体上传文件流到文件服务器，上传后关闭输入流
     *
     * @param url 上传地址，如 ${file.server.path}/文件名
     * @param in  文件流
     * @return 文件服务器返回的文件访问地址；服务器未返回成功时为null
     * @throws IOException 连接或传输失败
     */
    public static String sendPost(String url, InputStream in) throws IOException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            // Chunked mode streams the body in 64 KiB pieces, so HttpURLConnection does not buffer
            // the whole file to compute Content-Length.
            conn.setChunkedStreamingMode(64 * 1024);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = conn.getOutputStream()) {
                // The output stream is closed before getResponseCode, which completes the request
                // and waits for the reply.
                IOUtils.copy(in, out);
            }
            int status = conn.getResponseCode();
            if (status < HttpURLConnection.HTTP_OK || status >= HttpURLConnection.HTTP_MULT_CHOICE) {
                log.error("upload to [{}] failed, response status: {}", url, status);
                return null;
            }
            try (InputStream response = conn.getInputStream()) {
                // Trimmed so that a trailing newline from the server does not end up in the
                // returned address.
                return IOUtils.toString(response, StandardCharsets.UTF_8).trim();
            }
        } finally {
            // closeQuietly keeps a failure to close the input from replacing the upload's own
            // exception.
            IOUtils.closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
