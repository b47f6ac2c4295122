/*
 * Registers the page websocket handler on one path and attaches a handshake interceptor. The
 * interceptor copies the userName query parameter and the client IP into the session attributes,
 * where WebSocketMsgHandler later builds its session key from them.
 */
package com.talberel.base.websoket;

import com.talberel.wbs.utils.IPUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;
import org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry;
import org.springframework.web.socket.server.HandshakeInterceptor;

/**
 * 注册页面 websocket：/service/websocket?userName=...；客户端IP与 HTTP 请求一样由 IPUtils 取得。
 */
@Configuration
@EnableWebSocket
public class WebSocketConfig implements WebSocketConfigurer {

    @Autowired
    private WebSocketMsgHandler webSocketMsgHandler;

    @Override
    public void registerWebSocketHandlers(WebSocketHandlerRegistry registry) {
        // Any origin pattern is accepted, and the interceptor runs before each handshake on this
        // path.
        registry.addHandler(webSocketMsgHandler, "/service/websocket")
                .addInterceptors(new SessionUserInterceptor())
                .setAllowedOriginPatterns("*");
    }

    /**
     * 握手时记下用户名（查询参数 userName）与客户端IP
     */
    private static class SessionUserInterceptor implements HandshakeInterceptor {

        @Override
        public boolean beforeHandshake(ServerHttpRequest request, ServerHttpResponse response,
                                       WebSocketHandler wsHandler, Map<String, Object> attributes) {
            // The cast assumes a servlet-based server request.
            HttpServletRequest servletRequest = ((ServletServerHttpRequest) request).getServletRequest();
            // A missing parameter is stored as null, which the handler's key then renders as the
            // text null.
            String userName = servletRequest.getParameter(WebSocketMsgHandler.ATTR_USER_NAME);
            String clientIp = IPUtils.getRemoteIpAddr(servletRequest);
            attributes.put(WebSocketMsgHandler.ATTR_USER_NAME, userName);
            attributes.put(WebSocketMsgHandler.ATTR_CLIENT_IP, clientIp);
            // Returning true lets every handshake go ahead; nothing here rejects a connection.
            return true;
        }

        @Override
        public void afterHandshake(ServerHttpRequest request, ServerHttpResponse response,
                                   WebSocketHandler wsHandler, Exception exception) {
        }
    }
}
