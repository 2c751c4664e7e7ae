/*
 * Describes one message as public fields with matching getters and setters. MessageAdapter reads
 * businessType, messageContent and messageTimeStr to build each row.
 */
package com.sf.cacps.bean;

/**
 * 消息对象
 */
public class MessageBean {

	/**
	 * MessageAdapter gives 2 and 3 their own titles; every other value gets the default title.
	 */
	public int businessType;
	public String messageContent;
	public long messageTime;           //消息产生的时间
	/**
	 * Preformatted time text. MessageAdapter shows null or empty as blank, and shortens it when it
	 * contains today's date.
	 */
	public String messageTimeStr;

	/**
	 * These four Object-typed fields are not read by MessageAdapter.
	 */
	public Object messageType;
	public Object position;
	public Object primaryKey;
	public Object userId;

	public int getBusinessType() {
		return businessType;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public long getMessageTime() {
		return messageTime;
	}

	public String getMessageTimeStr() {
		return messageTimeStr;
	}

	public Object getMessageType() {
		return messageType;
	}

	public Object getPosition() {
		return position;
	}

	public Object getPrimaryKey() {
		return primaryKey;
	}

	public Object getUserId() {
		return userId;
	}

	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setMessageTime(long messageTime) {
		this.messageTime = messageTime;
	}

	public void setMessageTimeStr(String messageTimeStr) {
		this.messageTimeStr = messageTimeStr;
	}

	public void setMessageType(Object messageType) {
		this.messageType = messageType;
	}

	public void setPosition(Object position) {
		this.position = position;
	}

	public void setPrimaryKey(Object primaryKey) {
		this.primaryKey = primaryKey;
	}

	public void setUserId(Object userId) {
		this.userId = userId;
	}
}
