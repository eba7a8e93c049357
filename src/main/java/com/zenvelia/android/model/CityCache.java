/*
 * Holds a cached city entry, with its id, coordinates kept as strings, a selection flag and two
 * long timestamps, and lets it pass through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the seven fields in the same order.
 */
package com.zenvelia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CityCache implements Parcelable
{

    public String city_name;

    public String city_id;

    public String latitude;

    public String longitude;

    public long time;

    public boolean isSelected;

    public long create_time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city_name);
        dest.writeString(city_id);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeLong(time);
        // The boolean is stored as one byte: 0x01 for true, 0x00 for false.
        dest.writeByte((byte) (isSelected ? 0x01 : 0x00));
        dest.writeLong(create_time);
    }

    public CityCache() {
    }

    /**
     * Reads back in write order; the flag is true for any nonzero byte.
     */
    protected CityCache(Parcel in) {
        city_name = in.readString();
        city_id = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        time = in.readLong();
        isSelected = in.readByte() != 0x00;
        create_time = in.readLong();
    }

    public static final Parcelable.Creator<CityCache> CREATOR = new Parcelable.Creator<CityCache>() {
        @Override
        public CityCache createFromParcel(Parcel in) {
            return new CityCache(in);
        }

        @Override
        public CityCache[] newArray(int size) {
            return new CityCache[size];
        }
    };
}
