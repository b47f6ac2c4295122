/*
 * Bundles an event name, a client IP string and an untyped payload into one message value, set
 * through the constructor or the setters.
 */
package com.talberel.base.bo;

public class WebSocketMsgBO {

	private String event;
	private String clientIP;
	/**
	 * The payload is a plain Object with a capitalized name. Its type is decided by whoever builds
	 * the message.
	 */
	private Object Data;

	public String getEvent() {
		return this.event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getClientIP() {
		return this.clientIP;
	}

	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}

	public Object getData() {
		return this.Data;
	}

	public void setData(Object data) {
		this.Data = data;
	}

	/**
	 * The payload is appended through its own toString, so the output depends on the payload's
	 * class.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("WebSocketMsgBO [event=").append(this.event).append(", clientIP=")
				.append(this.clientIP).append(", Data=").append(this.Data).append("]");
		return sb.toString();
	}

	public WebSocketMsgBO(String event, String clientIP, Object data) {
		super();
		this.event = event;
		this.clientIP = clientIP;
		this.Data = data;
	}

	
}
