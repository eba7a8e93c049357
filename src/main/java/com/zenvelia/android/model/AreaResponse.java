/*
 * Models a node of a nested tree whose children, in sub_list and business_list, are more
 * AreaResponse objects, and lets the whole tree travel through an Android Parcel. writeToParcel
 * and the Parcel constructor must handle fields in exactly the same order. Each child list is
 * preceded by a presence byte so that null survives the round trip, and each boolean flag is
 * packed as one byte.
 */
package com.zenvelia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AreaResponse implements Parcelable
{

    public int id;

    public String name;

    public String img;

    public String spic;

    public int pid;

    public int auto_id;

    public int resource;

    /**
     * Child nodes; when parceled, null stays distinct from an empty list.
     */
    public List<AreaResponse> sub_list;

    public List<AreaResponse> business_list;

    public String pic;

    public AreaResponse()
    {
        isSlideExtend = false;
        isLast = false;
    }

    public boolean isSlideExtend = false;

    @Override
    public String toString()
    {
        return "AreaResponse [id=" + id + ", name=" + name + ", img=" + img + ", pid=" + pid + ", auto_id=" + auto_id
                + ", resource=" + resource + ", sub_list=" + sub_list + "]";
    }

    protected AreaResponse(Parcel in) {
        id = in.readInt();
        name = in.readString();
        img = in.readString();
        pid = in.readInt();
        auto_id = in.readInt();
        resource = in.readInt();
        // A 0x01 marker means a list follows; any other byte leaves the field null, mirroring the
        // branch in writeToParcel.
        if (in.readByte() == 0x01) {
            sub_list = new ArrayList<AreaResponse>();
            // readList uses this class's loader to rebuild each nested AreaResponse through
            // CREATOR.
            in.readList(sub_list, AreaResponse.class.getClassLoader());
        } else {
            sub_list = null;
        }
        if (in.readByte() == 0x01) {
            business_list = new ArrayList<AreaResponse>();
            in.readList(business_list, AreaResponse.class.getClassLoader());
        } else {
            business_list = null;
        }
        // Flags read back as true for any nonzero byte.
        isSlideExtend = in.readByte() != 0x00;
        isLast = in.readByte() != 0x00;
        pic = in.readString();
        spic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeInt(pid);
        dest.writeInt(auto_id);
        dest.writeInt(resource);
        // Writes 0x00 for null, or 0x01 followed by the list, so the reader knows whether entries
        // follow.
        if (sub_list == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(sub_list);
        }
        if (business_list == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(business_list);
        }
        dest.writeByte((byte) (isSlideExtend ? 0x01 : 0x00));
        dest.writeByte((byte) (isLast ? 0x01 : 0x00));
        dest.writeString(pic);
        dest.writeString(spic);
    }

    /**
     * Parcel readers look this field up by reflection, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Parcelable.Creator<AreaResponse> CREATOR = new Parcelable.Creator<AreaResponse>() {
        @Override
        public AreaResponse createFromParcel(Parcel in) {
            return new AreaResponse(in);
        }

        @Override
        public AreaResponse[] newArray(int size) {
            return new AreaResponse[size];
        }
    };

    public boolean isLast = false;


}
