/*
 * Holds one tag's kind, index, checked state, width, height, spacing and label, and writes them to
 * a Parcel and reads them back, so tags can be passed inside Bundles and Intents.
 */
package com.zenvelia.android.widget.tag;

import android.os.Parcel;
import android.os.Parcelable;

public class Tag implements Parcelable {
    public int kind;
    public int index;
    public boolean checked;
    public int width, height, spacing;
    public String label;

    public Tag() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later field.
     */
    protected Tag(Parcel in) {
        kind = in.readInt();
        index = in.readInt();
        checked = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        spacing = in.readInt();
        label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kind);
        dest.writeInt(index);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(spacing);
        dest.writeString(label);
    }

    /**
     * Parcelable lookup field the framework uses to rebuild tags; it delegates to the Parcel
     * constructor above.
     */
    public static final Creator<Tag> CREATOR = new TagCreator();

}
