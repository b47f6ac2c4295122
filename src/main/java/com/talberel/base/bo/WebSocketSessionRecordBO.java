/*
 * Pairs a Spring WebSocketSession with a creation time held as a long, so the session is kept
 * together with when it was recorded.
 */
package com.talberel.base.bo;

import org.springframework.web.socket.WebSocketSession;

public class WebSocketSessionRecordBO {

	/**
	 * No unit is enforced here; the long passed to the constructor or setter is stored as is.
	 */
	private long createTime;
	
	private WebSocketSession webSocketSession;
	
	public long getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	
	public WebSocketSession getWebSocketSession() {
		return this.webSocketSession;
	}

	public void setWebSocketSession(WebSocketSession webSocketSession) {
		this.webSocketSession = webSocketSession;
	}

	/**
	 * The session is appended directly, so this text depends on the session implementation's
	 * toString.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("WebSocketSessionRecordBO [createTime=").append(this.createTime)
				.append(", webSocketSession=").append(this.webSocketSession).append("]");
		return sb.toString();
	}

	public WebSocketSessionRecordBO(long createTime, WebSocketSession webSocketSession) {
		super();
		this.createTime = createTime;
		this.webSocketSession = webSocketSession;
	}
	
	
}
