/*
 * Holds one parsed configuration entry, a type code plus a key/value pair, and carries it across
 * process boundaries as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * order (int type, then key, then value), since a Parcel stores no field names.
 */
package com.sf.db.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 存储下发的解析数据
 */
public class ConfigDataBean implements Parcelable {

    /**
     * Stays 0 unless a caller sets it or a parcel supplies another value.
     */
    public int type = 0;
    public String key;
    public String value;

    public ConfigDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public ConfigDataBean(Parcel in) {
        this.type = in.readInt();
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ConfigDataBean> CREATOR = new Parcelable.Creator<ConfigDataBean>() {

        @Override
        public ConfigDataBean createFromParcel(Parcel source) {
            return new ConfigDataBean(source);
        }

        @Override
        public ConfigDataBean[] newArray(int size) {
            return new ConfigDataBean[size];
        }
    };
}
