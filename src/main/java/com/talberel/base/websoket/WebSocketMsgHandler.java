/*
 * Tracks open page websocket sessions in a concurrent map keyed by userName@clientIp, built from
 * the attributes the handshake interceptor stored. Connection events add and remove records. The
 * two send methods push text either to every tracked session or to the one session matching a user
 * and IP.
 */
package com.talberel.base.websoket;

import com.talberel.base.bo.WebSocketSessionRecordBO;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * 页面 websocket 会话（/service/websocket?userName=...）：按 用户名 + 客户端IP 登记，用于向页面推送消息。
 */
@Component("webSocketMsgHandler")
public class WebSocketMsgHandler extends TextWebSocketHandler {

    private static final Logger log = LoggerFactory.getLogger(WebSocketMsgHandler.class);

    /**
     * 握手时写入会话属性的用户名
     */
    public static final String ATTR_USER_NAME = "userName";

    /**
     * 握手时写入会话属性的客户端IP
     */
    public static final String ATTR_CLIENT_IP = "clientIp";

    /**
     * One record per key: a second connection from the same user and IP replaces the first in the
     * map.
     */
    private final Map<String, WebSocketSessionRecordBO> sessions = new ConcurrentHashMap<>();

    @Override
    public void afterConnectionEstablished(WebSocketSession session) {
        String key = sessionKey(session);
        sessions.put(key, new WebSocketSessionRecordBO(System.currentTimeMillis(), session));
        log.info("websocket session opened : [{}]", key);
    }

    @Override
    public void afterConnectionClosed(WebSocketSession session, CloseStatus status) {
        String key = sessionKey(session);
        // Removes the entry only if it still holds this exact session, so closing an older
        // connection that was already replaced does not drop the newer one.
        sessions.computeIfPresent(key, (k, record) -> record.getWebSocketSession() == session ? null : record);
        log.info("websocket session closed : [{}] {}", key, status);
    }

    @Override
    public void handleTransportError(WebSocketSession session, Throwable exception) {
        log.error("websocket transport error : [{}]", sessionKey(session), exception);
    }

    /**
     * 向所有在线会话推送
     */
    public void sendMessageToAllUsers(TextMessage message) {
        sessions.values().forEach(record -> send(record.getWebSocketSession(), message));
    }

    /**
     * 向指定用户在指定IP上的会话推送
     */
    public void sendMegToUserSession(String userName, String ip, TextMessage message) {
        // Builds the key in the same user@ip form as sessionKey, so the arguments must match the
        // handshake values exactly.
        WebSocketSessionRecordBO record = sessions.get(userName + "@" + ip);
        if (record == null) {
            log.info("websocket session not found : [{}@{}]", userName, ip);
            return;
        }
        send(record.getWebSocketSession(), message);
    }

    private void send(WebSocketSession session, TextMessage message) {
        // Closed sessions are skipped silently, and send failures are logged rather than thrown,
        // so one broken session does not stop a broadcast.
        if (!session.isOpen()) {
            return;
        }
        try {
            // a session takes one message at a time
            synchronized (session) {
                session.sendMessage(message);
            }
        } catch (IOException e) {
            log.error("websocket send error : [{}]", sessionKey(session), e);
        }
    }

    private String sessionKey(WebSocketSession session) {
        Map<String, Object> attributes = session.getAttributes();
        return attributes.get(ATTR_USER_NAME) + "@" + attributes.get(ATTR_CLIENT_IP);
    }
}
