/*
 * Reports the outcome of a push operation: which operation it was (by convention one of the TYPE_
 * constants), a success flag, a numeric code and an error text. The bean travels through a Parcel.
 * writeToParcel, readFromParcel and the Parcel constructor all use the order int type, byte
 * success, int code, string errorMsg, and must stay in step.
 */
package com.sf.db.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 推送回调处理
 */
public class PushResponseBean implements Parcelable {

    public static final int TYPE_BIND_TAG = 0;
    public static final int TYPE_BIND_ALIAS = 1;
    public static final int TYPE_START = 2;
    public static final int TYPE_STOP = 3;
    public static final int TYPE_CONN_PUSH = 4;
    public static final int TYPE_CHANNELID = 5;

    /**
     * The setter and both parcel readers accept any int, so nothing here limits it to the TYPE_
     * values.
     */
    public int type;
    public boolean success;
    public int code;
    public String errorMsg;

    public PushResponseBean() {

    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // Success travels as a single byte, 1 or 0.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeInt(this.code);
        dest.writeString(this.errorMsg);
    }

    /**
     * Refills an existing instance from the parcel; it reads fields in the same order
     * writeToParcel writes them.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.success = source.readByte() == 1;
        this.code = source.readInt();
        this.errorMsg = source.readString();
    }

    /**
     * Decodes success with != 0, while readFromParcel uses == 1. For bytes written by
     * writeToParcel, which are only 0 or 1, both tests give the same result.
     */
    public PushResponseBean(Parcel in) {
        this.type = in.readInt();
        this.success = in.readByte() != 0;
        this.code = in.readInt();
        this.errorMsg = in.readString();
    }

    public static final Parcelable.Creator<PushResponseBean> CREATOR = new Parcelable.Creator<PushResponseBean>() {
        @Override
        public PushResponseBean createFromParcel(Parcel source) {
            return new PushResponseBean(source);
        }

        @Override
        public PushResponseBean[] newArray(int size) {
            return new PushResponseBean[size];
        }
    };
}
