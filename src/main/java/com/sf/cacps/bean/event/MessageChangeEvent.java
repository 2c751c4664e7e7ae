/*
 * Carries one message time, set at construction, in a public field.
 */
package com.sf.cacps.bean.event;

public class MessageChangeEvent {

	public long msgTime;          //最新消息时间

	public MessageChangeEvent(long msgTime) {
		this.msgTime = msgTime;
	}
}
