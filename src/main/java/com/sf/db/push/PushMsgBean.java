/*
 * Carries one pushed message (type code, id, source, text body and whether a receipt is expected)
 * between components as a Parcelable. Three paths touch the wire format: writeToParcel,
 * readFromParcel, which refills an existing instance, and the Parcel constructor used by CREATOR.
 * All three use the same sequence, which differs from the field declaration order. The MSG_TYPE_
 * byte constants are candidate values for messageType; this class neither checks them nor ties
 * them to isNeedConfirm.
 */
package com.sf.db.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgBean implements Parcelable {

    /**
     * 配置的下发
     */
    public final static byte MSG_TYPE_CONFIG_CONFIRM = 0;

    /**
     * 通知的确认
     */
    public final static byte MSG_TYPE_PUSH_CONFIRM = 1;

     /**
     * 配置的下发
     */
    public final static byte MSG_TYPE_CONFIG_NO_CONFIRM = 10;

    public final static byte MSG_TYPE_PUSH_NO_CONFIRM = 11;

    public final static byte MSG_TYPE_SDK_RECONN = 100;

    public final static byte MSG_TYPE_ALIAS_MULTI = 101;

    /**
     * 动态域名
     */
    public final static byte MSG_TYPE_UPDATE_DOMAIN = 102;

    /**
     * 推送的ChannelID
     */
    public final static byte MSG_TYPE_CHANNEL_ID = 103;

    /**
     * Not initialised, so a fresh instance has type 0, the same value as MSG_TYPE_CONFIG_CONFIRM.
     */
    public byte messageType;       // 消息类别
    public long messageId = 0;     // 消息ID
    public int source = 0;         // 消息来源
    /**
     * Starts as an empty string rather than null, but both parcel readers overwrite it with
     * whatever the parcel holds, null included.
     */
    public String content = "";    // 消息内容
    public boolean isNeedConfirm;  // 消息是否需要消息回执


    public PushMsgBean() {

    }
    public byte getMessageType() {
        return messageType;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }

    public boolean isNeedConfirm() {
        return isNeedConfirm;
    }

    public void setMessageType(byte messageType) {
        this.messageType = messageType;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * This setter and setIsNeedConfirm below write the same field; either one can be used.
     */
    public void setNeedConfirm(boolean needConfirm) {
        isNeedConfirm = needConfirm;
    }

    public void setIsNeedConfirm(boolean isNeedConfirm) {
        this.isNeedConfirm = isNeedConfirm;
    }

    @Override
    public String toString() {
        return "PushMsgBean{" +
                "messageType=" + messageType +
                ", messageId=" + messageId +
                ", source=" + source +
                ", content='" + content + '\'' +
                ", isNeedConfirm=" + isNeedConfirm +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type, id, content, source, flag. Content precedes source here even though
        // source is declared first, and both readers mirror this order.
        dest.writeByte(this.messageType);
        dest.writeLong(this.messageId);
        dest.writeString(this.content);
        dest.writeInt(this.source);
        // The boolean is encoded as one byte, 1 for true and 0 for false; the readers treat only 1
        // as true.
        dest.writeByte(this.isNeedConfirm ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this instance in place instead of creating a new one. It must consume exactly what
     * writeToParcel wrote, or every later read from the same parcel is shifted.
     */
    public void readFromParcel(Parcel source) {
        this.messageType = source.readByte();
        this.messageId = source.readLong();
        this.content = source.readString();
        this.source = source.readInt();
        this.isNeedConfirm = source.readByte() == 1;
    }

    public PushMsgBean(Parcel in) {
        this.messageType = in.readByte();
        this.messageId = in.readLong();
        this.content = in.readString();
        this.source = in.readInt();
        this.isNeedConfirm = in.readByte() == 1;
    }

    public static final Parcelable.Creator<PushMsgBean> CREATOR = new Parcelable.Creator<PushMsgBean>() {
        @Override
        public PushMsgBean createFromParcel(Parcel source) {
            return new PushMsgBean(source);
        }

        @Override
        public PushMsgBean[] newArray(int size) {
            return new PushMsgBean[size];
        }
    };
}
