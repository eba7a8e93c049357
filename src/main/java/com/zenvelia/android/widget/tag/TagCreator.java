/*
 * Parcelable factory behind Tag.CREATOR: it rebuilds one Tag from a Parcel and allocates Tag
 * arrays of the requested size.
 */
package com.zenvelia.android.widget.tag;

import android.os.Parcel;
import android.os.Parcelable;

final class TagCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new Tag(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new Tag[size];
    }
}
